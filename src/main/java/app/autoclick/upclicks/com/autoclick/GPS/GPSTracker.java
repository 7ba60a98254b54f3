/*
 * Takes one snapshot of the position in the constructor and never updates it, so a fresher reading
 * needs a new tracker. GPS is tried first, and the network provider only when GPS is off or has no
 * last fix. canGetLocation reports whether either provider is enabled, not whether a fix was
 * found, so it can be true while both coordinates are 0.0.
 */
package app.autoclick.upclicks.com.autoclick.GPS;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

import app.autoclick.upclicks.com.autoclick.R;

/**
 * The device's last known position from the GPS or the network provider; both coordinates stay
 * 0.0 while there is no fix.
 */
public class GPSTracker {
    /**
     * Held for the settings dialog and the intent it starts.
     */
    private Context context;
    private boolean canGetLocation;
    private double latitude;
    private double longitude;

    public GPSTracker(Context context) {
        this.context = context;
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        canGetLocation = gps || network;
        try {
            // Example: with GPS enabled but holding no stored fix, and the network provider
            // enabled with one, the GPS lookup gives null and the network fix is used.
            Location location = gps ? locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER) : null;
            if (location == null && network)
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            }
        } catch (SecurityException e) {
            // no location permission yet: no fix
        }
    }

    public boolean canGetLocation() {
        return canGetLocation;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Tells the user that location is off and offers to open the location settings.
     */
    public void showSettingsAlert() {
        // The negative button passes no listener, so it only closes the dialog.
        new AlertDialog.Builder(context)
                .setTitle(R.string.gps_settings_title)
                .setMessage(R.string.gps_settings_message)
                .setPositiveButton(R.string.settings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Starts the system's location-source settings screen from the tracker's
                        // context.
                        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton(R.string.dismisss, null)
                .show();
    }
}
