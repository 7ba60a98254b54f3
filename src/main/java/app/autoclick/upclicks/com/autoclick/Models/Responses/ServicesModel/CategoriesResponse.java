/*
 * Read-only category node Gson fills; its id is the kind of value ServicesRequest.setParentId
 * sends to fetch the next level down.
 */
package app.autoclick.upclicks.com.autoclick.Models.Responses.ServicesModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A service category of the category tree.
 */
public class CategoriesResponse {
    /**
     * Boxed, so null if the reply omits id.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("imageFullPath")
    @Expose
    private String imageFullPath;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageFullPath() {
        return imageFullPath;
    }
}
