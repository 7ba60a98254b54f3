/*
 * Lists the services of an order, one item_layout_order_service row each. Each row shows the used
 * count with the name, the price with the currency string, and optional notes. Holders bind their
 * three views through ButterKnife when constructed. Each bind rewrites every view, including notes
 * visibility, from the list entry, so recycled rows keep nothing from earlier items.
 */
package app.autoclick.upclicks.com.autoclick.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.autoclick.upclicks.com.autoclick.Models.Responses.OrderService;
import app.autoclick.upclicks.com.autoclick.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class OrderServicesAdapter extends RecyclerView.Adapter<OrderServicesAdapter.OrderServiceVh> {
    Context context;
    List<OrderService> orderServices;

    public OrderServicesAdapter(Context context, List<OrderService> orderServices) {
        this.context = context;
        this.orderServices = orderServices;
    }

    @NonNull
    @Override
    public OrderServiceVh onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_layout_order_service, parent, false);

        return new OrderServiceVh(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final OrderServiceVh holder, final int position) {
        // Puts the count before the name; for example, a used count of 2 and the name "Wash" give
        // "2 X Wash".
        holder.serviceNameTv.setText(orderServices.get(position).getUsedCount() + " X " + orderServices.get(position).getCompanyServiceName());
        holder.priceTv.setText(orderServices.get(position).getPrice() + " " + context.getString(R.string.aed));
        // Notes show only when non-null and non-empty; otherwise the view is GONE and takes no
        // space. Both branches set visibility, because a recycled row may have been made visible
        // by an earlier item.
        if (orderServices.get(position).getNotes() != null && !orderServices.get(position).getNotes().isEmpty()) {
            holder.notesInput.setText(orderServices.get(position).getNotes());
            holder.notesInput.setVisibility(View.VISIBLE);
        } else
            holder.notesInput.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return orderServices.size();
    }

    static public class OrderServiceVh extends RecyclerView.ViewHolder {
        @BindView(R.id.service_name_tv)
        TextView serviceNameTv;
        @BindView(R.id.notes_input)
        TextView notesInput;
        @BindView(R.id.price_tv)
        TextView priceTv;

        public OrderServiceVh(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
