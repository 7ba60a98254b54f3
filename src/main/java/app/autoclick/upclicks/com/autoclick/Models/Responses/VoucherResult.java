/*
 * Wraps the list of vouchers Gson reads from the key vouchers.
 */
package app.autoclick.upclicks.com.autoclick.Models.Responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The member's vouchers of one status.
 */
public class VoucherResult {
    /**
     * Null, not empty, when the reply lacks the key.
     */
    @SerializedName("vouchers")
    @Expose
    private List<Voucher> vouchers;

    public List<Voucher> getVouchers() {
        return vouchers;
    }
}
