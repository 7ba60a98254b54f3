/*
 * Read-only profile of one provider company as received: identity, category, logo, contact,
 * rating, location, description, images, services, wish-list flag, address text and a price range.
 * Gson fills every field from its camelCase key. Nothing here computes or checks values, so for
 * example minPrice is not compared with maxPrice.
 */
package app.autoclick.upclicks.com.autoclick.Models.Responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProviderModel {
    /**
     * companyId and id are read from separate keys, and nothing here ties one to the other.
     */
    @SerializedName("companyId")

    @Expose

    private Integer companyId;
    @SerializedName("companyName")

    @Expose

    private String companyName;
    @SerializedName("categoryName")

    @Expose

    private String categoryName;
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
     * Primitive floats read 0.0 when the key is absent, so an unrated or unplaced company looks
     * like rate 0 at latitude 0, longitude 0.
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
    @SerializedName("description")

    @Expose

    private String description;

    @SerializedName("companyImages")

    @Expose

    private List<CompanyImage> companyImages = null;
    @SerializedName("companyServices")

    @Expose

    private List<CompanyService> companyServices = null;
    @SerializedName("id")

    @Expose

    private Integer id;
    /**
     * This is a boxed Boolean that is null when absent, and unboxing it in a condition then throws
     * NullPointerException.
     */
    @SerializedName("isOnMyWishList")

    @Expose

    private Boolean isOnMyWishList;
    @SerializedName("addressOnMap")

    @Expose

    private String addressOnMap;
    /**
     * These are primitive doubles, so a missing range reads as 0.0 to 0.0.
     */
    @SerializedName("minPrice")

    @Expose

    private double minPrice;
    @SerializedName("maxPrice")

    @Expose

    private double maxPrice;

    public Integer getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCategoryName() {
        return categoryName;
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

    public String getDescription() {
        return description;
    }

    /**
     * The getter name drops the "is" prefix of the field.
     */
    public Boolean getOnMyWishList() {
        return isOnMyWishList;
    }

    public List<CompanyImage> getCompanyImages() {
        return companyImages;
    }

    /**
     * This returns the same companyServices list as getCompanyServices, so the two getters are
     * interchangeable.
     */
    public List<CompanyService> getCompanyCategories() {
        return companyServices;
    }

    public Integer getId() {
        return id;
    }

    public String getAddressOnMap() {
        return addressOnMap;
    }

    public List<CompanyService> getCompanyServices() {
        return companyServices;
    }

    public double getMinPrice() {
        return minPrice;
    }

    public double getMaxPrice() {
        return maxPrice;
    }
}
