/*
 * Callbacks that deliver a VoucherResult, an error message, or a progress on/off flag.
 */
package app.autoclick.upclicks.com.autoclick.Views;

import app.autoclick.upclicks.com.autoclick.Models.Responses.VoucherResult;

public interface VouchersView {
    void onGetVouchers(VoucherResult voucher);
    void onGetVouchersError(String error);
    void getVouchersProgress(boolean show);
}
