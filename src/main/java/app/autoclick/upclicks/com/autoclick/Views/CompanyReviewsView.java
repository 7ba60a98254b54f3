/*
 * Callbacks that deliver a company's reviews as a list of Comment, an error message, or a progress
 * flag.
 */
package app.autoclick.upclicks.com.autoclick.Views;

import app.autoclick.upclicks.com.autoclick.Models.Responses.Comment;

import java.util.List;

public interface CompanyReviewsView {
    void onGetReviews(List<Comment> reviews);
    void onGetReviewsError(String error);
    void getReviewsProgress(boolean show);
}
