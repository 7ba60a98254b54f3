/*
 * Submits a checkout request to place an order and reports the outcome to a MakeOrderView. assign
 * enqueues the router's makeOrder call with the CheckOutRequest and shows progress while it runs.
 * Each callback hides progress first, then passes on the server's result string or an error
 * message.
 */
package app.autoclick.upclicks.com.autoclick.Presenters;

import android.content.Context;

import app.autoclick.upclicks.com.autoclick.Models.Requestes.CheckOutRequest;
import app.autoclick.upclicks.com.autoclick.Models.Responses.Result;
import app.autoclick.upclicks.com.autoclick.Views.MakeOrderView;
import app.autoclick.upclicks.com.autoclick.WebServices.ServiceBuilder;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MakeOrderPresenter {
    public static void assign(Context context, CheckOutRequest checkOutRequest, final MakeOrderView view){
        // Progress is shown here and hidden in the callback, because enqueue returns before the
        // order is placed.
        view.orderAssignShowProgress(true);
        ServiceBuilder.getRouter(context).makeOrder(checkOutRequest).enqueue(new Callback<Result<String>>() {
            @Override
            public void onResponse(Call<Result<String>> call, Response<Result<String>> response) {
                view.orderAssignShowProgress(false);
                if(response.isSuccessful()){
                    // Only 2xx responses count as placed, and the result string is passed on
                    // unchanged.
                    view.onOrderAssigned(response.body().getResult());
                }
                else{
                    try {
                        // Parses {"error": {message, details}} from the error body; a parse or
                        // read failure gives the view the HTTP status text.
                        JSONObject error = new JSONObject(response.errorBody().string());
                        String message = error.getJSONObject("error").getString("message");
                        // details joins the message after "\n " unless it reads as the text
                        // "null", which is what org.json gives for a JSON null. "Out of stock"
                        // plus "Item 12" becomes "Out of stock\n Item 12".
                        if (error.getJSONObject("error").getString("details") != null &&
                                !error.getJSONObject("error").getString("details").equals("null")) {
                            message += "\n " + error.getJSONObject("error").getString("details");
                        }
                        view.onOrderAssignError(message);
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        view.onOrderAssignError(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<Result<String>> call, Throwable t) {
                view.orderAssignShowProgress(false);
                // With no HTTP reply, the throwable's message, possibly null, is the error text.
                view.onOrderAssignError(t.getMessage());
            }
        });
    }
}
