/*
 * Password reset callbacks: a progress flag, a String response, or an error message.
 */
package app.autoclick.upclicks.com.autoclick.Views;

public interface RestPasswordView {
    void resetPasswordProgress(boolean show);
    void onPasswordReseted(String response);
    void onPasswordResetError(String error);
}
