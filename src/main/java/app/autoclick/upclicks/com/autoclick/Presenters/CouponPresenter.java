/*
 * Redeems a discount coupon on the server and reports the outcome to a CouponView. useCoupon sends
 * the UseDiscountRequest through the router's useCoupon call. The callback clears progress, then
 * gives the view either the CouponResult or an error message. That message comes from the error
 * body, the HTTP status text or a transport failure.
 */
package app.autoclick.upclicks.com.autoclick.Presenters;

import android.content.Context;

import app.autoclick.upclicks.com.autoclick.Models.Requestes.UseDiscountRequest;
import app.autoclick.upclicks.com.autoclick.Models.Responses.CouponResult;
import app.autoclick.upclicks.com.autoclick.Models.Responses.Result;
import app.autoclick.upclicks.com.autoclick.Views.CouponView;
import app.autoclick.upclicks.com.autoclick.WebServices.ServiceBuilder;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CouponPresenter {
    public static void useCoupon(Context context, UseDiscountRequest useDiscountRequest, final CouponView view){
        // Progress turns on before enqueue and off at the start of onResponse or onFailure,
        // whichever Retrofit calls.
        view.getCouponProgress(true);
        ServiceBuilder.getRouter(context).useCoupon(useDiscountRequest).enqueue(new Callback<Result<CouponResult>>() {
            @Override
            public void onResponse(Call<Result<CouponResult>> call, Response<Result<CouponResult>> response) {
                view.getCouponProgress(false);
                if(response.isSuccessful()){
                    // The CouponResult is unwrapped from the Result envelope before it reaches the
                    // view.
                    view.onGetCoupon(response.body().getResult());
                }
                else{
                    try {
                        // The error body is read once and parsed as JSON; on an IOException or
                        // JSONException the view gets the HTTP status text.
                        JSONObject error = new JSONObject(response.errorBody().string());
                        String message = error.getJSONObject("error").getString("message");
                        // A JSON null details reads back as the string "null" and is skipped.
                        // Otherwise it follows the message, so "Invalid code" plus "Expired" gives
                        // "Invalid code\n Expired".
                        if (error.getJSONObject("error").getString("details") != null &&
                                !error.getJSONObject("error").getString("details").equals("null")) {
                            message += "\n " + error.getJSONObject("error").getString("details");
                        }
                        view.onGetCouponError(message);
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        view.onGetCouponError(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<Result<CouponResult>> call, Throwable t) {
                view.getCouponProgress(false);
                // Retrofit calls this when no HTTP exchange completes or the success body cannot
                // be converted, and the view gets the throwable's message.
                view.onGetCouponError(t.getMessage());
            }
        });
    }
}
