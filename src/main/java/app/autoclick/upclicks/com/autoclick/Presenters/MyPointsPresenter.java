/*
 * Fetches the points value from the router's getMyPoints call and gives it to a MyPointsView as a
 * string. getPoints shows progress and enqueues the call, and both callbacks hide progress before
 * delivering the result or an error message.
 */
package app.autoclick.upclicks.com.autoclick.Presenters;

import android.content.Context;

import app.autoclick.upclicks.com.autoclick.Models.Responses.Result;
import app.autoclick.upclicks.com.autoclick.Views.MyPointsView;
import app.autoclick.upclicks.com.autoclick.WebServices.ServiceBuilder;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyPointsPresenter {
    public static void getPoints(Context context, final MyPointsView view){
        view.getPointsProgress(true);
        ServiceBuilder.getRouter(context).getMyPoints().enqueue(new Callback<Result<String>>() {
            @Override
            public void onResponse(Call<Result<String>> call, Response<Result<String>> response) {
                view.getPointsProgress(false);
                if(response.isSuccessful()){
                    // The points arrive as the Result's string, not a number, and any parsing is
                    // left to the view.
                    view.onGetPoints(response.body().getResult());
                }
                else{
                    try {
                        // The error body is expected as {"error": {"message", "details"}}. If
                        // reading or parsing fails, the view gets the HTTP status text instead.
                        JSONObject error = new JSONObject(response.errorBody().string());
                        String message = error.getJSONObject("error").getString("message");
                        // A JSON null details reads back as "null" and is skipped. Otherwise it is
                        // appended after a newline and a space.
                        if (error.getJSONObject("error").getString("details") != null &&
                                !error.getJSONObject("error").getString("details").equals("null")) {
                            message += "\n " + error.getJSONObject("error").getString("details");
                        }
                        view.onGetPointsError(message);
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        view.onGetPointsError(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<Result<String>> call, Throwable t) {
                view.getPointsProgress(false);
                // On a failure without an HTTP reply, the throwable's message goes to the view.
                view.onGetPointsError(t.getMessage());
            }
        });
    }
}
