/*
 * One service line of an order, used both when reading order details and when building a checkout
 * body. The setters cover only what a checkout supplies: the service id, count, price and notes.
 * The id, orderId and companyServiceName arrive only from a response.
 */
package app.autoclick.upclicks.com.autoclick.Models.Responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderService {
    @SerializedName("id")
    @Expose

    private Integer id;
    @SerializedName("orderId")
    @Expose

    private Integer orderId;
    /**
     * Unlike its neighbours, this key is capitalized, and Gson matches keys case-sensitively.
     */
    @SerializedName("CompanyServiceId")
    @Expose

    private String companyServiceId;
    @SerializedName("companyServiceName")
    @Expose

    private String companyServiceName;
    /**
     * These are a boxed Integer and Double, so unset values are null, and with Gson's default
     * settings they are then omitted from the written JSON.
     */
    @SerializedName("usedCount")
    @Expose

    private Integer usedCount;
    @SerializedName("price")
    @Expose

    private Double price;

    @SerializedName("notes")
    @Expose

    private String notes;

    public void setUsedCount(Integer usedCount) {
        this.usedCount = usedCount;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setCompanyServiceId(String companyServiceId) {
        this.companyServiceId = companyServiceId;
    }

    public Integer getUsedCount() {
        return usedCount;
    }

    public Double getPrice() {
        return price;
    }

    public String getCompanyServiceId() {
        return companyServiceId;
    }

    public String getCompanyServiceName() {
        return companyServiceName;
    }

    public String getNotes() {
        return notes;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public Integer getId() {
        return id;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
}
