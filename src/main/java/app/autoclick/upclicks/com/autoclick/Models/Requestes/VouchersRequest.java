package app.autoclick.upclicks.com.autoclick.Models.Requestes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson body asking for the member's vouchers of one status.
 */
public class VouchersRequest {
    @SerializedName("Status")
    @Expose
    private Integer status;

    public void setStatus(int status) {
        this.status = status;
    }
}
