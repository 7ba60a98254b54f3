/*
 * Dialog listing vouchers through VouchersAdapter, which receives the click action directly, so
 * voucher taps go straight to the caller. It also exposes a KProgressHUD built on the dialog's
 * context.
 */
package app.autoclick.upclicks.com.autoclick.Dialogs;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import app.autoclick.upclicks.com.autoclick.Adapters.VouchersAdapter;
import app.autoclick.upclicks.com.autoclick.Models.Responses.Voucher;
import app.autoclick.upclicks.com.autoclick.R;

import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.List;

public class VouchersDialog extends Dialog {


    RecyclerView list;
    VouchersAdapter.VouchersClickAction vouchersClickAction;
    public KProgressHUD dialog;

    public VouchersDialog(@NonNull Context context, List<Voucher> vouchers, VouchersAdapter.VouchersClickAction vouchersClickAction) {
        super(context);
        setContentView(R.layout.vouchers_dialog_layout);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        list = findViewById(R.id.avalible_list);
        this.vouchersClickAction = vouchersClickAction;
        dialog  = new KProgressHUD(getContext());
        // With an empty list, neither an adapter nor a layout manager is set, so the RecyclerView
        // draws nothing and only the layout's static content appears; a null list throws here.
        if (!vouchers.isEmpty()) {
            list.setAdapter(new VouchersAdapter(getContext(), vouchers, vouchersClickAction));
            list.setLayoutManager(new LinearLayoutManager(getContext()));

        }
    }
}
