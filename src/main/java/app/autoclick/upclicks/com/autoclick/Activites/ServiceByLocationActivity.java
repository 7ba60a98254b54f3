/*
 * Lets the user pick an emirate from a spinner and a service from a searchable list, then opens
 * ResultsActivity for that pair. onCreate asks for location permission, sets up the spinner and
 * the list, then asks EmiratesPresenter and ServicesPresenter for data; their replies in
 * onGetEmirates and onGetServices refill the lists behind the spinner and the adapter. A spinner
 * click stores the emirate id and a service tap stores the service id, both in fields of this
 * screen that are then passed on as intent extras. Location access goes through checkPermissions and
 * onRequestPermissionsResult, which share request code 1.
 */
package app.autoclick.upclicks.com.autoclick.Activites;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import app.autoclick.upclicks.com.autoclick.Adapters.ServicesAdapter;
import app.autoclick.upclicks.com.autoclick.BaseActitvty;
import app.autoclick.upclicks.com.autoclick.GPS.GPSTracker;
import app.autoclick.upclicks.com.autoclick.Models.Requestes.ServicesRequest;
import app.autoclick.upclicks.com.autoclick.Models.Responses.Emirate;
import app.autoclick.upclicks.com.autoclick.Models.Responses.ServicesModel.CategoriesResponse;
import app.autoclick.upclicks.com.autoclick.Presenters.EmiratesPresenter;
import app.autoclick.upclicks.com.autoclick.Presenters.ServicesPresenter;
import app.autoclick.upclicks.com.autoclick.R;
import app.autoclick.upclicks.com.autoclick.Views.EmiratesView;
import app.autoclick.upclicks.com.autoclick.Views.ServicesView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.cloudist.acplibrary.ACProgressFlower;

import com.weiwangcn.betterspinner.library.BetterSpinner;

import java.util.ArrayList;
import java.util.List;

public class ServiceByLocationActivity extends BaseActitvty implements ServicesView, EmiratesView, ServicesAdapter.ServiceSelectionAction {

    @BindView(R.id.city_sp)
    BetterSpinner citesSp;

    @BindView(R.id.services_list)
    RecyclerView serviceList;
    ArrayAdapter citiesAdapter;
    /**
     * Index-aligned with emiratesNames. Position 0 holds null for the All entry, so a spinner
     * position maps straight to an emirate or to none.
     */
    List<Emirate> emirates=new ArrayList<>();
    List<String > emiratesNames=new ArrayList<>();
    List<CategoriesResponse> services=new ArrayList<>();
    /**
     * The choices made on this screen. Empty means no emirate filter, which ResultsActivity treats
     * as unset.
     */
    public String emirateId="";
    public String serviceId="";
    @BindView(R.id.search_input)
    SearchView searchInput;

    /**
     * Static, so the tracker can be reached without an activity reference; it is replaced on each
     * create and on each granted permission.
     */
    public static GPSTracker gpsTracker;

    ServicesAdapter servicesAdapter;

    ACProgressFlower dialog=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_by_location);
        ButterKnife.bind(this);
        gpsTracker=new GPSTracker(this);
        checkPermissions();
        // Until the emirates arrive the spinner is empty; onGetEmirates later swaps in a new
        // adapter over the same names list.
        citiesAdapter=new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, emiratesNames);
        citesSp.setAdapter(citiesAdapter);
        citesSp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Example: emirates loaded as A (id 3) and B (id 7) give names [All, A, B] and
                // emirates [null, A, B]. Picking position 2 stores "7", and position 0 stores "".
                if(emirates.get(i)!=null)
                {
                    emirateId=emirates.get(i).getId()+"";
                }else
                {
                    emirateId="";
                }
            }
        });
        dialog=new ACProgressFlower.Builder(this)
                .direction(101)
                .bgColor(getResources().getColor(R.color.colorPrimary))
                .bgCornerRadius(150)
                .bgAlpha(0)
                .themeColor(getResources().getColor(R.color.white))
                .build();


        // The adapter shares the services list, which onGetServices refills in place.
        servicesAdapter=new ServicesAdapter(this, services, this);
        serviceList.setAdapter(servicesAdapter);
        serviceList.setLayoutManager(new LinearLayoutManager(this));
        serviceList.setHasFixedSize(true);

        ServicesRequest request=new ServicesRequest();
        request.setParentId(0);
        EmiratesPresenter.getEmirates(this, this);
        // The services request goes out after the dialog is built, so its progress callbacks can
        // show the dialog.
        ServicesPresenter.getServices(this, request, this);
        searchInput.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Both a submit and every text change filter the adapter's list locally. Returning
                // false leaves SearchView's default handling in place.
                servicesAdapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                servicesAdapter.getFilter().filter(newText);
                return false;
            }
        });
    }



    @OnClick(R.id.apply_btn)
    void goResults(){
        startActivity(new Intent(this, ResultsActivity.class).putExtra("serviceId",serviceId).putExtra("emirateId",emirateId));
    }



    @Override
    public void onGetServices(List<CategoriesResponse> loadedServices) {
        services.clear();
        services.addAll(loadedServices);
        servicesAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResponseNotSucess(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgressDialog(boolean iSshow) {
        if (iSshow)
        {
            dialog.show();
        }else
        {
            if(dialog.isShowing())
            {
                try{
                    dialog.dismiss();
                }catch (Exception e)
                {
                }
            }

        }
    }

    @OnClick(R.id.back_btn)
    void back(){
        onBackPressed();
    }

    @Override
    public void onGetEmirates(List<Emirate> loadedEmirates) {
        // Both lists are rebuilt together so their indexes stay matched: the All label pairs with
        // the leading null.
        emirates.clear();
        emiratesNames.clear();
        emiratesNames.add(getString(R.string.all));
        emirates.add(null);
        emirates.addAll(loadedEmirates);
        for (Emirate e:loadedEmirates)
        {
            emiratesNames.add(e.getName());
        }
        citiesAdapter=new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, emiratesNames);
        citesSp.setAdapter(citiesAdapter);
    }

    @Override
    public void GetEmiratesProgress(boolean iSprogress) {

    }

    @Override
    public void onGetEmiratesError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServiceSelected(CategoriesResponse categoriesResponse) {
        serviceId=""+categoriesResponse.getId();
        // Passes the emirate chosen earlier, or "" if none, along with this service id;
        // ResultsActivity parses each non-empty value as an integer.
        startActivity(new Intent(this, ResultsActivity.class).putExtra("serviceId",serviceId).putExtra("emirateId",emirateId));
    }
    /**
     * Asks for fine location if it is not yet granted, and the answer arrives in
     * onRequestPermissionsResult under code 1. If it is already granted, it makes a GPSTracker and
     * shows its settings prompt when no location can be obtained.
     */
    public void checkPermissions()
    {
        int permissionLocation = ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION);
        if(permissionLocation != PackageManager.PERMISSION_GRANTED)
        {
            ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }else
        {
            gpsTracker=new GPSTracker(ServiceByLocationActivity.this);

            if(!gpsTracker.canGetLocation()) {
                gpsTracker.showSettingsAlert();
            }
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1: {
                // An empty grantResults array means the request was interrupted, so it is treated
                // as denied, just like an actual refusal.
                if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    gpsTracker=new GPSTracker(ServiceByLocationActivity.this);
                    if(!gpsTracker.canGetLocation()) {
                        gpsTracker.showSettingsAlert();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Permission Denied", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
