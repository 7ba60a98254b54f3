/*
 * Read-only voucher Gson fills, returned singly inside VoucherUseResult and as a list inside
 * VoucherResult.
 */
package app.autoclick.upclicks.com.autoclick.Models.Responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A member's voucher: a fixed amount off an order.
 */
public class Voucher {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("code")
    @Expose
    private String code;
    /**
     * A fixed amount off the order, unlike Coupon's percentage.
     */
    @SerializedName("discountAmount")
    @Expose
    private Double discountAmount;
    /**
     * Primitive, so a reply without expired reads as false.
     */
    @SerializedName("expired")
    @Expose
    private boolean expired;

    public Integer getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public Double getDiscountAmount() {
        return discountAmount;
    }

    public boolean getExpired() {
        return expired;
    }
}
