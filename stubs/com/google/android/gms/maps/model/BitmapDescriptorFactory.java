/*
 * Plain stand-in for Google Maps' BitmapDescriptorFactory (play-services-maps), which this
 * project can't use: its only build targets androidx. Makes marker icons from drawable resources.
 */
package com.google.android.gms.maps.model;

public class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
