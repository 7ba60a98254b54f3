package app.autoclick.upclicks.com.autoclick.Models.Requestes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson body asking for a password reset code for an e-mail address.
 */
public class ForgetPasswordRequest {
    @SerializedName("EmailAddress")
    @Expose
    private String emailAddress;

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }
}
