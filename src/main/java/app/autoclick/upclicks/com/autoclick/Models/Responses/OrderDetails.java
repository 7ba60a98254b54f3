/*
 * Read-only detail of one order: the same header fields as Order, but with the services given as a
 * list of OrderService objects rather than strings. Gson builds each list element using
 * OrderService's own keys.
 */
package app.autoclick.upclicks.com.autoclick.Models.Responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderDetails {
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
     * This is a primitive float, so an absent rating reads 0.0; reviewsCount and price are boxed
     * and read null instead.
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
     * This is the raw status code as sent, and its meaning is not defined here.
     */
    @SerializedName("orderStatus")

    @Expose

    private Integer orderStatus;
    @SerializedName("startedAt")

    @Expose

    private String startedAt;

    /**
     * This is null when the key is absent. Each element is read with OrderService's keys, which
     * include the capitalized "CompanyServiceId", so a differently cased key in the response
     * leaves that field null.
     */
    @SerializedName("orderServices")

    @Expose

    private List<OrderService> orderServices = null;

    public String getAddress() {
        return address;
    }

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



    public List<OrderService> getOrderServices() {
        return orderServices;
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

}
