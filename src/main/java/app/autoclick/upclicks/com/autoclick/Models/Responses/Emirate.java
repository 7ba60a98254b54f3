/*
 * Read-only id and name pair Gson fills; the id is the kind of value ProviderRequest.setEmirateId
 * takes as a search filter.
 */
package app.autoclick.upclicks.com.autoclick.Models.Responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An emirate the providers can be searched in.
 */
public class Emirate {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
