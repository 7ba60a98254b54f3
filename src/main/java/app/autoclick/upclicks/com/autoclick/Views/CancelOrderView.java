/*
 * Callbacks for cancelling an order: a String response or an error message.
 */
package app.autoclick.upclicks.com.autoclick.Views;

public interface CancelOrderView {
    void onOrderCanceled(String response);
    void onOrderCancelError(String error);
}
