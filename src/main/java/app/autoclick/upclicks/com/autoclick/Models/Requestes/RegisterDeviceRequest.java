/*
 * Describes the device to register: a registration token plus the operating system type, its
 * version and the system language, all plain strings. Gson writes each under its capitalized key,
 * and the accessors only copy values in and out.
 */
package app.autoclick.upclicks.com.autoclick.Models.Requestes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterDeviceRequest {
    @SerializedName("RegistrationToken")
    @Expose

    private String registrationToken;
    /**
     * Accessor names such as getoSType follow the field names oSType and oSVersion letter for
     * letter.
     */
    @SerializedName("OSType")
    @Expose

    private String oSType;
    @SerializedName("OSVersion")
    @Expose

    private String oSVersion;
    @SerializedName("SystemLanguage")
    @Expose

    private String systemLanguage;

    public String getRegistrationToken() {
        return registrationToken;
    }

    public void setRegistrationToken(String registrationToken) {
        this.registrationToken = registrationToken;
    }

    public String getoSType() {
        return oSType;
    }

    public void setoSType(String oSType) {
        this.oSType = oSType;
    }

    public String getoSVersion() {
        return oSVersion;
    }

    public void setoSVersion(String oSVersion) {
        this.oSVersion = oSVersion;
    }

    public String getSystemLanguage() {
        return systemLanguage;
    }

    public void setSystemLanguage(String systemLanguage) {
        this.systemLanguage = systemLanguage;
    }
}
