/*
 * Callbacks for a single provider: its ProviderModel, a progress on/off flag, or an error message.
 */
package app.autoclick.upclicks.com.autoclick.Views;

import app.autoclick.upclicks.com.autoclick.Models.Responses.ProviderModel;

public interface ProviderDeatilsView {
    void onGetProviderDetails(ProviderModel provider);
    void providerDetailsProgress(boolean show);
    void onGetProviderDetailsError(String error);
}
