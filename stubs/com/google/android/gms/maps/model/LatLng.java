/*
 * Plain stand-in for Google Maps' LatLng (play-services-maps), which this project can't use: its
 * only build targets androidx. A point given in degrees.
 */
package com.google.android.gms.maps.model;

public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
