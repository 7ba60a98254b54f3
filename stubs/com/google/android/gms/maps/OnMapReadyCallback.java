/*
 * Plain stand-in for Google Maps (play-services-maps), which this project can't use: its only
 * build targets androidx. Told when a SupportMapFragment's map is ready.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
