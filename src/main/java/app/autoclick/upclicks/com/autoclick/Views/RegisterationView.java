/*
 * Registration callbacks: the auth token on success, an error message, or a progress flag.
 */
package app.autoclick.upclicks.com.autoclick.Views;

public interface RegisterationView {
    void onRegisterNewAccount(String authToken);
    void onRegisterationNotSucsess(String errorMessage);
    void showProgressDialog(boolean show);
}
