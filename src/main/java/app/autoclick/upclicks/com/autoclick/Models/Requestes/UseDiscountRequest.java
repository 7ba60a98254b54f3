package app.autoclick.upclicks.com.autoclick.Models.Requestes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson body carrying a coupon or voucher code.
 */
public class UseDiscountRequest {
    @SerializedName("Code")
    @Expose
    private String code;

    public void setCode(String code) {
        this.code = code;
    }
}
