/*
 * Profile callbacks that keep an unauthenticated response apart from other errors and from the
 * loaded Profile.
 */
package app.autoclick.upclicks.com.autoclick.Views;

import app.autoclick.upclicks.com.autoclick.Models.Responses.Profile;

public interface ProfileView {
    void onUserUnauthenticated(String response);
    void onGetProfileData(Profile profile);
    void onError(String error);
}
