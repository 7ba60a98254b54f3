/*
 * Read-only view of one company image as received: a numeric id plus the media file name and URL.
 * Fields missing from the JSON stay null, since there are no setters or defaults.
 */
package app.autoclick.upclicks.com.autoclick.Models.Responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompanyImage {
    @SerializedName("id")

    @Expose

    private Integer id;
    @SerializedName("mediaFileName")

    @Expose

    private String mediaFileName;
    @SerializedName("mediaFileUrl")

    @Expose

    private String mediaFileUrl;

    public String getMediaFileName() {
        return mediaFileName;
    }

    public String getMediaFileUrl() {
        return mediaFileUrl;
    }

    public Integer getId() {
        return id;
    }
}
