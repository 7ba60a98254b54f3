/*
 * Plain stand-in for Google Maps' BitmapDescriptor (play-services-maps), which this project can't
 * use: its only build targets androidx. Names the drawable resource a marker icon is made from.
 */
package com.google.android.gms.maps.model;

public class BitmapDescriptor {

    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
