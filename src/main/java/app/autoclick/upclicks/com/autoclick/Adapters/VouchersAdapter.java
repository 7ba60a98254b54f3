/*
 * Lists vouchers in a RecyclerView, each row showing the discount amount, an expired label when
 * the voucher is expired, and a use button. Passing a null VouchersClickAction hides the use
 * button on every row, so the list is display-only. Otherwise a tap on the button hands that row's
 * voucher to the callback.
 */
package app.autoclick.upclicks.com.autoclick.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.autoclick.upclicks.com.autoclick.Models.Responses.Voucher;
import app.autoclick.upclicks.com.autoclick.R;

import java.util.List;

public class VouchersAdapter extends RecyclerView.Adapter<VouchersAdapter.VoucherVH> {

    Context context;
    List<Voucher> vouchers;
    VouchersClickAction vouchersClickAction;

    public VouchersAdapter(Context context, List<Voucher> vouchers, VouchersClickAction vouchersClickAction) {
        this.context = context;
        this.vouchers = vouchers;
        this.vouchersClickAction = vouchersClickAction;
    }

    @NonNull
    @Override
    public VoucherVH onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_layout_voucher, viewGroup, false);
        return new VoucherVH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull VoucherVH voucherVH, int i) {
        // Visibility is set in both branches because holders are recycled and would otherwise keep
        // the previous row's state.
        if (vouchersClickAction != null){
            voucherVH.use.setVisibility(View.VISIBLE);
        }
        else {
            voucherVH.use.setVisibility(View.GONE);
        }
        // Appending "" turns the amount into a String, so setText shows the value itself rather
        // than treating it as a resource id.
        voucherVH.discountAmount.setText(vouchers.get(i).getDiscountAmount()+"");

        if (vouchers.get(i).getExpired()){
            voucherVH.expired_tv.setVisibility(View.VISIBLE);
            voucherVH.expired_tv.setText(R.string.expired);
        }
        else
            voucherVH.expired_tv.setVisibility(View.GONE);

        // The listener is set again on every bind so it reads the voucher at this row's current
        // position i; it can only fire while the button is visible, that is when the callback is
        // non-null.
        voucherVH.use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vouchersClickAction.onVoucherSelected(vouchers.get(i));
            }
        });
    }

    @Override
    public int getItemCount() {
        return vouchers.size();
    }

    public interface VouchersClickAction{
        void onVoucherSelected(Voucher voucher);
    }

    /**
     * Looks up the three row views once per inflated layout, so binding does not search the view
     * tree again.
     */
    public static class VoucherVH extends RecyclerView.ViewHolder {

        private Button use;
        private TextView discountAmount, expired_tv;

        public VoucherVH(@NonNull View v) {
            super(v);
            discountAmount = v.findViewById(R.id.decount_amount_tv);
            expired_tv = v.findViewById(R.id.expired_tv);
            use = v.findViewById(R.id.use_btn);
        }
    }
}
