/*
 * Callbacks that deliver one order's OrderDetailsResponse, an error message, or a progress on/off
 * flag.
 */
package app.autoclick.upclicks.com.autoclick.Views;

import app.autoclick.upclicks.com.autoclick.Models.Responses.OrderDetailsResponse;

public interface OrderDetailsView {
    void onGetOrderDeatils(OrderDetailsResponse orderDetails);
    void onGetOrderDetailsError(String error);
    void showGetOrderDetailsProgress(boolean show);
}
