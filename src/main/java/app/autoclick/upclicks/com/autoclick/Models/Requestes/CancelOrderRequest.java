package app.autoclick.upclicks.com.autoclick.Models.Requestes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson body of an order status update that cancels an order: the order id, the cancelled
 * status and the reason.
 */
public class CancelOrderRequest {
    @SerializedName("OrderId")
    @Expose
    private Integer orderId;
    @SerializedName("Status")
    @Expose
    private Integer status;
    @SerializedName("Reason")
    @Expose
    private String reason;

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
