/*
 * Submits a new-account request and reports the result to the registration view. The progress
 * dialog is shown before the call is queued and hidden first in both callbacks. After that, the
 * view gets either the String result on success or a single error text through
 * onRegisterationNotSucsess. That text is used whether the server rejected the request or the call
 * itself failed.
 */
package app.autoclick.upclicks.com.autoclick.Presenters;

import android.content.Context;

import app.autoclick.upclicks.com.autoclick.Models.Requestes.AccountRequest;
import app.autoclick.upclicks.com.autoclick.Models.Responses.Result;
import app.autoclick.upclicks.com.autoclick.Views.RegisterationView;
import app.autoclick.upclicks.com.autoclick.WebServices.ServiceBuilder;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterPresenter {

    public static void registerNewAccount(Context context, AccountRequest request,final RegisterationView registerationView){
        registerationView.showProgressDialog(true);
        ServiceBuilder.getRouter(context).signUp(request).enqueue(new Callback<Result<String>>() {
            @Override
            public void onResponse(Call<Result<String>> call, Response<Result<String>> response) {
                registerationView.showProgressDialog(false);
                if (response.isSuccessful()) {
                    // Only the String inside the Result envelope reaches the view.
                    registerationView.onRegisterNewAccount(response.body().getResult());
                }else {
                    try {
                        JSONObject errorObject = new JSONObject(response.errorBody().string());
                        String errorMessage = errorObject.getJSONObject("error").getString("message");
                        if (errorObject.getJSONObject("error").getString("details") != null && !errorObject.getJSONObject("error").getString("details").equals("null")) {
                            // Example: with a message of "Failed" and details of "Email already
                            // used", the view gets "Failed\n Email already used".
                            errorMessage += "\n " + errorObject.getJSONObject("error").getString("details");
                        }
                        // This is reached only when the error body parses and has both "message"
                        // and "details". Otherwise the catch below passes the HTTP status text.
                        registerationView.onRegisterationNotSucsess(errorMessage);
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        registerationView.onRegisterationNotSucsess(response.message());
                    }

                }
            }

            @Override
            public void onFailure(Call<Result<String>> call, Throwable t) {
                registerationView.showProgressDialog(false);
                // A transport failure, such as having no connection, passes the throwable's
                // message through the same method as a server rejection. The view therefore cannot
                // tell the two apart by which method is called.
                registerationView.onRegisterationNotSucsess(t.getMessage());
            }
        });

    }
}
