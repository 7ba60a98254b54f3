/*
 * Read-only review record Gson fills: author name, creation time, text and rating.
 */
package app.autoclick.upclicks.com.autoclick.Models.Responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One review of a company.
 */
public class Comment {
    @SerializedName("memberName")
    @Expose
    private String memberName;
    /**
     * Kept as the server's text; DateUtils.dateFormat accepts the yyyy-MM-dd'T'HH:mm:ss form and
     * returns anything else unchanged.
     */
    @SerializedName("creationTime")
    @Expose
    private String creationTime;
    @SerializedName("reviewText")
    @Expose
    private String reviewText;
    /**
     * Primitive float, so a missing rate reads as 0, not null.
     */
    @SerializedName("rate")
    @Expose
    private float rate;

    public String getMemberName() {
        return memberName;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public String getReviewText() {
        return reviewText;
    }

    public float getRate() {
        return rate;
    }
}
