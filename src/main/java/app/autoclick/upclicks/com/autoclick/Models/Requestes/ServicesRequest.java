package app.autoclick.upclicks.com.autoclick.Models.Requestes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson body asking for the children of one category; 0 asks for the top level.
 */
public class ServicesRequest {
    @SerializedName("ParentId")
    @Expose
    private Integer parentId;

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }
}
