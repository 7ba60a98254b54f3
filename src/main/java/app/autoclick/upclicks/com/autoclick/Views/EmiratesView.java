/*
 * Callbacks that deliver a list of Emirate, an error message, or a progress on/off flag.
 */
package app.autoclick.upclicks.com.autoclick.Views;

import app.autoclick.upclicks.com.autoclick.Models.Responses.Emirate;

import java.util.List;

public interface EmiratesView {
    void onGetEmirates(List<Emirate> models);
    void onGetEmiratesError(String error);
    void GetEmiratesProgress(boolean show);
}
