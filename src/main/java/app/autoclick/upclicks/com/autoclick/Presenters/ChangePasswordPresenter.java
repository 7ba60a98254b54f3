/*
 * Sends a password-change request to the server and reports the outcome to a ChangePasswordView.
 * changePassword shows progress and enqueues the router's changePassword call with the caller's
 * request. The callback hides progress first on both the response and failure paths, then passes
 * on the result string or an error message.
 */
package app.autoclick.upclicks.com.autoclick.Presenters;

import android.content.Context;

import app.autoclick.upclicks.com.autoclick.Models.Requestes.ChangePasswordRequest;
import app.autoclick.upclicks.com.autoclick.Models.Responses.Result;
import app.autoclick.upclicks.com.autoclick.Views.ChangePasswordView;
import app.autoclick.upclicks.com.autoclick.WebServices.ServiceBuilder;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordPresenter {
    public static void changePassword(Context context, ChangePasswordRequest changePasswordRequest, final ChangePasswordView view){
        view.changePasswordProgress(true);
        ServiceBuilder.getRouter(context).changePassword(changePasswordRequest).enqueue(new Callback<Result<String>>() {
            @Override
            public void onResponse(Call<Result<String>> call, Response<Result<String>> response) {
                view.changePasswordProgress(false);
                // On HTTP 2xx the server's result string goes to onPasswordChanged, and any other
                // status takes the error-body branch.
                if(response.isSuccessful()){
                    view.onPasswordChanged(response.body().getResult());
                }
                else{
                    try {
                        JSONObject error = new JSONObject(response.errorBody().string());
                        String message = error.getJSONObject("error").getString("message");
                        // A details value of "Too short" turns message "Invalid password" into
                        // "Invalid password\n Too short". A JSON null details reads back as the
                        // text "null" and is skipped.
                        if (error.getJSONObject("error").getString("details") != null &&
                                !error.getJSONObject("error").getString("details").equals("null")) {
                            message += "\n " + error.getJSONObject("error").getString("details");
                        }
                        // If the error body fails to parse, the view gets the HTTP status text
                        // instead.
                        view.onPasswordChageError(message);
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        view.onPasswordChageError(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<Result<String>> call, Throwable t) {
                // No HTTP response arrived, so the throwable's message, possibly null, is the only
                // error text.
                view.changePasswordProgress(false);
                view.onPasswordChageError(t.getMessage());
            }
        });
    }
}
