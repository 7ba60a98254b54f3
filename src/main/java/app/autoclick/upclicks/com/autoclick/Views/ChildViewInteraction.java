/*
 * Callbacks for category navigation: one receives a picked ChildCategory, the other a
 * CategoriesResponse whose children were loaded.
 */
package app.autoclick.upclicks.com.autoclick.Views;

import app.autoclick.upclicks.com.autoclick.Models.Responses.ServicesModel.CategoriesResponse;
import app.autoclick.upclicks.com.autoclick.Models.Responses.ServicesModel.ChildCategory;

public interface ChildViewInteraction {
    void onChildSelected(ChildCategory model);
    void onGetCategoryChilds(CategoriesResponse model);
}
