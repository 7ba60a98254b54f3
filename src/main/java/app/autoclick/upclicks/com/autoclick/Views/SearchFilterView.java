/*
 * Reports either a chosen search keyword or a filter method picked by its int id.
 */
package app.autoclick.upclicks.com.autoclick.Views;

public interface SearchFilterView {
    void onSearchKeyWordSelected(String keyword);
    void onFilterMethodSelected(int id);
}
