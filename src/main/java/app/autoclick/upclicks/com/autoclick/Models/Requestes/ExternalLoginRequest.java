/*
 * Carries the identity details of a login made through an outside provider: the provider name, the
 * key that provider issued, an email, a display name and a phone number. Each value is set and
 * read as a plain string, and Gson writes it under the capitalized key in its @SerializedName.
 */
package app.autoclick.upclicks.com.autoclick.Models.Requestes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExternalLoginRequest {
    /**
     * The fields are package-private, so classes in this package can read or write them without
     * going through the accessors.
     */
    @SerializedName("LoginProvider")
    @Expose
    String LoginProvider;
    @SerializedName("ProviderKey")
    @Expose
    String ProviderKey;
    @SerializedName("EmailAddress")
    @Expose
    String EmailAddress;
    @SerializedName("Name")
    @Expose
    String Name;
    @SerializedName("PhoneNumber")
    @Expose
    String PhoneNumber;

    public String getLoginProvider() {
        return LoginProvider;
    }

    public void setLoginProvider(String loginProvider) {
        LoginProvider = loginProvider;
    }

    public String getProviderKey() {
        return ProviderKey;
    }

    public void setProviderKey(String providerKey) {
        ProviderKey = providerKey;
    }

    public String getEmailAddress() {
        return EmailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        EmailAddress = emailAddress;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }
}
