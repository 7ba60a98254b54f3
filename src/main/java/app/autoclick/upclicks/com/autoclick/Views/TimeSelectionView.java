/*
 * A single callback that hands back the chosen time as a String.
 */
package app.autoclick.upclicks.com.autoclick.Views;

public interface TimeSelectionView {
    void onTimeSelected(String time);
}
