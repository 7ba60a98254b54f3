/*
 * Callbacks that deliver the order list as Order objects, an error message, or a progress flag.
 */
package app.autoclick.upclicks.com.autoclick.Views;

import app.autoclick.upclicks.com.autoclick.Models.Responses.Order;

import java.util.List;

public interface OrdersView {
    void getOrdersShowProgress(boolean show);
    void onGetOrders(List<Order> orders);
    void onGetOrdersError(String error);
}
