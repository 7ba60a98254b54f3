/*
 * Shows a list of orders in a RecyclerView, one inflated order row per entry, and passes cancel
 * and details taps to a caller-supplied ItemClickAction. The list given to the constructor is held
 * as is and read by index on every bind and every tap, so the list and the adapter's notifications
 * must stay in step. Each bind fills the row's text, rating, logo, date and cancel button from the
 * order at that position, using the views the holder got from its Butter Knife binding.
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

import app.autoclick.upclicks.com.autoclick.Models.Responses.Order;
import app.autoclick.upclicks.com.autoclick.R;
import app.autoclick.upclicks.com.autoclick.Utils.AppUtils;
import app.autoclick.upclicks.com.autoclick.Utils.DateUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class OrdersAdabter extends RecyclerView.Adapter<OrdersAdabter.OrdersVh> {

    Context context ;
    /**
     * Read on every bind and tap; getItemCount calls size on it, so a null list fails on the first
     * layout.
     */
    List<Order> orders;
    ItemClickAction itemClickAction;

    public OrdersAdabter(Context context, List<Order> orders, ItemClickAction itemClickAction) {
        this.context = context;
        this.orders = orders;
        this.itemClickAction = itemClickAction;
    }

    @NonNull
    @Override
    public OrdersVh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_layout_order, parent, false);
        return new OrdersVh(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull OrdersVh holder, int position) {

        holder.providerName.setText(orders.get(position).getCompanyName());
        holder.addressTv.setText(orders.get(position).getAddress()) ;
        holder.phoneTv.setText(orders.get(position).getPhoneNumber()) ;
        holder.serviceNameTv.setText(orders.get(position).getServices()) ;
        // The count is joined to a localized label; for example, a count of 4 shows 4, a space,
        // and then the reviews string.
        holder.reviewCountTv.setText(orders.get(position).getReviewsCount()+" "+context.getString(R.string.reviews)) ;
        holder.statusTv.setText(AppUtils.statusController(context,orders.get(position).getOrderStatus()));
        // An order with no start time hides the date view. The else branch must set VISIBLE again,
        // because a recycled holder may have been hidden by an earlier row.
        if(orders.get(position).getStartedAt()==null){
            holder.orderDateTv.setVisibility(View.GONE);
        }
        else{
            holder.orderDateTv.setVisibility(View.VISIBLE);
            holder.orderDateTv.setText(DateUtils.dateFormat(orders.get(position).getStartedAt()));
        }

        // The logo path is appended to a fixed base address. fit() scales the image to the view,
        // and the placeholder shows until the load completes.
        Picasso.with(context)
                .load("https://service-host.example/"+orders.get(position).getCompanyLogoPath())
                .fit()
                .placeholder(R.drawable.logo)
                .into(holder.providerImg);

        // Only orders whose status is 0 show the cancel button. Both branches set visibility, so a
        // recycled row does not keep an earlier order's state.
        if(orders.get(position).getOrderStatus()==0){
            holder.cancleBtn.setVisibility(View.VISIBLE);
        }
        else{
            holder.cancleBtn.setVisibility(View.GONE);
        }
        holder.proviserRatingBar.setRating(orders.get(position).getRate());

        // Each bind replaces the listeners. A tap reads the order at the bound position only when
        // it happens.
        holder.cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickAction.onOrderCancleClicked(orders.get(position));
            }
        });
        holder.detailsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickAction.onOrderDetailsClicked(orders.get(position));
            }
        });


    }

    @Override
    public int getItemCount() {
        // One row per order, with no header or footer rows.
        return orders.size();
    }

    /**
     * Implemented by the caller. Both callbacks receive the Order object taken from the adapter's
     * list.
     */
    public interface ItemClickAction{
        void onOrderCancleClicked(Order order);
        void onOrderDetailsClicked(Order order);

    }

    /**
     * This is a non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class OrdersVh extends RecyclerView.ViewHolder{
        @BindView(R.id.provider_img)
        CircleImageView providerImg;
        @BindView(R.id.provider_name)
        TextView providerName;
        @BindView(R.id.review_count_tv)
        TextView reviewCountTv;
        @BindView(R.id.proviser_rating_bar)
        RatingBar proviserRatingBar;
        @BindView(R.id.service_name_tv)
        TextView serviceNameTv;
        @BindView(R.id.phone_tv)
        TextView phoneTv;
        @BindView(R.id.address_tv)
        TextView addressTv;
        @BindView(R.id.cancle_btn)
        Button cancleBtn;
        @BindView(R.id.details_btn)
        Button detailsBtn;
        @BindView(R.id.date_tv)
        TextView orderDateTv;
        @BindView(R.id.status_tv)
        TextView statusTv;


        public OrdersVh(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView by the ids on each annotation. This must
            // run before any bind reads them.
            ButterKnife.bind(this,itemView);
        }
    }
}
