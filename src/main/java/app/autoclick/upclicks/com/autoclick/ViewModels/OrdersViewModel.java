/*
 * Fetches the order list from the server and exposes both the list and a loading flag as LiveData.
 * getOrdersFromServer sets isLoading to true before sending the request and back to false in both
 * callbacks, so an observer of isLoading sees the span of the request. A successful body replaces
 * the orders list, while server errors and failures only raise a toast.
 */
package app.autoclick.upclicks.com.autoclick.ViewModels;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.widget.Toast;

import app.autoclick.upclicks.com.autoclick.Models.Responses.Order;
import app.autoclick.upclicks.com.autoclick.Models.Responses.Result;
import app.autoclick.upclicks.com.autoclick.WebServices.ServiceBuilder;

import es.dmoral.toasty.Toasty;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrdersViewModel extends ViewModel {
    private MutableLiveData<List<Order>> orders = new MutableLiveData<>();
    /**
     * Has no value until the first request; observers then see true, followed by false once a
     * response or failure arrives.
     */
    private MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    public LiveData<List<Order>> getOrders() {
        // orders is assigned at construction, so each call returns the same instance and observers
        // stay attached across repeated fetches.
        if (orders == null) {
            orders = new MutableLiveData<>();
        }
        return orders;
    }

    public LiveData<Boolean> isLoading() {
        return isLoading;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void getOrdersFromServer(Context context) {
        // Both flag changes use postValue, so they reach observers on the main thread; if the
        // response arrives before this post is delivered, observers may only see the final false.
        isLoading.postValue(true);
        ServiceBuilder.getRouter(context).getOrders().enqueue(new Callback<Result<List<Order>>>() {
            @Override
            public void onResponse(Call<Result<List<Order>>> call, Response<Result<List<Order>>> response) {
                isLoading.postValue(false);
                if (response.isSuccessful()) {
                    // setValue requires the main thread, where Retrofit delivers callbacks by
                    // default on Android.
                    orders.setValue(response.body().getResult());
                } else {
                    try {
                        // Error body format {"error":{"message":..,"details":..}}; on parse
                        // failure the toast shows the HTTP status text.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        String msg = jObjError.getJSONObject("error").getString("message");
                        String det = (jObjError.getJSONObject("error").getString("details") != null &&
                                !jObjError.getJSONObject("error").getString("details").equals("null")) ? "\n " + jObjError.getJSONObject("error").getString("details") : "";
                        Toasty.error(context, msg + det, Toast.LENGTH_LONG).show();
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        Toasty.error(context, response.message(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<Result<List<Order>>> call, Throwable t) {
                isLoading.postValue(false);
                // Failures use a short toast with the exception message, while server errors above
                // use a long one.
                Toasty.error(context, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
