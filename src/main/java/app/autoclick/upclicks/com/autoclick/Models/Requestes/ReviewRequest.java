package app.autoclick.upclicks.com.autoclick.Models.Requestes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Review of a finished order, sent as the JSON text of the multipart part "Order".
 */
public class ReviewRequest {
    @SerializedName("OrderId")
    @Expose
    private String orderId;
    @SerializedName("Rate")
    @Expose
    private String rate;
    @SerializedName("ReviewText")
    @Expose
    private String reviewText;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setReviewText(String reviewText) {
        this.reviewText = reviewText;
    }
}
