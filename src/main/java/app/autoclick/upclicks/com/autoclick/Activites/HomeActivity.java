/*
 * Home screen: today's offers (OffersViewModel into OffersAdapter, a tap opens the offer's
 * provider), the two ways to search, and an options menu to every member screen, my points and
 * sign out (sign in, for a guest). A signed-in user's device is registered for push messages
 * each time home is created.
 */
package app.autoclick.upclicks.com.autoclick.Activites;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import app.autoclick.upclicks.com.autoclick.Adapters.OffersAdapter;
import app.autoclick.upclicks.com.autoclick.BaseActitvty;
import app.autoclick.upclicks.com.autoclick.Dialogs.MyPointsDialog;
import app.autoclick.upclicks.com.autoclick.Models.Requestes.RegisterDeviceRequest;
import app.autoclick.upclicks.com.autoclick.Models.Responses.Offer;
import app.autoclick.upclicks.com.autoclick.Presenters.MyPointsPresenter;
import app.autoclick.upclicks.com.autoclick.Presenters.RegisterDevicePresenter;
import app.autoclick.upclicks.com.autoclick.R;
import app.autoclick.upclicks.com.autoclick.Session.SessionHelper;
import app.autoclick.upclicks.com.autoclick.ViewModels.OffersViewModel;
import app.autoclick.upclicks.com.autoclick.Views.MyPointsView;
import app.autoclick.upclicks.com.autoclick.Views.RigesterDeviceCallback;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Home acts as the offers adapter's click target, the points presenter's view and the
 * device-registration callback.
 */
public class HomeActivity extends BaseActitvty implements OffersAdapter.ClickAction, MyPointsView, RigesterDeviceCallback {
    /**
     * Owned by this activity and handed to the adapter; the observer refills this same list
     * instead of assigning a new one.
     */
    List<Offer> offers = new ArrayList<>();
    OffersAdapter offersAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // The toolbar becomes the action bar so that onCreateOptionsMenu has a place to show the
        // home menu.
        setSupportActionBar(findViewById(R.id.toolbar));
        offersAdapter = new OffersAdapter(offers, this, this);
        RecyclerView offersList = findViewById(R.id.offers_list);
        offersList.setAdapter(offersAdapter);
        offersList.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.search_location_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, ServiceByLocationActivity.class));
            }
        });
        findViewById(R.id.search_name_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, SearchByNameActivity.class));
            }
        });
        // The view model is scoped to this activity, so it is kept across configuration changes
        // and a later get returns the same instance.
        OffersViewModel offersViewModel = ViewModelProviders.of(this).get(OffersViewModel.class);
        // Observing with this activity as lifecycle owner delivers updates only while it is
        // started and removes the observer when it is destroyed.
        offersViewModel.getOffers().observe(this, new Observer<List<Offer>>() {
            @Override
            public void onChanged(@Nullable List<Offer> loadedOffers) {
                // Clears before adding so the list mirrors the latest load instead of growing with
                // each update, then notifies the adapter.
                offers.clear();
                offers.addAll(loadedOffers);
                offersAdapter.notifyDataSetChanged();
            }
        });
        // Starts the load after the observer is attached; the result arrives through the LiveData
        // above.
        offersViewModel.getOffersRepo(this);
        // Only a signed-in session registers the device; a guest sends nothing.
        if (SessionHelper.isLogin(this)) {
            RegisterDeviceRequest request = new RegisterDeviceRequest();
            // Sends the Firebase messaging token with the OS name, the release string and the
            // device's language code, such as "en".
            request.setRegistrationToken(FirebaseInstanceId.getInstance().getToken());
            request.setoSType("Android");
            request.setoSVersion(Build.VERSION.RELEASE);
            request.setSystemLanguage(Locale.getDefault().getLanguage());
            RegisterDevicePresenter.register(this, request, this);
        }
    }

    @Override
    public void onItemClicked(Offer offer) {
        // The provider screen expects its id as a string extra, so the numeric company id is
        // joined to an empty string; for example, 42 becomes "42".
        startActivity(new Intent(this, ProviderActivity.class).putExtra("providerId", "" + offer.getCompanyId()));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_menu, menu);
        // The logout item is relabelled for guests; its handler below is the same in both cases.
        if (!SessionHelper.isLogin(this))
            menu.findItem(R.id.menu_logout).setTitle(R.string.sign_in);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each known item starts its screen and returns true to mark the event handled; ids not
        // listed go to the superclass.
        switch (item.getItemId()) {
            case R.id.menu_orders:
                startActivity(new Intent(this, OrdersActivity.class));
                return true;
            case R.id.menu_wishlist:
                startActivity(new Intent(this, WishListActivity.class));
                return true;
            case R.id.menu_vouchers:
                startActivity(new Intent(this, MyVouchersActivity.class));
                return true;
            case R.id.menu_points:
                // Points do not open a screen: the presenter's result opens MyPointsDialog through
                // onGetPoints.
                MyPointsPresenter.getPoints(this, this);
                return true;
            case R.id.menu_profile:
                startActivity(new Intent(this, UpdateProfileActivity.class));
                return true;
            case R.id.menu_change_password:
                startActivity(new Intent(this, ChangePasswordActivity.class));
                return true;
            case R.id.menu_about:
                startActivity(new Intent(this, AboutUsActivity.class));
                return true;
            case R.id.menu_logout:
                // A guest has no session to drop, so the same item opens the sign-in screen.
                SessionHelper.logout(this, new SessionHelper.SessionCallBack() {
                    @Override
                    public void setOnLogout() {
                        startActivity(new Intent(HomeActivity.this, LoginActivity.class));
                        // Finishing home after starting sign-in removes it from the back stack, so
                        // back from sign-in does not return to a signed-out home.
                        finish();
                    }
                });
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onGetPoints(String points) {
        // The points value arrives as a string and is shown as given.
        new MyPointsDialog(this, points).show();
    }

    @Override
    public void onGetPointsError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getPointsProgress(boolean show) {
    }

    @Override
    public void onDeviceRegisterSucsess(Boolean isNew) {
        // Registration results are only logged; the user never sees them.
        Log.i("Device registered", "" + isNew);
    }

    @Override
    public void onDeviceRegisterError(String error) {
        Log.e("Device registration", "" + error);
    }
}
