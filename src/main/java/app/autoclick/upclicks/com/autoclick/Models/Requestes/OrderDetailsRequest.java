package app.autoclick.upclicks.com.autoclick.Models.Requestes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson body naming the order whose details are asked for.
 */
public class OrderDetailsRequest {
    @SerializedName("OrderId")
    @Expose
    private String orderId;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
