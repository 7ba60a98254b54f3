/*
 * Read-only model of one offer as received: its id, name and prices before and after discount,
 * plus the offering company's name, logo, phone, rating, review count and map position. Nothing
 * computes a discount here; both prices are taken as sent.
 */
package app.autoclick.upclicks.com.autoclick.Models.Responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Offer {
    @SerializedName("id")

    @Expose

    private Integer id;
    @SerializedName("companyId")

    @Expose

    private Integer companyId;
    @SerializedName("offerName")

    @Expose

    private String offerName;
    /**
     * This is a boxed Double, so a missing price is null, and unboxing it to double throws
     * NullPointerException.
     */
    @SerializedName("price")

    @Expose

    private Double price;
    @SerializedName("priceAfterDiscount")

    @Expose

    private Double priceAfterDiscount;
    @SerializedName("companyName")

    @Expose

    private String companyName;
    @SerializedName("companyLogo")

    @Expose

    private String companyLogo;
    @SerializedName("companyLogoPath")

    @Expose

    private String companyLogoPath;
    @SerializedName("phoneNumber")

    @Expose

    private String phoneNumber;
    /**
     * The rate and coordinates are primitive floats, so when absent they read as 0.0 and cannot be
     * told apart from a real zero.
     */
    @SerializedName("rate")

    @Expose

    private float rate;
    @SerializedName("reviewsCount")

    @Expose

    private Integer reviewsCount;
    @SerializedName("latitude")

    @Expose

    private float latitude;
    @SerializedName("longitude")

    @Expose

    private float longitude;
    /**
     * This is typed Object, so Gson yields a String, Double, Boolean, List or Map depending on the
     * JSON value, and callers must check the type.
     */
    @SerializedName("addressOnMap")

    @Expose

    private Object addressOnMap;

    public Double getPrice() {
        return price;
    }

    public Double getPriceAfterDiscount() {
        return priceAfterDiscount;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getOfferName() {
        return offerName;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public String getCompanyLogoPath() {
        return companyLogoPath;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public float getRate() {
        return rate;
    }

    public Integer getReviewsCount() {
        return reviewsCount;
    }

    public float getLatitude() {
        return latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public Object getAddressOnMap() {
        return addressOnMap;
    }

    public Integer getId() {
        return id;
    }
}
