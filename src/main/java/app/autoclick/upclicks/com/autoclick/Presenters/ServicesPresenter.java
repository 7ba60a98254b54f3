/*
 * Loads service categories for a request and reports them to the services view. The progress
 * dialog is shown before the call is queued and hidden first in both callbacks. On success the
 * view gets the list of CategoriesResponse taken from the Result envelope. Any other outcome,
 * whether a server error or a transport failure, goes to onResponseNotSucess as a single text.
 */
package app.autoclick.upclicks.com.autoclick.Presenters;

import android.content.Context;

import app.autoclick.upclicks.com.autoclick.Models.Requestes.ServicesRequest;
import app.autoclick.upclicks.com.autoclick.Models.Responses.Result;
import app.autoclick.upclicks.com.autoclick.Models.Responses.ServicesModel.CategoriesResponse;
import app.autoclick.upclicks.com.autoclick.Views.ServicesView;
import app.autoclick.upclicks.com.autoclick.WebServices.ServiceBuilder;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServicesPresenter {

    /**
     * The method returns as soon as the call is queued. The categories arrive later through the
     * callback, so the view methods are the only place the outcome shows up.
     */
    public static void getServices(Context context, ServicesRequest request,final ServicesView servicesView){
        servicesView.showProgressDialog(true);
        ServiceBuilder.getRouter(context).getServices(request).enqueue(new Callback<Result<List<CategoriesResponse>>>() {
            @Override
            public void onResponse(Call<Result<List<CategoriesResponse>>> call, Response<Result<List<CategoriesResponse>>> response) {
                servicesView.showProgressDialog(false);
                // The list is handed over as received, so an empty list still goes to
                // onGetServices and not to the error method.
                if (response.isSuccessful())
                    servicesView.onGetServices(response.body().getResult());
                else {
                    try {
                        JSONObject errorObject = new JSONObject(response.errorBody().string());
                        String errorMessage = errorObject.getJSONObject("error").getString("message");
                        // Both "error.message" and "error.details" must exist, or a JSONException
                        // sends the HTTP status text. The text "null" for details is left out.
                        if (errorObject.getJSONObject("error").getString("details") != null && !errorObject.getJSONObject("error").getString("details").equals("null")) {
                            // Example: a message of "Unavailable" with details of "Region not
                            // served" reaches the view as "Unavailable\n Region not served".
                            errorMessage += "\n " + errorObject.getJSONObject("error").getString("details");
                        }
                        servicesView.onResponseNotSucess(errorMessage);
                    } catch (IOException | JSONException e) {
                        // The dialog is already hidden; the view gets the HTTP status text.
                        e.printStackTrace();
                        servicesView.onResponseNotSucess(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<Result<List<CategoriesResponse>>> call, Throwable t) {
                // Like an HTTP error, a transport failure always reaches onResponseNotSucess.
                servicesView.showProgressDialog(false);
                servicesView.onResponseNotSucess(t.getMessage());
            }
        });
    }
}
