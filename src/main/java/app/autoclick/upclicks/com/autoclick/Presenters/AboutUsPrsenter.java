/*
 * Fetches the app's about information from the server and reports it to an AboutUsView. getInfo
 * turns the view's progress on and enqueues the router's getAboutInfo call. Both callbacks turn
 * progress off first, then deliver either the unwrapped AboutAppModel or one error string.
 */
package app.autoclick.upclicks.com.autoclick.Presenters;

import android.content.Context;

import app.autoclick.upclicks.com.autoclick.Models.Responses.AboutAppModel;
import app.autoclick.upclicks.com.autoclick.Models.Responses.Result;
import app.autoclick.upclicks.com.autoclick.Views.AboutUsView;
import app.autoclick.upclicks.com.autoclick.WebServices.ServiceBuilder;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AboutUsPrsenter {
    public static void getInfo(Context context, final AboutUsView view){
        // Progress is shown before enqueue because enqueue returns at once and the reply arrives
        // later in the callback.
        view.showGetInfoProgress(true);
        ServiceBuilder.getRouter(context).getAboutInfo().enqueue(new Callback<Result<AboutAppModel>>() {
            @Override
            public void onResponse(Call<Result<AboutAppModel>> call, Response<Result<AboutAppModel>> response) {
                view.showGetInfoProgress(false);
                // isSuccessful covers HTTP 2xx codes, and only then is the body unwrapped through
                // Result.getResult.
                if(response.isSuccessful()){
                    view.onGetInfo(response.body().getResult());
                }
                else{
                    try {
                        // Error bodies are expected as {"error": {"message", "details"}}; a body
                        // in another shape throws JSONException and the view gets the HTTP status
                        // text instead.
                        JSONObject error = new JSONObject(response.errorBody().string());
                        String message = error.getJSONObject("error").getString("message");
                        // Android's org.json getString returns the text "null" for a JSON null, so
                        // that case is dropped. Details "Try later" with message "Server busy"
                        // gives "Server busy\n Try later", while a null details gives just "Server
                        // busy".
                        if (error.getJSONObject("error").getString("details") != null &&
                                !error.getJSONObject("error").getString("details").equals("null")) {
                            message += "\n " + error.getJSONObject("error").getString("details");
                        }
                        view.onGetInfoError(message);
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        view.onGetInfoError(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<Result<AboutAppModel>> call, Throwable t) {
                view.showGetInfoProgress(false);
                // A transport failure, such as no connection, lands here, and the view gets the
                // throwable's message, which may be null.
                view.onGetInfoError(t.getMessage());
            }
        });
    }
}
