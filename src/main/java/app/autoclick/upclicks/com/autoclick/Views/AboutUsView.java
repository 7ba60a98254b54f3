/*
 * Callbacks that deliver an AboutAppModel, an error message, or a progress on/off flag.
 */
package app.autoclick.upclicks.com.autoclick.Views;

import app.autoclick.upclicks.com.autoclick.Models.Responses.AboutAppModel;

public interface AboutUsView {
    void onGetInfo(AboutAppModel app);
    void onGetInfoError(String error);
    void showGetInfoProgress(boolean show);
}
