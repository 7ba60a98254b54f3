/*
 * Read-only coupon that Gson fills with its id and discount.
 */
package app.autoclick.upclicks.com.autoclick.Models.Responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A valid coupon and its discount percentage.
 */
public class Coupon {
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * A percentage of the order, unlike Voucher's fixed discountAmount.
     */
    @SerializedName("discountPercentage")
    @Expose
    private Double discountPercentage;

    public Integer getId() {
        return id;
    }

    public Double getDiscountPercentage() {
        return discountPercentage;
    }
}
