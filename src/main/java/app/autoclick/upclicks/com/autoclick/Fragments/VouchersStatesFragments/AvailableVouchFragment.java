/*
 * Lists the vouchers requested with status 0. onViewCreated finds the empty-state label and the
 * list, creates the progress HUD, then asks VouchersPresenter for vouchers, with this fragment as
 * the VouchersView that receives the result. onGetVouchers shows either the label or a filled
 * list, onGetVouchersError shows a Snackbar, and getVouchersProgress shows or hides the HUD. The
 * HUD is built before the request, because getVouchersProgress uses it without a null check.
 */
package app.autoclick.upclicks.com.autoclick.Fragments.VouchersStatesFragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.autoclick.upclicks.com.autoclick.Adapters.VouchersAdapter;
import app.autoclick.upclicks.com.autoclick.Models.Requestes.VouchersRequest;
import app.autoclick.upclicks.com.autoclick.Models.Responses.VoucherResult;
import app.autoclick.upclicks.com.autoclick.Presenters.VouchersPresenter;
import app.autoclick.upclicks.com.autoclick.R;
import app.autoclick.upclicks.com.autoclick.Views.VouchersView;

import com.kaopiz.kprogresshud.KProgressHUD;

public class AvailableVouchFragment extends Fragment implements VouchersView {

    RecyclerView list;
    /**
     * Built in onViewCreated with this fragment's context and used by getVouchersProgress.
     */
    public KProgressHUD dialog;
    TextView emptyFlag;
    public AvailableVouchFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_available_vouch, container, false);
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        emptyFlag=view.findViewById(R.id.emptyFlag);
        // The label stays hidden until onGetVouchers reports an empty voucher list.
        emptyFlag.setVisibility(View.GONE);
        list=view.findViewById(R.id.avalible_list);
        dialog = new KProgressHUD(getContext());
        VouchersRequest vouchersRequest=new VouchersRequest();
        // Status 0 is the only thing that sets this fragment's request apart; the fragments beside
        // it send 1 and 2 with the same request type.
        vouchersRequest.setStatus(0);
        VouchersPresenter.getVouchers(getContext(),vouchersRequest,this);
    }

    @Override
    public void onGetVouchers(VoucherResult voucherResult) {
        // An empty result shows the label and leaves any adapter already on the list in place, so
        // earlier rows can stay visible under it.
        if(voucherResult.getVouchers().isEmpty()){
            emptyFlag.setVisibility(View.VISIBLE);
        }else{
            emptyFlag.setVisibility(View.GONE);
            // Each non-empty result gets a fresh adapter and a fresh vertical layout manager; null
            // is passed as the adapter's third argument.
            list.setAdapter(new VouchersAdapter(getContext(),voucherResult.getVouchers(),null));
            list.setLayoutManager(new LinearLayoutManager(getContext()));
        }
    }

    @Override
    public void onGetVouchersError(String errorMsg) {

        // The Snackbar is anchored to the host activity's root content view, not to this
        // fragment's layout, so getActivity must return the attached activity when the error
        // arrives.
        Snackbar snackbar = Snackbar
                .make(getActivity().findViewById(android.R.id.content), errorMsg,   Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    @Override
    public void getVouchersProgress(boolean show) {
        // Hiding checks isShowing first, so a hide with no earlier show does nothing.
        if (show)
            dialog.show();
        else
        if (dialog.isShowing())
            dialog.dismiss();
    }
}
