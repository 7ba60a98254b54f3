/*
 * Loads review comments for a company and hands them to a CompanyReviewsView. getReviews passes
 * the caller's parameter map unchanged to the router's getCompanyReviews call. It marks progress
 * before enqueueing and clears it as the first step of each callback, then delivers either the
 * list of Comment objects or one error string.
 */
package app.autoclick.upclicks.com.autoclick.Presenters;

import android.content.Context;

import app.autoclick.upclicks.com.autoclick.Models.Responses.Comment;
import app.autoclick.upclicks.com.autoclick.Models.Responses.Result;
import app.autoclick.upclicks.com.autoclick.Views.CompanyReviewsView;
import app.autoclick.upclicks.com.autoclick.WebServices.ServiceBuilder;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CompanyReviewsPresenter {
    /**
     * The map's keys and values are chosen by the caller, and nothing here checks or adds to them.
     */
    public static void getReviews(Context context, HashMap params, final CompanyReviewsView view){
        view.getReviewsProgress(true);
        ServiceBuilder.getRouter(context).getCompanyReviews(params).enqueue(new Callback<Result<List<Comment>>>() {
            @Override
            public void onResponse(Call<Result<List<Comment>>> call, Response<Result<List<Comment>>> response) {
                view.getReviewsProgress(false);
                if(response.isSuccessful()){
                    // The list comes straight from Result.getResult, so an empty list reaches the
                    // view as it is.
                    view.onGetReviews(response.body().getResult());
                }
                else{
                    try {
                        // Expected error shape: {"error": {"message": ..., "details": ...}}; a
                        // missing key throws JSONException and the view gets the HTTP status text.
                        JSONObject error = new JSONObject(response.errorBody().string());
                        String message = error.getJSONObject("error").getString("message");
                        // details is appended after a newline and space only when it is a real
                        // value, so message "Not found" with details "Company 7" becomes "Not
                        // found\n Company 7".
                        if (error.getJSONObject("error").getString("details") != null &&
                                !error.getJSONObject("error").getString("details").equals("null")) {
                            message += "\n " + error.getJSONObject("error").getString("details");
                        }
                        view.onGetReviewsError(message);
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        view.onGetReviewsError(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<Result<List<Comment>>> call, Throwable t) {
                // Reached when the call never produced an HTTP response, and the view still gets
                // one error call after progress is cleared.
                view.getReviewsProgress(false);
                view.onGetReviewsError(t.getMessage());
            }
        });
    }
}
