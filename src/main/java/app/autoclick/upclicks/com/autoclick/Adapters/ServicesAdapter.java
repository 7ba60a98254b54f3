/*
 * Shows service categories in a RecyclerView with single-choice radio selection and a name filter.
 * The services field holds the rows on screen, while allServices keeps the list given at
 * construction. The filter builds a new list from allServices, and publishResults swaps it into
 * services. A tap on a row stores its position in mSelectedItem, rebinds every row so only that
 * one shows checked, and hands the row's item to the ServiceSelectionAction callback.
 */
package app.autoclick.upclicks.com.autoclick.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import app.autoclick.upclicks.com.autoclick.Models.Responses.ServicesModel.CategoriesResponse;
import app.autoclick.upclicks.com.autoclick.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ServicesAdapter extends RecyclerView.Adapter<ServicesAdapter.ServiceVH> implements Filterable {

    Context context;
    List<CategoriesResponse> services;
    List<CategoriesResponse> allServices;
    ServiceSelectionAction serviceSelectionAction;
    /**
     * Starts at NO_POSITION (-1), so no row is checked before the first tap; it holds a position
     * in the shown list, not an item.
     */
    public int mSelectedItem = RecyclerView.NO_POSITION;

    public ServicesAdapter(Context context, List<CategoriesResponse> services, ServiceSelectionAction serviceSelectionAction) {
        this.context = context;
        this.services = services;
        // Both fields start as the same list; filtering only ever replaces services, so
        // allServices stays the full source for every later query.
        allServices = services;
        this.serviceSelectionAction = serviceSelectionAction;
    }

    @NonNull
    @Override
    public ServiceVH onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_layout_service, viewGroup, false);
        return new ServiceVH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ServiceVH serviceVH, int i) {
        // The checked state is recomputed on every bind, so a recycled holder never keeps the
        // check from the row it showed before.
        serviceVH.checkBox.setChecked(i==mSelectedItem);
        serviceVH.serviceName.setText(services.get(i).getName());
        // The image URL is a fixed host prefix plus the item's image path; fit() makes Picasso
        // size the image to the ImageView's bounds.
        Picasso.with(context)
                .load("https://media-host.example/"+services.get(i).getImageFullPath())
                .fit()
                .into(serviceVH.serviceImg);
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Runs on a worker thread, so the shown list changes only in publishResults.
                String charString = charSequence.toString();
                List<CategoriesResponse> result;
                // An empty query gives back allServices itself, not a copy, which restores every
                // row.
                if (charString.isEmpty()) {
                    result = allServices;
                } else {
                    List<CategoriesResponse> filteredList = new ArrayList<>();
                    for (CategoriesResponse service : allServices) {
                        // Case-insensitive substring match: the query "oil" keeps a service named
                        // "Engine Oil" as well as "OIL CHANGE".
                        if (service.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(service);
                        }
                    }

                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Swapping the reference and then calling notifyDataSetChanged redraws every row,
                // and getItemCount, from the new list.
                services = (ArrayList<CategoriesResponse>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public class ServiceVH extends RecyclerView.ViewHolder{

        @BindView(R.id.service_img)
        ImageView serviceImg;
        @BindView(R.id.service_name_tv)
        TextView serviceName;
        @BindView(R.id.checkBox)
        RadioButton checkBox;

        public ServiceVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap on the row or on its radio button both marks and reports the service.
                    mSelectedItem = getAdapterPosition();
                    // Rebinding every row also unchecks the previously selected one, since
                    // onBindViewHolder compares each position with mSelectedItem.
                    notifyItemRangeChanged(0,services.size());
                    serviceSelectionAction.onServiceSelected(services.get(mSelectedItem));
                }
            };
            itemView.setOnClickListener(onClickListener);
            checkBox.setOnClickListener(onClickListener);
        }
    }

    /**
     * Receives the item at the tapped position in the currently shown, possibly filtered, list.
     */
    public interface ServiceSelectionAction{
        void onServiceSelected(CategoriesResponse serviceModel);
    }
}
