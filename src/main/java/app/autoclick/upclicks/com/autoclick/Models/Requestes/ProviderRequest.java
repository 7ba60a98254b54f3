/*
 * Collects the provider search filters, each set by its own setter and written by Gson under a
 * capitalised key.
 */
package app.autoclick.upclicks.com.autoclick.Models.Requestes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson body of the provider search. Boxed fields, so a filter that is never set is left out of
 * the JSON.
 */
public class ProviderRequest {
    @SerializedName("CategoryId")
    @Expose
    private Integer categoryId;
    @SerializedName("EmirateId")
    @Expose
    private Integer emirateId;
    @SerializedName("Order")
    @Expose
    private Integer order;
    @SerializedName("Name")
    @Expose
    private String name;
    /**
     * Coordinates go as text, not numbers.
     */
    @SerializedName("Latitude")
    @Expose
    private String latitude;
    @SerializedName("Longitude")
    @Expose
    private String longitude;

    /**
     * The int setters box their value, so once a filter is set it cannot be cleared back to null;
     * build a new request to drop it.
     */
    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setEmirateId(int emirateId) {
        this.emirateId = emirateId;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
