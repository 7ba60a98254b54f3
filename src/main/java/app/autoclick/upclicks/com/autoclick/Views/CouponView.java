/*
 * Callbacks for a coupon: the CouponResult, an error message, or a progress on/off flag.
 */
package app.autoclick.upclicks.com.autoclick.Views;

import app.autoclick.upclicks.com.autoclick.Models.Responses.CouponResult;

public interface CouponView {
    void onGetCoupon(CouponResult coupon);
    void onGetCouponError(String error);
    void getCouponProgress(boolean show);
}
