/*
 * Holds the header of an order being placed: the company, price, location, time window, payment
 * method, contact number and an optional coupon or voucher. Only setters exist, so the values
 * leave the object solely through serialization, for instance as the "order" part of
 * CheckOutRequest.
 */
package app.autoclick.upclicks.com.autoclick.Models.Requestes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderItem {

    @SerializedName("CompanyId")
    @Expose
    private String companyId;
    /**
     * This is a primitive float, so an unset price is written as 0.0 rather than left out.
     */
    @SerializedName("Price")
    @Expose
    private float price;
    @SerializedName("Address")
    @Expose
    private String address;
    /**
     * A float keeps about seven significant digits, so near 30 degrees a coordinate is rounded to
     * steps of roughly 0.000002.
     */
    @SerializedName("Latitude")
    @Expose
    private float latitude;
    @SerializedName("Longitude")
    @Expose
    private float longitude;
    /**
     * The start and end times are sent exactly as the strings given, and no format is checked
     * here.
     */
    @SerializedName("StartedAt")
    @Expose
    private String startedAt;
    @SerializedName("EndAt")
    @Expose
    private String endAt;
    @SerializedName("PaymentMethod")
    @Expose
    private String paymentMethod;
    @SerializedName("MobileNumber")
    @Expose
    private String mobileNumber;
    /**
     * The coupon and voucher ids stay null unless set. With Gson's default settings, null fields
     * are left out of the JSON.
     */
    @SerializedName("CouponId")
    @Expose
    private String couponId;
    @SerializedName("VoucherId")
    @Expose
    private String voucherId;

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public void setStartedAt(String startedAt) {
        this.startedAt = startedAt;
    }

    public void setEndAt(String endAt) {
        this.endAt = endAt;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setVoucherId(String voucherId) {
        this.voucherId = voucherId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }
}
