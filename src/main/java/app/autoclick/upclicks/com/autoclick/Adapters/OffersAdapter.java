/*
 * Shows a list of Offer objects as item_layout_offer rows and passes a tapped row's offer to the
 * ClickAction given to the constructor. Each OffersVh binds its views through ButterKnife in its
 * own constructor. onBindViewHolder fills the views from the offer at that position, loads the
 * company logo with Picasso and sets a fresh click listener on the whole row. The offer list is
 * held by reference, so its size is the row count and the adapter must be notified after the
 * caller changes it.
 */
package app.autoclick.upclicks.com.autoclick.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import app.autoclick.upclicks.com.autoclick.Models.Responses.Offer;
import app.autoclick.upclicks.com.autoclick.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class OffersAdapter extends RecyclerView.Adapter<OffersAdapter.OffersVh> {
    private List<Offer> offers;
    private Context context;
    private OffersAdapter.ClickAction clickAction;

    /**
     * Implemented by the owner of the list; receives the Offer of the row that was tapped.
     */
    public interface ClickAction {
        void onItemClicked(Offer offer);
    }

    public OffersAdapter(List<Offer> offers, Context context, OffersAdapter.ClickAction clickAction) {
        this.offers = offers;
        this.context = context;
        this.clickAction = clickAction;
    }

    @NonNull
    @Override
    public OffersVh onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_layout_offer, parent, false);
        ButterKnife.bind(view);
        return new OffersVh(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final OffersVh holder, final int position) {
        holder.providerName.setText(offers.get(position).getCompanyName());
        holder.phoneTv.setText(offers.get(position).getPhoneNumber());
        holder.proviserRatingBar.setRating(offers.get(position).getRate());
        // Joins the count and the localized word with a space; for example, a count of 12 gives
        // "12 " followed by the reviews string.
        holder.reviewCountTv.setText(offers.get(position).getReviewsCount() + " " + context.getString(R.string.reviews));
        // The logo path is appended to a fixed base address. fit() scales the image to the view,
        // and the logo drawable shows until the download finishes.
        Picasso.with(context).load("https://service-host.example/" + offers.get(position).getCompanyLogoPath()).fit().placeholder(R.drawable.logo).into(holder.providerImg);
        holder.offerTv.setText(offers.get(position).getOfferName());
        holder.priceTv.setText(offers.get(position).getPriceAfterDiscount()+" "+context.getString(R.string.aed));
        holder.priceAfterDiscountTv.setText(offers.get(position).getPrice()+" "+context.getString(R.string.aed));

        // Replaced on every bind, so a recycled row's click reads the offer at the position
        // captured when that row was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickAction.onItemClicked(offers.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return offers.size();
    }

    static public class OffersVh extends RecyclerView.ViewHolder {
        @BindView(R.id.provider_img)
        CircleImageView providerImg;
        @BindView(R.id.provider_name)
        TextView providerName;
        @BindView(R.id.review_count_tv)
        TextView reviewCountTv;
        @BindView(R.id.proviser_rating_bar)
        RatingBar proviserRatingBar;
        @BindView(R.id.phone_tv)
        TextView phoneTv;
        @BindView(R.id.offerTv)
        TextView offerTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.priceAfterDiscountTv)
        TextView priceAfterDiscountTv;


        public OffersVh(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
