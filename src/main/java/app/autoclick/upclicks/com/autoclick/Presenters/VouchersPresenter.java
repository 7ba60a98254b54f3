/*
 * Fetches vouchers for a request and applies a discount voucher, and each method reports to its
 * own view. Both methods switch that view's progress on, queue the call through the router from
 * ServiceBuilder, and switch progress off first in every callback. getVouchers passes on the
 * VoucherResult from the Result envelope. useVoucher goes one level deeper and passes only
 * getVoucher() of the VoucherUseResult. Errors come from the message and details in the JSON error
 * body, falling back to the HTTP status text, and transport failures pass the throwable's message.
 */
package app.autoclick.upclicks.com.autoclick.Presenters;

import android.content.Context;

import app.autoclick.upclicks.com.autoclick.Models.Requestes.UseDiscountRequest;
import app.autoclick.upclicks.com.autoclick.Models.Requestes.VoucherUseResult;
import app.autoclick.upclicks.com.autoclick.Models.Requestes.VouchersRequest;
import app.autoclick.upclicks.com.autoclick.Models.Responses.Result;
import app.autoclick.upclicks.com.autoclick.Models.Responses.VoucherResult;
import app.autoclick.upclicks.com.autoclick.Views.UseVoucherView;
import app.autoclick.upclicks.com.autoclick.Views.VouchersView;
import app.autoclick.upclicks.com.autoclick.WebServices.ServiceBuilder;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VouchersPresenter {

    /**
     * Progress is reported through getVouchersProgress. useVoucher uses its own useVoucherProgress
     * on a different view type.
     */
    public static void getVouchers(Context context, VouchersRequest request, final VouchersView vouchersView){
        vouchersView.getVouchersProgress(true);
        ServiceBuilder.getRouter(context).getVouchers(request).enqueue(new Callback<Result<VoucherResult>>() {
            @Override
            public void onResponse(Call<Result<VoucherResult>> call, Response<Result<VoucherResult>> response) {
                vouchersView.getVouchersProgress(false);
                // The VoucherResult is passed whole, exactly as the envelope holds it.
                if (response.isSuccessful())
                    vouchersView.onGetVouchers(response.body().getResult());
                else {
                    try {
                        JSONObject errorObject = new JSONObject(response.errorBody().string());
                        String errorMessage = errorObject.getJSONObject("error").getString("message");
                        // A missing "details" key throws, so onGetVouchersError gets the HTTP
                        // status text. A JSON null shows up as the text "null" and is skipped.
                        if (errorObject.getJSONObject("error").getString("details") != null && !errorObject.getJSONObject("error").getString("details").equals("null")) {
                            errorMessage += "\n " + errorObject.getJSONObject("error").getString("details");
                        }
                        vouchersView.onGetVouchersError(errorMessage);
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        // This is reached when the error body cannot be read or parsed, or when it
                        // lacks error.message or error.details.
                        vouchersView.onGetVouchersError(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<Result<VoucherResult>> call, Throwable t) {
                vouchersView.getVouchersProgress(false);
                vouchersView.onGetVouchersError(t.getMessage());
            }
        });
    }

    /**
     * useVoucher and getVouchers share no state, so each call reports only to the view passed in
     * with it.
     */
    public static void useVoucher(Context context, UseDiscountRequest request, final UseVoucherView view){
        view.useVoucherProgress(true);
        ServiceBuilder.getRouter(context).useVoucher(request).enqueue(new Callback<Result<VoucherUseResult>>() {
            @Override
            public void onResponse(Call<Result<VoucherUseResult>> call, Response<Result<VoucherUseResult>> response) {
                view.useVoucherProgress(false);
                // The view gets the voucher inside the VoucherUseResult, not the VoucherUseResult
                // itself, so no other fields of that result reach it.
                if (response.isSuccessful())
                    view.onVoucherUsed(response.body().getResult().getVoucher());
                else {
                    try {
                        JSONObject errorObject = new JSONObject(response.errorBody().string());
                        String errorMessage = errorObject.getJSONObject("error").getString("message");
                        // The same rule applies as in getVouchers: details must exist and must not
                        // be the text "null". For a message of "Rejected" with details of "Already
                        // used", the view sees "Rejected\n Already used".
                        if (errorObject.getJSONObject("error").getString("details") != null && !errorObject.getJSONObject("error").getString("details").equals("null")) {
                            errorMessage += "\n " + errorObject.getJSONObject("error").getString("details");
                        }
                        view.onVoucherUseError(errorMessage);
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        view.onVoucherUseError(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<Result<VoucherUseResult>> call, Throwable t) {
                view.useVoucherProgress(false);
                // A transport failure clears progress first and then sends the throwable's message
                // to onVoucherUseError.
                view.onVoucherUseError(t.getMessage());
            }
        });

    }
}
