/*
 * Response holding a coupon and an error value. The error is typed Object, so Gson fills it with
 * whatever JSON shape arrives, such as a string, a number or a map.
 */
package app.autoclick.upclicks.com.autoclick.Models.Responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CouponResult {
    @SerializedName("coupon")

    @Expose

    private Coupon coupon;
    @SerializedName("error")

    @Expose

    private Object error;

    public Coupon getCoupon() {
        return coupon;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    public Object getError() {
        return error;
    }

    public void setError(Object error) {
        this.error = error;
    }
}
