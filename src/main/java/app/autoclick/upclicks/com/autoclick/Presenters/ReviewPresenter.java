/*
 * Uploads a review as a multipart request, made of form fields in a map of RequestBody parts plus
 * one file part, and reports the outcome to the review view. Progress is turned on before the call
 * is queued and off at the top of each callback. The view then gets the String result on success.
 * Otherwise it gets error text taken from the JSON error body, the HTTP status text or the
 * throwable's message.
 */
package app.autoclick.upclicks.com.autoclick.Presenters;

import android.content.Context;

import app.autoclick.upclicks.com.autoclick.Models.Responses.Result;
import app.autoclick.upclicks.com.autoclick.Views.ReviewView;
import app.autoclick.upclicks.com.autoclick.WebServices.ServiceBuilder;

import java.io.IOException;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReviewPresenter {

    /**
     * The data map and img part go to the router unchanged, so the caller must build the parts and
     * their names.
     */
    public static void addReview(Context context, Map<String, RequestBody> data, MultipartBody.Part img, final ReviewView reviewView) {
        reviewView.addingReviewProgress(true);
        ServiceBuilder.getRouter(context).addReview(data, img).enqueue(new Callback<Result<String>>() {
            @Override
            public void onResponse(Call<Result<String>> call, Response<Result<String>> response) {
                reviewView.addingReviewProgress(false);
                if (response.isSuccessful()) {
                    // Only the String from the Result envelope reaches onReviewAdded.
                    reviewView.onReviewAdded(response.body().getResult());
                } else {
                    try {
                        JSONObject errorObject = new JSONObject(response.errorBody().string());
                        String errorMessage = errorObject.getJSONObject("error").getString("message");
                        // A missing "details" key throws, and onReviewAddedError gets the HTTP
                        // status text. The text "null" stands for JSON null and is not appended.
                        if (errorObject.getJSONObject("error").getString("details") != null && !errorObject.getJSONObject("error").getString("details").equals("null")) {
                            // Example: a message of "Rejected" plus details of "Rating required"
                            // gives "Rejected\n Rating required".
                            errorMessage += "\n " + errorObject.getJSONObject("error").getString("details");
                        }
                        reviewView.onReviewAddedError(errorMessage);
                    } catch (IOException | JSONException e) {
                        // An IO or parse failure here gives the view the HTTP status text; the
                        // progress is already off.
                        e.printStackTrace();
                        reviewView.onReviewAddedError(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<Result<String>> call, Throwable t) {
                reviewView.addingReviewProgress(false);
                // A network failure clears progress and then reports t.getMessage() through the
                // same error method as a server rejection.
                reviewView.onReviewAddedError(t.getMessage());
            }
        });
    }
}
