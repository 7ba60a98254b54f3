/*
 * Review submission callbacks: a String response, an error message, or a progress flag.
 */
package app.autoclick.upclicks.com.autoclick.Views;

public interface ReviewView {
    void onReviewAdded(String response);
    void onReviewAddedError(String error);
    void addingReviewProgress(boolean show);
}
