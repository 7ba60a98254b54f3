/*
 * Plain stand-in for Google Maps' Marker (play-services-maps), which this project can't use: its
 * only build targets androidx. A marker on the GoogleMap stand-in: the position, title and icon it
 * was added with, and the tag the app gives it.
 */
package com.google.android.gms.maps.model;

public class Marker {

    private final LatLng position;
    private final String title;
    private final BitmapDescriptor icon;
    private Object tag;

    public Marker(MarkerOptions options) {
        position = options.getPosition();
        title = options.getTitle();
        icon = options.getIcon();
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }
}
