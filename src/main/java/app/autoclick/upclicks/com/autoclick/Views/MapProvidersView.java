/*
 * Callbacks for providers shown on a map: a progress flag, a list of ProviderModel, or an error
 * message.
 */
package app.autoclick.upclicks.com.autoclick.Views;

import app.autoclick.upclicks.com.autoclick.Models.Responses.ProviderModel;

import java.util.List;

public interface MapProvidersView {
    void showProvidersMapProgressDialog(boolean show);
    void onGetMapProviders(List<ProviderModel> models);
    void onMapProvidersResponseNotSucess(String error);
}
