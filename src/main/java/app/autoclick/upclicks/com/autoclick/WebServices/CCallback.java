package app.autoclick.upclicks.com.autoclick.WebServices;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback that reports an unauthenticated call (HTTP 401) apart, with the server's message, and
 * hands every other response on to the three-argument onResponse.
 */
public abstract class CCallback<T> implements Callback<T> {
    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.code() == 401) {
            String message = response.message();
            try {
                message = new JSONObject(response.errorBody().string()).getJSONObject("error").getString("message");
            } catch (Exception ignore) {
            }
            onUnauthenticated(message);
        } else {
            onResponse(call, response, true);
        }
    }

    public abstract void onUnauthenticated(String message);

    public abstract void onResponse(Call<T> call, Response<T> response, boolean isAuthenticated);
}
