/*
 * Loads orders and cancels an order, reporting to two separate views. getOrders wraps its request
 * in show and hide progress calls on an OrdersView and delivers a list of Order objects.
 * cancelOrder makes no progress calls and reports to a CancelOrderView. Both methods handle
 * results the same way: 2xx responses unwrap Result.getResult, other statuses parse the error body
 * into a message, and transport failures pass the throwable's message.
 */
package app.autoclick.upclicks.com.autoclick.Presenters;

import android.content.Context;

import app.autoclick.upclicks.com.autoclick.Models.Requestes.CancelOrderRequest;
import app.autoclick.upclicks.com.autoclick.Models.Responses.Order;
import app.autoclick.upclicks.com.autoclick.Models.Responses.Result;
import app.autoclick.upclicks.com.autoclick.Views.CancelOrderView;
import app.autoclick.upclicks.com.autoclick.Views.OrdersView;
import app.autoclick.upclicks.com.autoclick.WebServices.ServiceBuilder;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrdersPresenter {
    public static void getOrders(Context context,final OrdersView view){
        // Progress is turned off at the start of both callbacks, so it is cleared before the view
        // gets the list or an error.
        view.getOrdersShowProgress(true);
        ServiceBuilder.getRouter(context).getOrders().enqueue(new Callback<Result<List<Order>>>() {
            @Override
            public void onResponse(Call<Result<List<Order>>> call, Response<Result<List<Order>>> response) {
                view.getOrdersShowProgress(false);
                if(response.isSuccessful()){
                    // An empty list from the server is passed through as it is.
                    view.onGetOrders(response.body().getResult());
                }
                else{
                    try {
                        // Expects {"error": {message, details}}; a malformed body gives the view
                        // the HTTP status text.
                        JSONObject error = new JSONObject(response.errorBody().string());
                        String message = error.getJSONObject("error").getString("message");
                        // Message "Server error" with details "Try again" becomes "Server error\n
                        // Try again", and a JSON null details, read back as "null", adds nothing.
                        if (error.getJSONObject("error").getString("details") != null &&
                                !error.getJSONObject("error").getString("details").equals("null")) {
                            message += "\n " + error.getJSONObject("error").getString("details");
                        }
                        view.onGetOrdersError(message);
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        view.onGetOrdersError(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<Result<List<Order>>> call, Throwable t) {
                view.getOrdersShowProgress(false);
                view.onGetOrdersError(t.getMessage());
            }
        });
    }
    /**
     * Unlike getOrders, this method makes no progress calls, so the CancelOrderView only hears the
     * final outcome.
     */
    public static void cancelOrder(Context context, CancelOrderRequest cancelOrderRequest, final CancelOrderView view){
        ServiceBuilder.getRouter(context).cancelOrder(cancelOrderRequest).enqueue(new Callback<Result<String>>() {
            @Override
            public void onResponse(Call<Result<String>> call, Response<Result<String>> response) {
                if(response.isSuccessful()){
                    // The server's result string goes to onOrderCanceled only on a 2xx status.
                    view.onOrderCanceled(response.body().getResult());
                }else{
                    try {
                        // Same error parsing as getOrders; on a parse failure the view gets the
                        // HTTP status text.
                        JSONObject error = new JSONObject(response.errorBody().string());
                        String message = error.getJSONObject("error").getString("message");
                        // Details that read as the text "null" are dropped, so a JSON null adds
                        // nothing to the message.
                        if (error.getJSONObject("error").getString("details") != null &&
                                !error.getJSONObject("error").getString("details").equals("null")) {
                            message += "\n " + error.getJSONObject("error").getString("details");
                        }
                        view.onOrderCancelError(message);
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        view.onOrderCancelError(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<Result<String>> call, Throwable t) {
                // Failures without an HTTP reply pass the throwable's message, which may be null.
                view.onOrderCancelError(t.getMessage());
            }
        });
    }
}
