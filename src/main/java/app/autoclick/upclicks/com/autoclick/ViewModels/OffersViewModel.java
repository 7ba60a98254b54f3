/*
 * Loads the offer list from the server and exposes it as LiveData for the UI to observe. A caller
 * observes getOffers and then calls getOffersRepo, whose callback publishes the result into the
 * shared listMutableLiveData, so every observer sees each new list. Server errors and network
 * failures are never published; they only raise an error toast built from the error body, the HTTP
 * status text or the exception message.
 */
package app.autoclick.upclicks.com.autoclick.ViewModels;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.content.Context;
import android.widget.Toast;

import app.autoclick.upclicks.com.autoclick.Models.Responses.Offer;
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

public class OffersViewModel extends ViewModel {
    /**
     * The one holder shared by getOffers and the request callback; it holds no value until the
     * first successful response arrives.
     */
    MutableLiveData<List<Offer>> listMutableLiveData = new MutableLiveData<>();

    public LiveData<List<Offer>> getOffers() {
        return listMutableLiveData;
    }

    public void getOffersRepo(Context context) {
        // The request is sent with an empty object as its body and runs asynchronously; the result
        // arrives in one of the two callbacks below.
        ServiceBuilder.getRouter(context).getOffers(new Object()).enqueue(new Callback<Result<List<Offer>>>() {
            @Override
            public void onResponse(Call<Result<List<Offer>>> call, Response<Result<List<Offer>>> response) {
                if (response.isSuccessful()) {
                    // postValue hands the list to the main thread, so observers are updated
                    // wherever this callback runs; if two posts happen before delivery, only the
                    // later list is dispatched.
                    listMutableLiveData.postValue(response.body().getResult());
                } else {
                    try {
                        // Error bodies are expected as {"error":{"message":..,"details":..}}; any
                        // other shape throws JSONException and the toast shows the HTTP status
                        // text.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        String msg = jObjError.getJSONObject("error").getString("message");
                        // The details line is appended only when present and not the literal text
                        // "null"; getString throws if the key is missing, and the catch shows the
                        // HTTP status text.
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
            public void onFailure(Call<Result<List<Offer>>> call, Throwable t) {
                // Transport and conversion failures end here with a long toast of the exception
                // message, and the LiveData keeps its previous value.
                Toasty.error(context, t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }
}
