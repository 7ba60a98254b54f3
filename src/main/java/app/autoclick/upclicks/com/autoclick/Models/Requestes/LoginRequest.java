/*
 * Holds the e-mail and password under EmailAddress and Password; AccountTest.signsIn fills it the
 * same way and sends it straight through the router's login call to test a password.
 */
package app.autoclick.upclicks.com.autoclick.Models.Requestes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson body of a sign-in with e-mail and password.
 */
public class LoginRequest {
    @SerializedName("EmailAddress")
    @Expose
    private String emailAddress;
    @SerializedName("Password")
    @Expose
    private String password;

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
