/*
 * Profile update callbacks; the progress flag is a boxed Boolean, so it can be null.
 */
package app.autoclick.upclicks.com.autoclick.Views;

public interface UpdateProfileView {
    void showProgress(Boolean show);
    void onErorr(String error);
    void onProfileUpdated(String message);
}
