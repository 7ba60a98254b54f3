/*
 * Fetches the details of one order for the given request and exposes them as LiveData.
 * getOrderDetailsRepo shows a loading dialog from AppUtils and enqueues the request. Each callback
 * dismisses that dialog before handling the outcome, so it is closed on success, server error and
 * network failure alike. Only a successful body reaches orderDetailsMutableLiveData; errors become
 * toasts.
 */
package app.autoclick.upclicks.com.autoclick.ViewModels;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.widget.Toast;

import app.autoclick.upclicks.com.autoclick.Models.Requestes.OrderDetailsRequest;
import app.autoclick.upclicks.com.autoclick.Models.Responses.OrderDetails;
import app.autoclick.upclicks.com.autoclick.Models.Responses.Result;
import app.autoclick.upclicks.com.autoclick.Utils.AppUtils;
import app.autoclick.upclicks.com.autoclick.WebServices.ServiceBuilder;

import es.dmoral.toasty.Toasty;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderDetailsViewModel extends ViewModel {
    /**
     * Public and mutable, so other code can write to it as well; getOrderDetails hands out this
     * same instance as read-only LiveData.
     */
    public MutableLiveData<OrderDetails> orderDetailsMutableLiveData = new MutableLiveData<>();

    public LiveData<OrderDetails> getOrderDetails() {
        return orderDetailsMutableLiveData;
    }

    /**
     * Lint requires every call site of this method to be on API 23 or newer.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void getOrderDetailsRepo(Context context, OrderDetailsRequest orderDetailsRequest) {
    // Any exception from getting or showing the dialog is ignored, so the request is still sent
    // without a visible loader.
    try {
        AppUtils.getLoading(context).show();
    }catch (Exception ignore){}
        ServiceBuilder.getRouter(context).getOrderDetails(orderDetailsRequest).enqueue(new Callback<Result<OrderDetails>>() {
            @Override
            public void onResponse(Call<Result<OrderDetails>> call, Response<Result<OrderDetails>> response) {
                try {
                    // Checking isShowing first avoids dismissing a dialog that is not open, and
                    // exceptions are swallowed so the response is still handled.
                    if(AppUtils.getLoading(context).isShowing()){
                        AppUtils.getLoading(context).dismiss();

                    }
                }catch (Exception ignore){}
                if (response.isSuccessful()) {
                    // setValue must run on the main thread, which is where Retrofit delivers
                    // enqueue callbacks by default on Android.
                    orderDetailsMutableLiveData.setValue(response.body().getResult());
                } else {
                    try {
                        // Expects {"error":{"message":..,"details":..}}; a different body shape
                        // throws JSONException, and the toast shows the HTTP status text.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        String msg = jObjError.getJSONObject("error").getString("message");
                        String det = (jObjError.getJSONObject("error").getString("details") != null &&
                                !jObjError.getJSONObject("error").getString("details").equals("null")) ? "\n " + jObjError.getJSONObject("error").getString("details") : "";
                        Toasty.error(context, msg + det, Toast.LENGTH_SHORT).show();
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        Toasty.error(context, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<Result<OrderDetails>> call, Throwable t) {
                // Same dismissal as in onResponse, so a network failure does not leave the dialog
                // on screen.
                try {
                    if(AppUtils.getLoading(context).isShowing()){
                        AppUtils.getLoading(context).dismiss();
                    }
                }catch (Exception ignore){}
                Toasty.error(context, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


}
