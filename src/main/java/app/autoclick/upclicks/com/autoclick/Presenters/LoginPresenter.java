/*
 * Signs a user in, either with credentials or through an external login request, and reports to a
 * LoginView. Both methods show the progress dialog, enqueue the router call and hide the dialog in
 * the callback. They then call onLoginSucsess with the server's result string or onLoginNotSucsess
 * with a message and code. On success they also post a LoginAuthorizationEvent on the default
 * EventBus, so subscribers learn of the sign-in without holding the view. Only externalLogin reads
 * an error code from the server, and every other failure passes code 0.
 */
package app.autoclick.upclicks.com.autoclick.Presenters;

import android.content.Context;

import app.autoclick.upclicks.com.autoclick.Events.LoginAuthorizationEvent;
import app.autoclick.upclicks.com.autoclick.Models.Requestes.ExternalLoginRequest;
import app.autoclick.upclicks.com.autoclick.Models.Requestes.LoginRequest;
import app.autoclick.upclicks.com.autoclick.Models.Responses.Result;
import app.autoclick.upclicks.com.autoclick.Views.LoginView;
import app.autoclick.upclicks.com.autoclick.WebServices.ServiceBuilder;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginPresenter {

    /**
     * Credential login. Every error path here reports code 0, because the error body's code field
     * is not read.
     */
    public static void login(Context context, LoginRequest loginRequest,final LoginView loginView){
        loginView.showProgressDialog(true);
        ServiceBuilder.getRouter(context).login(loginRequest).enqueue(new Callback<Result<String>>() {
            @Override
            public void onResponse(Call<Result<String>> call, Response<Result<String>> response) {
                loginView.showProgressDialog(false);
                if(response.isSuccessful()){
                    // onLoginSucsess runs before the event is posted, so the view handles the
                    // result string first.
                    loginView.onLoginSucsess(response.body().getResult());

                    // notify subscribers that the user is now authorized
                    EventBus.getDefault().post(new LoginAuthorizationEvent(true,""));

                }
                else{
                    try {
                        // The error body must match {"error": {"message", "details"}}; otherwise
                        // the view gets the HTTP status text with code 0.
                        JSONObject error = new JSONObject(response.errorBody().string());
                        String message = error.getJSONObject("error").getString("message");
                        // Only a real details value is appended. Message "Wrong password" with
                        // details "3 tries left" becomes "Wrong password\n 3 tries left", while a
                        // JSON null, read back as "null", adds nothing.
                        if (error.getJSONObject("error").getString("details") != null &&
                                !error.getJSONObject("error").getString("details").equals("null")) {
                            message += "\n " + error.getJSONObject("error").getString("details");
                        }
                        loginView.onLoginNotSucsess(message, 0);
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        loginView.onLoginNotSucsess(response.message(), 0);
                    }
                }
            }

            @Override
            public void onFailure(Call<Result<String>> call, Throwable t) {
                loginView.showProgressDialog(false);
                // Transport failures carry no server code, so 0 is passed along with the
                // throwable's message.
                loginView.onLoginNotSucsess(t.getMessage(), 0);
            }
        });
    }
    /**
     * Same flow as login, except that the request is an ExternalLoginRequest and the error body's
     * code field is passed on to the view.
     */
    public static void externalLogin(Context context, ExternalLoginRequest loginRequest, final LoginView loginView){
        loginView.showProgressDialog(true);
        ServiceBuilder.getRouter(context).ExtrnalLogin(loginRequest).enqueue(new Callback<Result<String>>() {
            @Override
            public void onResponse(Call<Result<String>> call, Response<Result<String>> response) {
                loginView.showProgressDialog(false);
                if(response.isSuccessful()){
                    // Success handling matches login: the result string goes to the view, then the
                    // authorization event is posted.
                    loginView.onLoginSucsess(response.body().getResult());
                    // notify subscribers that the user is now authorized
                    EventBus.getDefault().post(new LoginAuthorizationEvent(true,""));

                }
                else{
                    try {
                        JSONObject error = new JSONObject(response.errorBody().string());
                        String message = error.getJSONObject("error").getString("message");
                        // getInt throws JSONException if "code" is missing or not numeric, and
                        // then the view gets the HTTP status text with code 0, as on a failure.
                        int code = error.getJSONObject("error").getInt("code");
                        if (error.getJSONObject("error").getString("details") != null &&
                                !error.getJSONObject("error").getString("details").equals("null")) {
                            message += "\n " + error.getJSONObject("error").getString("details");
                        }
                        // Example: {"error":{"message":"Not registered","code":5,"details":null}}
                        // leads to onLoginNotSucsess("Not registered", 5).
                        loginView.onLoginNotSucsess(message, code);
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        loginView.onLoginNotSucsess(response.message(), 0);
                    }
                }
            }

            @Override
            public void onFailure(Call<Result<String>> call, Throwable t) {
                loginView.showProgressDialog(false);
                // As in login, a failure with no HTTP response reports code 0.
                loginView.onLoginNotSucsess(t.getMessage(), 0);
            }
        });
    }
}
