/*
 * Bundles an order header (OrderItem) with its list of OrderService lines into one checkout body.
 * Callers fill it through the two setters, and Gson writes the parts under the keys "order" and
 * "OrderServices".
 */
package app.autoclick.upclicks.com.autoclick.Models.Requestes;

import app.autoclick.upclicks.com.autoclick.Models.Responses.OrderService;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckOutRequest {
    @SerializedName("order")

    @Expose

    private OrderItem order;
    /**
     * This key starts with a capital letter while "order" does not, and Gson matches keys exactly
     * as written.
     */
    @SerializedName("OrderServices")

    @Expose

    private List<OrderService> orderServices = null;


    public void setOrder(OrderItem order) {
        this.order = order;
    }

    public void setOrderServices(List<OrderService> orderServices) {
        this.orderServices = orderServices;
    }

    public OrderItem getOrder() {
        return order;
    }

    public List<OrderService> getOrderServices() {
        return orderServices;
    }
}
