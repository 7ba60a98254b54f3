/*
 * Loads provider data from the web service and passes the outcome to a view. One method fetches a
 * list of providers for a request, and the other fetches a single provider for a provider id and a
 * service id. Each method turns a progress indicator on, queues the call asynchronously through
 * the router from ServiceBuilder, and turns the indicator off at the top of every callback before
 * reporting. A success passes the body's result to the view. An HTTP error is turned into a
 * message from the server's JSON error object, and a transport failure passes the throwable's
 * message. The class holds no state, so calls may overlap, and each call reports only to the view
 * it was given.
 */
package app.autoclick.upclicks.com.autoclick.Presenters;

import android.content.Context;

import app.autoclick.upclicks.com.autoclick.Models.Requestes.ProviderRequest;
import app.autoclick.upclicks.com.autoclick.Models.Responses.ProviderModel;
import app.autoclick.upclicks.com.autoclick.Models.Responses.Result;
import app.autoclick.upclicks.com.autoclick.Views.ProviderDeatilsView;
import app.autoclick.upclicks.com.autoclick.Views.ProvidersView;
import app.autoclick.upclicks.com.autoclick.WebServices.ServiceBuilder;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProvidersPresenter {

    /**
     * Shows the progress dialog before the request is queued; every path out of the callbacks
     * hides it again, since the hide call comes before the branch.
     */
    public static void getProvidersList(Context context, ProviderRequest request, final ProvidersView providersView) {
        providersView.showProgressDialog(true);
        ServiceBuilder.getRouter(context).getProvidersList(request).enqueue(new Callback<Result<List<ProviderModel>>>() {
            @Override
            public void onResponse(Call<Result<List<ProviderModel>>> call, Response<Result<List<ProviderModel>>> response) {
                providersView.showProgressDialog(false);
                if (response.isSuccessful()) {
                    // getResult unwraps the Result envelope, so the view receives the list itself
                    // and never the wrapper.
                    providersView.onGetProviders(response.body().getResult());
                }else {
                    try {
                        JSONObject errorObject = new JSONObject(response.errorBody().string());
                        String errorMessage = errorObject.getJSONObject("error").getString("message");
                        // getString never returns null and throws JSONException when "details" is
                        // missing, so a missing key ends in the catch below, which sends the HTTP
                        // status text. A JSON null comes back as the text "null", which is why that
                        // literal is compared.
                        if (errorObject.getJSONObject("error").getString("details") != null && !errorObject.getJSONObject("error").getString("details").equals("null")) {
                            // Example: for the error body {"error":{"message":"Not
                            // found","details":"Provider inactive"}}, the view gets "Not found\n
                            // Provider inactive", with a space after the line break.
                            errorMessage += "\n " + errorObject.getJSONObject("error").getString("details");
                        }
                        providersView.onResponseNotSucess(errorMessage);
                    } catch (IOException | JSONException e) {
                        // On an unreadable or non-JSON error body the view gets the HTTP status
                        // text.
                        e.printStackTrace();
                        providersView.onResponseNotSucess(response.message());
                    }

                }
            }

            @Override
            public void onFailure(Call<Result<List<ProviderModel>>> call, Throwable t) {
                providersView.showProgressDialog(false);
                // The view receives t.getMessage() unchanged, and Throwable allows that to be
                // null.
                providersView.onResponseNotSucess(t.getMessage());
            }
        });
    }

    public static void getProviderDetails(Context context,String providerId,String serviceId, final ProviderDeatilsView view){
        // The two ids reach the router as a map under the keys "Id" and "ServiceId". HashMap
        // accepts null values, so a null id is stored as null and is not rejected here.
        HashMap<String,String> map = new HashMap<>();
        map.put("Id",providerId);
        map.put("ServiceId",serviceId);
        // Progress is switched on before enqueue, so the callback's providerDetailsProgress(false)
        // always comes after it.
        view.providerDetailsProgress(true);
        ServiceBuilder.getRouter(context).getProviderDetails(map).enqueue(new Callback<Result<ProviderModel>>() {
            @Override
            public void onResponse(Call<Result<ProviderModel>> call, Response<Result<ProviderModel>> response) {
                view.providerDetailsProgress(false);
                // Unlike the list call, success and error here go to separate detail methods,
                // onGetProviderDetails and onGetProviderDetailsError.
                if (response.isSuccessful())
                    view.onGetProviderDetails(response.body().getResult());
                else {
                    try {
                        JSONObject errorObject = new JSONObject(response.errorBody().string());
                        String errorMessage = errorObject.getJSONObject("error").getString("message");
                        // The parsing matches getProvidersList. Both error.message and
                        // error.details must exist, or the catch sends response.message(). Details
                        // equal to the text "null" are dropped.
                        if (errorObject.getJSONObject("error").getString("details") != null && !errorObject.getJSONObject("error").getString("details").equals("null")) {
                            errorMessage += "\n " + errorObject.getJSONObject("error").getString("details");
                        }
                        view.onGetProviderDetailsError(errorMessage);
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        view.onGetProviderDetailsError(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<Result<ProviderModel>> call, Throwable t) {
                view.providerDetailsProgress(false);
                // A transport failure also clears progress first, then reports through the same
                // error method as an HTTP error.
                view.onGetProviderDetailsError(t.getMessage());
            }
        });
    }

}
