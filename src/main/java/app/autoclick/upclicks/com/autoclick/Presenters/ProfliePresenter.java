/*
 * Reads and updates the user profile on the server. getProfile enqueues through a CCallback and
 * makes no progress calls. Its onUnauthenticated hook sends that case to the view's
 * onUserUnauthenticated, apart from the ordinary errors that go to onError. updateProfile sends a
 * Profile with a plain Retrofit Callback and shows progress while it runs. It reports the result
 * string to onProfileUpdated, or errors to onErorr, on an UpdateProfileView.
 */
package app.autoclick.upclicks.com.autoclick.Presenters;

import android.content.Context;

import app.autoclick.upclicks.com.autoclick.Models.Responses.Profile;
import app.autoclick.upclicks.com.autoclick.Models.Responses.Result;
import app.autoclick.upclicks.com.autoclick.Views.ProfileView;
import app.autoclick.upclicks.com.autoclick.Views.UpdateProfileView;
import app.autoclick.upclicks.com.autoclick.WebServices.CCallback;
import app.autoclick.upclicks.com.autoclick.WebServices.ServiceBuilder;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfliePresenter {
    public static void getProfile(Context context, final ProfileView view){
        ServiceBuilder.getRouter(context).getProfile().enqueue(new CCallback<Result<Profile>>() {
            @Override
            public void onUnauthenticated(String message) {
                // The unauthenticated message goes straight to the view, with no error-body
                // parsing.
                view.onUserUnauthenticated(message);
            }

            @Override
            public void onResponse(Call<Result<Profile>> call, Response<Result<Profile>> response, boolean isAuthenticated) {

                // Only a 2xx response is unwrapped into a Profile for the view.
                if(response.isSuccessful()){
                    view.onGetProfileData(response.body().getResult());
                }
                else{
                    try {
                        // The error body is parsed as {"error": {message, details}}; read or parse
                        // failures give the view the HTTP status text.
                        JSONObject error = new JSONObject(response.errorBody().string());
                        String message = error.getJSONObject("error").getString("message");
                        // Message "Invalid request" with details "Missing field" becomes "Invalid
                        // request\n Missing field". A JSON null details reads back as "null" and
                        // is skipped.
                        if (error.getJSONObject("error").getString("details") != null &&
                                !error.getJSONObject("error").getString("details").equals("null")) {
                            message += "\n " + error.getJSONObject("error").getString("details");
                        }
                        view.onError(message);
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        view.onError(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<Result<Profile>> call, Throwable t) {
                // Transport failures go to onError with the throwable's message.
                view.onError(t.getMessage());
            }
        });
    }
    /**
     * Sends the given Profile through the router's updateProfile call, with progress shown around
     * the request.
     */
    public static void updateProfile(Context context, Profile profile, final UpdateProfileView view){
        view.showProgress(true);
        ServiceBuilder.getRouter(context).updateProfile(profile).enqueue(new Callback<Result<String>>() {
            @Override
            public void onResponse(Call<Result<String>> call, Response<Result<String>> response) {
                view.showProgress(false);
                if(response.isSuccessful()){
                    // The server replies with a result string, not with the updated Profile.
                    view.onProfileUpdated(response.body().getResult());
                }else{
                    try {
                        // Same error parsing as getProfile; if parsing fails, onErorr gets the
                        // HTTP status text.
                        JSONObject error = new JSONObject(response.errorBody().string());
                        String message = error.getJSONObject("error").getString("message");
                        // Details that read as "null" are skipped. Otherwise "Invalid email" plus
                        // "Bad format" gives "Invalid email\n Bad format".
                        if (error.getJSONObject("error").getString("details") != null &&
                                !error.getJSONObject("error").getString("details").equals("null")) {
                            message += "\n " + error.getJSONObject("error").getString("details");
                        }
                        view.onErorr(message);
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        view.onErorr(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<Result<String>> call, Throwable t) {
                view.showProgress(false);
                // Progress is hidden before the failure is reported, as in onResponse.
                view.onErorr(t.getMessage());
            }
        });
    }
}
