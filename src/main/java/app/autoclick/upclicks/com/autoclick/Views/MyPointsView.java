/*
 * Points callbacks; the point balance arrives as a String, not as a number.
 */
package app.autoclick.upclicks.com.autoclick.Views;

public interface MyPointsView {
    void onGetPoints(String points);
    void onGetPointsError(String error);
    void getPointsProgress(boolean show);
}
