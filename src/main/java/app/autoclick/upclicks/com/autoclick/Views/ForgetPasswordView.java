/*
 * Callbacks for requesting a reset code: a message, an error, or a progress flag.
 */
package app.autoclick.upclicks.com.autoclick.Views;

public interface ForgetPasswordView {
    void onGetCode(String message);
    void onGetCodeError(String error);
    void getCodeProgress(boolean show);
}
