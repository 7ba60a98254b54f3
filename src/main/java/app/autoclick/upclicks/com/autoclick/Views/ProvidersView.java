/*
 * Callbacks for the provider list: a progress flag, a list of ProviderModel, or an error message.
 */
package app.autoclick.upclicks.com.autoclick.Views;

import app.autoclick.upclicks.com.autoclick.Models.Responses.ProviderModel;

import java.util.List;

public interface ProvidersView {
    void showProgressDialog(boolean show);
    void onGetProviders(List<ProviderModel> providersList);
    void onResponseNotSucess(String error);
}
