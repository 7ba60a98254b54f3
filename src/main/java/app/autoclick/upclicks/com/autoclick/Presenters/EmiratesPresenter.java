/*
 * Fetches the list of emirates from the server for an EmiratesView. getEmirates builds the call
 * first, passing a new plain Object as the router method's argument, then shows progress and
 * enqueues. Either callback clears progress before delivering the Emirate list or one error
 * string.
 */
package app.autoclick.upclicks.com.autoclick.Presenters;

import android.content.Context;

import app.autoclick.upclicks.com.autoclick.Models.Responses.Emirate;
import app.autoclick.upclicks.com.autoclick.Models.Responses.Result;
import app.autoclick.upclicks.com.autoclick.Views.EmiratesView;
import app.autoclick.upclicks.com.autoclick.WebServices.ServiceBuilder;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmiratesPresenter {
    public static void getEmirates(Context context, final EmiratesView view){

        // Creating the Retrofit call sends nothing, and the request only starts at enqueue, so
        // building it before showing progress is harmless.
        Call<Result<List<Emirate>>> call = ServiceBuilder.getRouter(context).getEmirates(new Object());
        view.GetEmiratesProgress(true);
        call.enqueue(new Callback<Result<List<Emirate>>>() {
            @Override
            public void onResponse(Call<Result<List<Emirate>>> call, Response<Result<List<Emirate>>> response) {
                view.GetEmiratesProgress(false);
                if(response.isSuccessful()){
                    // Only a 2xx response reaches here, and the list is taken from the Result
                    // wrapper.
                    view.onGetEmirates(response.body().getResult());
                }
                else {
                    try {
                        // Error parsing expects the {"error": {message, details}}; any other shape
                        // gives the view the HTTP status text.
                        JSONObject error = new JSONObject(response.errorBody().string());
                        String message = error.getJSONObject("error").getString("message");
                        // The comparison with the text "null" exists because org.json's getString
                        // returns that for a JSON null. With message "Error" and details "Service
                        // down" the view gets "Error\n Service down".
                        if (error.getJSONObject("error").getString("details") != null &&
                                !error.getJSONObject("error").getString("details").equals("null")) {
                            message += "\n " + error.getJSONObject("error").getString("details");
                        }

                        view.onGetEmiratesError(message);

                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        view.onGetEmiratesError(response.message());
                    }

                }
            }

            @Override
            public void onFailure(Call<Result<List<Emirate>>> call, Throwable t) {
                view.GetEmiratesProgress(false);
                // Network-level failures report the throwable's message, which can be null.
                view.onGetEmiratesError(t.getMessage());
            }
        });
    }
}
