package app.autoclick.upclicks.com.autoclick.Models.Requestes;

import app.autoclick.upclicks.com.autoclick.Models.Responses.Voucher;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of a voucher use: the voucher that was applied.
 */
public class VoucherUseResult {
    @SerializedName("voucher")
    @Expose
    private Voucher voucher;

    public Voucher getVoucher() {
        return voucher;
    }
}
