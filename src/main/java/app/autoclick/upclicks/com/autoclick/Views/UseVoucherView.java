/*
 * Callbacks for using a voucher: the resulting Voucher, an error message, or a progress flag.
 */
package app.autoclick.upclicks.com.autoclick.Views;

import app.autoclick.upclicks.com.autoclick.Models.Responses.Voucher;

public interface UseVoucherView {
    void onVoucherUsed(Voucher response);
    void onVoucherUseError(String error);
    void useVoucherProgress(boolean show);
}
