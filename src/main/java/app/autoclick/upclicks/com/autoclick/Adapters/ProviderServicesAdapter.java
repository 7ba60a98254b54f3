/*
 * Lists a provider's services as collapsible rows in which the user sets a quantity and notes, and
 * reports each choice to a ServiceCollector. At most one row is expanded, tracked in
 * mExpandedPosition. A row tap toggles it and redraws the whole list with a delayed transition.
 * Quantities and notes are kept in counts and notes, keyed by service id, so a recycled holder
 * shows what was chosen for its service. A quantity change always reports the service, while a
 * notes edit reports it only while its quantity is above zero.
 */
package app.autoclick.upclicks.com.autoclick.Adapters;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.transition.TransitionManager;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.autoclick.upclicks.com.autoclick.Models.Responses.CompanyService;
import app.autoclick.upclicks.com.autoclick.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.travijuu.numberpicker.library.Enums.ActionEnum;
import com.travijuu.numberpicker.library.Interface.ValueChangedListener;
import com.travijuu.numberpicker.library.NumberPicker;

import java.util.List;

public class ProviderServicesAdapter extends RecyclerView.Adapter<ProviderServicesAdapter.PsVh> {

    private List<CompanyService> services;
    Context context ;
    /**
     * Index of the expanded row; RecyclerView.NO_POSITION means every row is collapsed.
     */
    int mExpandedPosition = RecyclerView.NO_POSITION;
    /**
     * Stays null until onAttachedToRecyclerView runs; the row tap handler depends on it.
     */
    private RecyclerView recyclerView = null;
    /**
     * Receives every quantity change and every note edit made while the quantity is above zero.
     */
    ServiceCollector serviceCollector;
    /**
     * Quantity and notes chosen per service id, so a holder bound to a service shows its own.
     */
    SparseIntArray counts = new SparseIntArray();
    SparseArray<String> notes = new SparseArray<>();



    public ProviderServicesAdapter( Context context, List<CompanyService> services, ServiceCollector serviceCollector) {
        this.context = context;
        this.services = services;
        this.serviceCollector = serviceCollector;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerview) {
        super.onAttachedToRecyclerView(recyclerview);
        // Kept for scrolling and transitions when a row is tapped.
        recyclerView = recyclerview;
    }

    @NonNull
    @Override
    public PsVh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_layout_provider_service, parent, false);
        return new PsVh(itemView);
    }

    /**
     * Context.getDrawable(int) exists only from API 21, hence this annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(@NonNull PsVh holder, final int position) {

        holder.serviceNameTv.setText(services.get(position).getName());
        // Shows the unit price with the localized currency label until the quantity changes; for
        // example, 12.5 shows 12.5 followed by the label.
        holder.priceTv.setText(services.get(position).getPrice()+" "+context.getString(R.string.aed));
        // Computed on each bind. The click listener captures it, so a tap inverts the state the
        // row had when it was bound.
        final boolean isExpanded = position == mExpandedPosition;
        if(isExpanded){
            holder.collapseBtn.setImageDrawable(context.getDrawable(R.drawable.ic_min));
        }else
        {
            holder.collapseBtn.setImageDrawable(context.getDrawable(R.drawable.ic_plus));

        }
        // Quantity and notes are visible only in the expanded row. The activated state lets a
        // state-aware background reflect the expansion.
        holder.contintLayout.setVisibility(isExpanded?View.VISIBLE:View.GONE);
        holder.itemView.setActivated(isExpanded);



        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the expanded row collapses it; for example, with row 2 expanded, tapping
                // row 2 sets NO_POSITION. Tapping any other row makes that row the only expanded
                // one.
                mExpandedPosition = isExpanded ? RecyclerView.NO_POSITION : position;
                // Only a row the user expands is scrolled to.
                if(!isExpanded) recyclerView.scrollToPosition(position);
                // Must come before the data change, so that the next layout pass is animated.
                TransitionManager.beginDelayedTransition(recyclerView);

                // A full refresh is needed because the row that was expanded must also redraw as
                // collapsed.
                notifyDataSetChanged();

            }
        });


        // The holder's watcher from its last bind goes first, so edits report only the service
        // the holder now shows; the quantity and notes shown are that service's own.
        holder.notesInput.removeTextChangedListener(holder.notesWatcher);
        // SparseIntArray.get returns 0 for an id that was never set, so an untouched service shows
        // quantity 0.
        holder.count.setValue(counts.get(services.get(position).getId()));
        // A service with no stored notes gives null, which leaves the field empty. Because the
        // watcher is detached, this setText does not write back into notes.
        holder.notesInput.setText(notes.get(services.get(position).getId()));
        // The new watcher is stored on the holder so that the next bind can detach it.
        holder.notesInput.addTextChangedListener(holder.notesWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit is stored, even at quantity 0, so notes typed first are kept until a
                // quantity is picked.
                notes.put(services.get(position).getId(), editable.toString());
                // At quantity 0 the edit is stored but not reported; the next quantity change
                // reports it together with these notes.
                if(holder.count.getValue()>0) {
                    serviceCollector.onServiceSelected(services.get(position).getId(), holder.count.getValue(), services.get(position).getPrice(), holder.notesInput.getText().toString());
                }

            }
        });

        holder.count.setValueChangedListener(new ValueChangedListener() {
            @Override
            public void valueChanged(int value, ActionEnum action) {
                // Stored by service id before reporting, so rebinding this row shows the new
                // value.
                counts.put(services.get(position).getId(), value);
                // The row total keeps the price's fraction, e.g. a price of 12.5 with quantity 3
                // gives 37.5.
                holder.priceTv.setText(services.get(position).getPrice()*value+" AED");

                // Reports even when the value falls to 0. It passes the unit price and the current
                // notes text, not the row total.
                serviceCollector.onServiceSelected(services.get(position).getId(),value,services.get(position).getPrice(),holder.notesInput.getText().toString());

            }
        });



    }

    @Override
    public int getItemCount() {
        // Counts all services; collapsing hides a row's details but does not remove the row.
        return services.size();
    }
    /**
     * Implemented by the caller, which gets the service id, quantity, unit price and notes each
     * time a choice changes.
     */
    public interface ServiceCollector{
        /**
         * The price is the service's unit price.
         */
        void  onServiceSelected(int serviceId, int count,double price, String desc);
    }

    /**
     * Non-static inner class; its views are filled by ButterKnife.bind in the constructor.
     */
    public class PsVh extends RecyclerView.ViewHolder {
        @BindView(R.id.collapse_btn)
        ImageView collapseBtn;
        @BindView(R.id.service_name_tv)
        TextView serviceNameTv;
        @BindView(R.id.quantity)
        NumberPicker count;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.contet_layout)
        ConstraintLayout contintLayout;
        @BindView(R.id.notes_input)
        EditText notesInput;
        /**
         * The watcher added by the last bind, or null before the first bind; it is kept only so
         * the next bind can remove it.
         */
        TextWatcher notesWatcher;


        public PsVh(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
