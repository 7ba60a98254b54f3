/*
 * Carries the three strings needed to reset a password: the account email, the reset code and the
 * new password. Gson writes them under capitalized keys, and nothing here checks that any of them
 * is non-empty.
 */
package app.autoclick.upclicks.com.autoclick.Models.Requestes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResetPasswordRequest {
    /**
     * The fields are package-private, so they can be reached from this package without the
     * accessors.
     */
    @SerializedName("EmailAddress")
    @Expose
    String EmailAddress;
    @SerializedName("PasswordResetCode")
    @Expose
    String PasswordResetCode;
    @SerializedName("NewPassword")
    @Expose
    String NewPassword;

    public String getEmailAddress() {
        return EmailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        EmailAddress = emailAddress;
    }

    public String getPasswordResetCode() {
        return PasswordResetCode;
    }

    public void setPasswordResetCode(String passwordResetCode) {
        PasswordResetCode = passwordResetCode;
    }

    public String getNewPassword() {
        return NewPassword;
    }

    public void setNewPassword(String newPassword) {
        NewPassword = newPassword;
    }
}
