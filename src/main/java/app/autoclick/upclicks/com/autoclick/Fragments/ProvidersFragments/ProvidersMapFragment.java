/*
 * Shows providers as markers on a Google map around the device position. onStart picks that
 * position from the static GPS tracker in ServiceByLocationActivity, or falls back to a fixed
 * point and shows a settings prompt. onCreateView asks the child SupportMapFragment for the map,
 * and onMapReady writes the position into the shared ResultsActivity.providerRequest and asks
 * ProvidersPresenter for providers, with this fragment as the ProvidersView that receives the
 * result. onGetProviders draws one marker per provider, fits the camera to them and opens a
 * ProviderMapDialog when a marker is tapped. onMapReady reads currentLatLng, so onStart must have
 * set it before the map callback arrives.
 */
package app.autoclick.upclicks.com.autoclick.Fragments.ProvidersFragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import app.autoclick.upclicks.com.autoclick.Activites.ResultsActivity;
import app.autoclick.upclicks.com.autoclick.Activites.ServiceByLocationActivity;
import app.autoclick.upclicks.com.autoclick.Dialogs.ProviderMapDialog;
import app.autoclick.upclicks.com.autoclick.Models.Responses.ProviderModel;
import app.autoclick.upclicks.com.autoclick.Presenters.ProvidersPresenter;
import app.autoclick.upclicks.com.autoclick.R;
import app.autoclick.upclicks.com.autoclick.Views.ProvidersView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;

public class ProvidersMapFragment extends Fragment implements OnMapReadyCallback, ProvidersView {
    /**
     * The map of this fragment, set once it is ready.
     */
    public GoogleMap map;
    /**
     * The position the camera centres on and that is sent with the provider request; set in
     * onStart.
     */
    LatLng currentLatLng;
    View v;
    public ProvidersMapFragment() {
        // Required empty public constructor
    }
    @Override
    public void onStart() {
        super.onStart();

        if (ServiceByLocationActivity.gpsTracker.canGetLocation()) {
            currentLatLng = new LatLng(ServiceByLocationActivity.gpsTracker.getLatitude(),ServiceByLocationActivity.gpsTracker.getLongitude());
        } else {
            ServiceByLocationActivity.gpsTracker.showSettingsAlert();
            // Without a location the fixed point is used instead, so the camera and the request
            // still get coordinates.
            currentLatLng=new LatLng(25.276987,55.296249);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // Inflate the layout for this fragment
        v = inflater.inflate(R.layout.fragment_providers_map, container, false);
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.map);
        // If the child map fragment is missing, no callback is registered, so onMapReady never
        // runs and no providers are requested.
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
        return v;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map=googleMap;
        // Centres on currentLatLng at zoom level 15.
        CameraUpdate yourLocation = CameraUpdateFactory.newLatLngZoom(currentLatLng,15);
        // The request object is static and shared, so these two calls overwrite whatever latitude
        // and longitude it held; both are sent as text.
        ResultsActivity.providerRequest.setLatitude(""+currentLatLng.latitude);
        ResultsActivity.providerRequest.setLongitude(""+currentLatLng.longitude);
        ProvidersPresenter.getProvidersList(getContext(),ResultsActivity.providerRequest,this);
        map.moveCamera(yourLocation);
    }

    @Override
    public void onGetProviders(List<ProviderModel> providers) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        LatLngBounds bounds = null;
        // A null or empty result leaves the map, its markers and its click listener as they were.
        if(providers!=null&&!providers.isEmpty()) {
            // Markers from an earlier result are removed before the new ones are added.
            map.clear();
            Log.e("provider : ",""+providers.size());
            for (ProviderModel provider : providers) {
                // Coordinates are turned into text and parsed back, so a float keeps its short
                // decimal form as a double.
                LatLng latLng = new LatLng(Double.parseDouble(""+provider.getLatitude()), Double.parseDouble(""+provider.getLongitude()));
                MarkerOptions options = new MarkerOptions().position(latLng).title(provider.getCompanyName());
                options.icon(BitmapDescriptorFactory.fromResource(R.drawable.provider_marker));
                Marker marker = map.addMarker(options);
                // The tag carries the provider, so the click listener can get it back from the
                // tapped marker.
                marker.setTag(provider);
                builder.include(options.getPosition());
                // Bounds are rebuilt after each include, so after the loop they span every marker;
                // with a single provider they collapse to one point.
                bounds = builder.build();
            }
            // A padding of 0 fits the markers right up to the map's edges.
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 0);

            map.animateCamera(cameraUpdate, new GoogleMap.CancelableCallback() {
                @Override
                public void onFinish() {
                    // When the fit animation ends, the zoom is set to 15, replacing the fitted
                    // zoom while keeping the fitted centre.
                    map.moveCamera(CameraUpdateFactory.zoomTo(15));
                }

                @Override
                public void onCancel() {

                }
            });

            map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    ProviderModel provider = (ProviderModel) marker.getTag();
                    new ProviderMapDialog(getContext(),provider).show();
                    // Returning false lets the map's default marker handling, such as showing the
                    // title window, run as well as the dialog.
                    return false;
                }
            });
        }
    }

    @Override
    public void showProgressDialog(boolean show) {

    }

    @Override
    public void onResponseNotSucess(String msg) {
        // The presenter's failure message is shown as a short toast.
        Toast.makeText(getContext(),msg,Toast.LENGTH_SHORT).show();

    }
}
