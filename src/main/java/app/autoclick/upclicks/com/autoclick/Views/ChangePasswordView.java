/*
 * Callbacks for a password change: a success message, an error, or a progress flag.
 */
package app.autoclick.upclicks.com.autoclick.Views;

public interface ChangePasswordView {
    void onPasswordChanged(String message);
    void onPasswordChageError(String error);
    void changePasswordProgress(boolean show);
}
