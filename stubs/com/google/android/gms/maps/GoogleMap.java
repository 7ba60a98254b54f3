/*
 * Plain stand-in for Google Maps' GoogleMap (play-services-maps), which this project can't use:
 * its only build targets androidx. It draws nothing; it keeps its markers, the last camera update
 * and the marker click listener. getMarkers, getCameraUpdate and clickMarker (a tap on a marker)
 * are for the host and tests.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    private final List<Marker> markers = new ArrayList<>();
    private CameraUpdate cameraUpdate;
    private OnMarkerClickListener markerClickListener;

    GoogleMap() {
    }

    public void clear() {
        markers.clear();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        cameraUpdate = update;
    }

    /** Nothing is animated: the camera is set and the callback finishes at once. */
    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        cameraUpdate = update;
        if (callback != null) {
            callback.onFinish();
        }
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public List<Marker> getMarkers() {
        return markers;
    }

    public CameraUpdate getCameraUpdate() {
        return cameraUpdate;
    }

    /** Taps the marker: calls the app's listener and returns its answer (false when none is set). */
    public boolean clickMarker(Marker marker) {
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
