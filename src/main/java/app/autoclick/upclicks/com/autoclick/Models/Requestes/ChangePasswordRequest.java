/*
 * Carries the current and the new password under CurrentPassword and NewPassword; with setters
 * only, it is filled by the caller and read just by Gson.
 */
package app.autoclick.upclicks.com.autoclick.Models.Requestes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson body for changing the signed-in member's password.
 */
public class ChangePasswordRequest {
    @SerializedName("CurrentPassword")
    @Expose
    private String currentPassword;
    @SerializedName("NewPassword")
    @Expose
    private String newPassword;

    /**
     * Values are stored as given, with no checks here.
     */
    public void setCurrentPassword(String currentPassword) {
        this.currentPassword = currentPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
