/*
 * Holds the sign-up form as five private fields that Gson writes under capitalised keys; there are
 * only setters, so the caller fills it and Gson's serialization is its one reader.
 */
package app.autoclick.upclicks.com.autoclick.Models.Requestes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson body of a new account sign-up.
 */
public class AccountRequest {
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("EmailAddress")
    @Expose
    private String emailAddress;
    @SerializedName("Password")
    @Expose
    private String password;
    @SerializedName("PhoneNumber")
    @Expose
    private String phoneNumber;
    /**
     * Gender travels as text here, whereas Profile keeps gender as an Integer under the lower-case
     * key gender.
     */
    @SerializedName("Gender")
    @Expose
    private String gender;

    public void setName(String name) {
        this.name = name;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
