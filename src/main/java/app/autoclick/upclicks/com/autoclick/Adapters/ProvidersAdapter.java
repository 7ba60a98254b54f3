/*
 * Lists service providers in a RecyclerView, one inflated provider row per entry, and passes taps
 * to a caller-supplied ProviderClickAction. Each bind fills the row from the ProviderModel at that
 * position: name, category, phone, rating, review count, logo, an image slider built from the
 * company images, and a price range. The address, slider and price views depend on optional data
 * and are shown or hidden on every bind, so a recycled row does not keep an earlier provider's
 * state. The book button, logo and name share one listener that reports the provider, and the
 * phone view reports only a non-empty number.
 */
package app.autoclick.upclicks.com.autoclick.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import app.autoclick.upclicks.com.autoclick.Models.Responses.CompanyImage;
import app.autoclick.upclicks.com.autoclick.Models.Responses.ProviderModel;
import app.autoclick.upclicks.com.autoclick.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ProvidersAdapter extends RecyclerView.Adapter<ProvidersAdapter.ProviderVH> {

    Context context;
    /**
     * The list is held as passed and read by index on every bind and tap.
     */
    List<ProviderModel> providerModels;
    ProviderClickAction providerClickAction ;

    public ProvidersAdapter( Context context , ProviderClickAction providerClickAction, List<ProviderModel> providerModels ) {
        this.context = context;
        this.providerClickAction = providerClickAction;
        this.providerModels = providerModels;
    }

    @NonNull
    @Override
    public ProviderVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_provider,parent,false);
        return new ProviderVH(itemLayout);
    }

    @Override
    public void onBindViewHolder(@NonNull ProviderVH holder, final int position) {

        holder.serviceNameTv.setText(providerModels.get(position).getCategoryName());
        holder.providerNameTv.setText(providerModels.get(position).getCompanyName());
        holder.phoneTv.setText(providerModels.get(position).getPhoneNumber());

        // The address is shown only when it is present and non-empty, and hidden otherwise.
        if(providerModels.get(position).getAddressOnMap()!=null && !providerModels.get(position).getAddressOnMap().isEmpty()){
            holder.addressTv.setVisibility(View.VISIBLE);
            holder.addressTv.setText(providerModels.get(position).getAddressOnMap());
        }else{
            holder.addressTv.setVisibility(View.GONE);
        }

        // For example, a count of 7 shows 7, a space, and then the localized reviews label.
        holder.ratingCountTv.setText(providerModels.get(position).getReviewsCount()+" "+context.getString(R.string.reviews));

        // The logo path is appended to a fixed base address, scaled to fit the view, and the
        // placeholder shows until it loads.
        Picasso.with(context)
                .load("https://service-host.example/"+providerModels.get(position).getCompanyLogoPath())
                .fit()
                .placeholder(R.drawable.logo)
                .into(holder.logo);
        holder.ratingBar.setRating(providerModels.get(position).getRate());
        // getCompanyImages must not return null, since isEmpty is called on it directly.
        if(providerModels.get(position).getCompanyImages().isEmpty()){
            // With no images the slider is hidden; its old slides stay in place but are not
            // visible.
            holder.sliderLayout.setVisibility(View.GONE);
        }else{
            // The slides of the holder's earlier row go before this provider's are added.
            holder.sliderLayout.removeAllSliders();
            for(CompanyImage companyImage:providerModels.get(position).getCompanyImages()){
                TextSliderView textSliderView = new TextSliderView(context);
                // Each image path is appended to the same base address as the logo and fitted to
                // its slide.
                textSliderView.image("https://service-host.example/"+companyImage.getMediaFileUrl())
                        .setScaleType(BaseSliderView.ScaleType.Fit);
                holder.sliderLayout.addSlider(textSliderView);

            }
            // Shown again after filling, because a recycled holder may have been hidden for a
            // provider without images.
            holder.sliderLayout.setVisibility(View.VISIBLE);
        }

        // One listener instance is shared by three views, so all of them report the same provider.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                providerClickAction.onProviderClicked(providerModels.get(position));
            }
        };

        holder.bookNowBtn.setOnClickListener(onClickListener);
        holder.logo.setOnClickListener(onClickListener);
        holder.providerNameTv.setOnClickListener(onClickListener);
        holder.phoneTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Null or empty numbers are ignored, so this callback only ever receives a
                // non-empty string.
                if(providerModels.get(position).getPhoneNumber()!=null && !providerModels.get(position).getPhoneNumber().isEmpty()){
                    providerClickAction.onPhoneNumberClicked(providerModels.get(position).getPhoneNumber());
                }
            }
        });

        if(providerModels.get(position).getAddressOnMap()!=null && !providerModels.get(position).getAddressOnMap().isEmpty()){
            holder.addressTv.setVisibility(View.VISIBLE);
            holder.addressTv.setText(providerModels.get(position).getAddressOnMap());
        }
        // The range is shown only when both ends are non-zero, and hidden otherwise; exact double
        // compare, so 0.0 means "no price".
        if(providerModels.get(position).getMinPrice()!=0.0 && providerModels.get(position).getMaxPrice()!=0.0){
            holder.servicePrice.setVisibility(View.VISIBLE);
            // For example, a minimum of 50.0 and a maximum of 200.0 show the start label, 50.0,
            // the to label and 200.0; the doubles print with their decimal part.
            holder.servicePrice.setText(context.getString(R.string.startfrom) +" "+providerModels.get(position).getMinPrice()+" "+context.getString(R.string.to) +" "+providerModels.get(position).getMaxPrice());
        }else{
            holder.servicePrice.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // One row per provider; a null list fails here on the first layout.
        return providerModels.size();
    }

    /**
     * A static nested class, so holders keep no adapter reference, and all per-row logic lives in
     * onBindViewHolder.
     */
    public static class ProviderVH extends RecyclerView.ViewHolder{
        @BindView(R.id.provider_img)
        CircleImageView logo;
        @BindView(R.id.book_btn)
        Button bookNowBtn;
        @BindView(R.id.sliderLayout)
        SliderLayout sliderLayout;
        @BindView(R.id.provider_name)
        TextView providerNameTv;
        @BindView(R.id.proviser_rating_bar)
        RatingBar ratingBar;
        @BindView(R.id.review_count_tv)
        TextView ratingCountTv;
        @BindView(R.id.service_name_tv)
        TextView serviceNameTv;
        @BindView(R.id.phone_tv)
        TextView phoneTv;
        @BindView(R.id.address_tv)
        TextView addressTv;
        @BindView(R.id.servicePrice)
        TextView servicePrice;


        public ProviderVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }


    /**
     * Implemented by the caller. onProviderClicked receives the list's own ProviderModel, and
     * onPhoneNumberClicked receives only a non-empty number.
     */
    public interface ProviderClickAction{
        void onProviderClicked(ProviderModel providerModel);
        void  onPhoneNumberClicked(String phoneNumber);
    }
}
