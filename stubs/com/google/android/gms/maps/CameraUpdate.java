/*
 * Plain stand-in for Google Maps' CameraUpdate (play-services-maps), which this project can't
 * use: its only build targets androidx. Holds what it was made from: a target and zoom, bounds
 * with padding, or a zoom alone (fields not given are null / 0).
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public class CameraUpdate {

    public final LatLng target;
    public final Float zoom;
    public final LatLngBounds bounds;
    public final int padding;

    CameraUpdate(LatLng target, Float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }
}
