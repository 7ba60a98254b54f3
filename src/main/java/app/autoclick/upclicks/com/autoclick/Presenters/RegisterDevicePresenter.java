/*
 * Registers the device with the web service and reports only the outcome to the callback, with no
 * progress indicator at any point. The call is queued asynchronously through the router from
 * ServiceBuilder. A successful response delivers the Boolean from the Result envelope. An HTTP
 * error or a transport failure both end in onDeviceRegisterError, with a message built from the
 * JSON error body, the HTTP status text or the throwable.
 */
package app.autoclick.upclicks.com.autoclick.Presenters;

import android.content.Context;

import app.autoclick.upclicks.com.autoclick.Models.Requestes.RegisterDeviceRequest;
import app.autoclick.upclicks.com.autoclick.Models.Responses.Result;
import app.autoclick.upclicks.com.autoclick.Views.RigesterDeviceCallback;
import app.autoclick.upclicks.com.autoclick.WebServices.ServiceBuilder;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterDevicePresenter {

    public static void register(Context context, RegisterDeviceRequest request, final RigesterDeviceCallback callback){
        ServiceBuilder.getRouter(context).registerDevice(request).enqueue(new Callback<Result<Boolean>>() {
            @Override
            public void onResponse(Call<Result<Boolean>> call, Response<Result<Boolean>> response) {
                // The Boolean is passed as received, so a false result still arrives through
                // onDeviceRegisterSucsess and not through the error method.
                if (response.isSuccessful())
                    callback.onDeviceRegisterSucsess(response.body().getResult());
                else {
                    try {
                        JSONObject error = new JSONObject(response.errorBody().string());
                        String errorMessage = error.getJSONObject("error").getString("message");
                        // A missing "details" key throws JSONException, so the callback gets the
                        // HTTP status text. A JSON null reads as the text "null" and adds nothing.
                        if (error.getJSONObject("error").getString("details") != null && !error.getJSONObject("error").getString("details").equals("null")) {
                            // Example: a message of "Denied" with details of "Token missing"
                            // becomes "Denied\n Token missing".
                            errorMessage += "\n " + error.getJSONObject("error").getString("details");
                        }
                        callback.onDeviceRegisterError(errorMessage);
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        callback.onDeviceRegisterError(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<Result<Boolean>> call, Throwable t) {
                // Because this presenter shows no progress, nothing needs clearing before the
                // error is reported.
                callback.onDeviceRegisterError(t.getMessage());
            }
        });

    }
}
