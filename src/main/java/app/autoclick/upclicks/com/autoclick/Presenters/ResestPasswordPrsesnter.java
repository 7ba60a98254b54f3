/*
 * Runs the two server steps of password recovery: getCode sends a forgot-password request, and
 * reset sends the reset request. Each method switches its own view's progress on, queues the call
 * through the router from ServiceBuilder, and switches progress off first in every callback. A
 * success hands the String from the Result envelope to the view. An HTTP error becomes a message
 * read from the JSON error body, and a transport failure passes the throwable's message. Nothing
 * in this class links the two steps, so the caller decides when to call reset.
 */
package app.autoclick.upclicks.com.autoclick.Presenters;

import android.content.Context;

import app.autoclick.upclicks.com.autoclick.Models.Requestes.ForgetPasswordRequest;
import app.autoclick.upclicks.com.autoclick.Models.Requestes.ResetPasswordRequest;
import app.autoclick.upclicks.com.autoclick.Models.Responses.Result;
import app.autoclick.upclicks.com.autoclick.Views.ForgetPasswordView;
import app.autoclick.upclicks.com.autoclick.Views.RestPasswordView;
import app.autoclick.upclicks.com.autoclick.WebServices.ServiceBuilder;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResestPasswordPrsesnter {

    /**
     * Progress is tracked through getCodeProgress, which is separate from reset's
     * resetPasswordProgress, so each step drives its own indicator.
     */
    public static void getCode(Context context, ForgetPasswordRequest request, final ForgetPasswordView forgetPasswordView){
        forgetPasswordView.getCodeProgress(true);
        ServiceBuilder.getRouter(context).forgetPassword(request).enqueue(new Callback<Result<String>>() {
            @Override
            public void onResponse(Call<Result<String>> call, Response<Result<String>> response) {
                forgetPasswordView.getCodeProgress(false);
                // The String result is passed on as received, with no check of its content.
                if (response.isSuccessful())
                    forgetPasswordView.onGetCode(response.body().getResult());
                else {
                    try {
                        JSONObject errorObject = new JSONObject(response.errorBody().string());
                        String errorMessage = errorObject.getJSONObject("error").getString("message");
                        // getString throws when "details" is absent, and onGetCodeError gets the
                        // HTTP status text. A JSON null reads as the text "null" and is left out.
                        if (errorObject.getJSONObject("error").getString("details") != null && !errorObject.getJSONObject("error").getString("details").equals("null")) {
                            // Example: a message of "Invalid email" with details of "No account
                            // found" reaches the view as "Invalid email\n No account found".
                            errorMessage += "\n " + errorObject.getJSONObject("error").getString("details");
                        }
                        forgetPasswordView.onGetCodeError(errorMessage);
                    } catch (IOException | JSONException e) {
                        // Parse and read failures give the view the HTTP status text.
                        e.printStackTrace();
                        forgetPasswordView.onGetCodeError(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<Result<String>> call, Throwable t) {
                forgetPasswordView.getCodeProgress(false);
                // A failure before any response arrives, such as a lost network, still clears
                // progress first and then reports t.getMessage().
                forgetPasswordView.onGetCodeError(t.getMessage());
            }
        });

    }

    /**
     * reset takes its own request type and view. It shares only the queue-and-report pattern with
     * getCode.
     */
    public static void reset(Context context, ResetPasswordRequest request, final RestPasswordView restPasswordView){
        restPasswordView.resetPasswordProgress(true);
        ServiceBuilder.getRouter(context).resetPasswordResponse(request).enqueue(new Callback<Result<String>>() {
            @Override
            public void onResponse(Call<Result<String>> call, Response<Result<String>> response) {
                restPasswordView.resetPasswordProgress(false);
                // onPasswordReseted receives the String from the envelope and nothing else from
                // the response.
                if (response.isSuccessful())
                    restPasswordView.onPasswordReseted(response.body().getResult());
                else {
                    try {
                        JSONObject errorObject = new JSONObject(response.errorBody().string());
                        String errorMessage = errorObject.getJSONObject("error").getString("message");
                        // As in getCode, "details" must be present for the server's message to
                        // reach the view, and the text "null" is treated as no details.
                        if (errorObject.getJSONObject("error").getString("details") != null && !errorObject.getJSONObject("error").getString("details").equals("null")) {
                            errorMessage += "\n " + errorObject.getJSONObject("error").getString("details");
                        }
                        restPasswordView.onPasswordResetError(errorMessage);
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        // The view gets the HTTP status text when no readable JSON error with both
                        // fields is present.
                        restPasswordView.onPasswordResetError(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<Result<String>> call, Throwable t) {
                restPasswordView.resetPasswordProgress(false);
                // Progress is cleared before the error, just as in the response path.
                restPasswordView.onPasswordResetError(t.getMessage());
            }
        });

    }

}
