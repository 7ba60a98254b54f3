/*
 * Login callbacks: a progress flag, a failure with a message and an int type, or a token.
 */
package app.autoclick.upclicks.com.autoclick.Views;

public interface LoginView {
    void showProgressDialog(boolean show);
    void onLoginNotSucsess(String error, int type);
    void onLoginSucsess(String token);
}
