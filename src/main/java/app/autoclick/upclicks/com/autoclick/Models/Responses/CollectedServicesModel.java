/*
 * Holds one chosen service as an id, a count, a price and notes, set once by the constructor. No
 * setters exist, though the non-final fields stay writable from this package.
 */
package app.autoclick.upclicks.com.autoclick.Models.Responses;

public class CollectedServicesModel {
    int serviceId;
    int count;
    double price;
    String notes;

    public CollectedServicesModel(int serviceId, int count, double price, String notes) {
        this.serviceId = serviceId;
        this.count = count;
        this.price = price;
        this.notes = notes;
    }

    public int getServiceId() {
        return serviceId;
    }

    public int getCount() {
        return count;
    }

    public double getPrice() {
        return price;
    }

    public String getNotes() {
        return notes;
    }
}
