/*
 * Device registration callbacks: a Boolean result on success, or an error message.
 */
package app.autoclick.upclicks.com.autoclick.Views;

public interface RigesterDeviceCallback {
    void onDeviceRegisterSucsess(Boolean data);
    void onDeviceRegisterError(String error);
}
