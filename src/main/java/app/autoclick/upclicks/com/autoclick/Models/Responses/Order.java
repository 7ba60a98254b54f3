/*
 * Read-only summary of one order as received: its id, address, company details with rating, price,
 * status code, start time and the services it covers. The services arrive in two forms, a single
 * string and a list of strings, each read from its own key and never derived from the other.
 */
package app.autoclick.upclicks.com.autoclick.Models.Responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Order {
    @SerializedName("id")

    @Expose

    private Integer id;
    @SerializedName("address")

    @Expose

    private String address;
    @SerializedName("companyId")

    @Expose

    private Integer companyId;
    @SerializedName("companyName")

    @Expose

    private String companyName;
    @SerializedName("services")

    @Expose

    private String services;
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
     * The float rate reads 0.0 when absent, while the boxed reviewsCount and price read null.
     */
    @SerializedName("rate")

    @Expose

    private float rate;
    @SerializedName("reviewsCount")

    @Expose

    private Integer reviewsCount;
    @SerializedName("price")

    @Expose

    private Double price;
    /**
     * The status is kept as the raw Integer from the response, and no mapping to names happens
     * here.
     */
    @SerializedName("orderStatus")

    @Expose

    private Integer orderStatus;
    /**
     * The start time stays a string exactly as sent.
     */
    @SerializedName("startedAt")

    @Expose

    private String startedAt;
    /**
     * This stays null, not empty, when the key is missing, so callers iterating it must check
     * first.
     */
    @SerializedName("servicesList")

    @Expose

    private List<String> servicesList = null;

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public String getStartedAt() {
        return startedAt;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public List<String> getServicesList() {
        return servicesList;
    }

    public String getServices() {
        return services;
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

    public Double getPrice() {
        return price;
    }

    public Integer getId() {
        return id;
    }

    public String getAddress() {
        return address;
    }

}
