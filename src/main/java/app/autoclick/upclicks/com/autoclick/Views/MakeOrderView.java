/*
 * Order placement callbacks: a progress flag, a String result, or an error message.
 */
package app.autoclick.upclicks.com.autoclick.Views;

public interface MakeOrderView {
    void orderAssignShowProgress(boolean show);
    void onOrderAssigned(String order);
    void onOrderAssignError(String error);
}
