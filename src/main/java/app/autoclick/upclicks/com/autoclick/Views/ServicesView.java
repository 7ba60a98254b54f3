/*
 * Callbacks for loading service categories: a progress flag, a list of CategoriesResponse, or an
 * error message.
 */
package app.autoclick.upclicks.com.autoclick.Views;

import app.autoclick.upclicks.com.autoclick.Models.Responses.ServicesModel.CategoriesResponse;

import java.util.List;

public interface ServicesView {
    void showProgressDialog(boolean show);
    void onGetServices(List<CategoriesResponse> categoriesList);
    void onResponseNotSucess(String errorMessage);
}
