/*
 * The member's wishlist of providers, loaded through WishListViewModel each time the screen
 * starts; a tap opens the provider and a number dials it.
 */
package app.autoclick.upclicks.com.autoclick.Activites;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import app.autoclick.upclicks.com.autoclick.Adapters.ProvidersAdapter;
import app.autoclick.upclicks.com.autoclick.BaseActitvty;
import app.autoclick.upclicks.com.autoclick.Dialogs.LoadingDialog;
import app.autoclick.upclicks.com.autoclick.Models.Responses.ProviderModel;
import app.autoclick.upclicks.com.autoclick.R;
import app.autoclick.upclicks.com.autoclick.Utils.AppUtils;
import app.autoclick.upclicks.com.autoclick.ViewModels.WishListViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists wishlist providers, receives their taps and phone numbers from the adapter, and shows the
 * view model's loading state.
 */
public class WishListActivity extends BaseActitvty implements ProvidersAdapter.ProviderClickAction, WishListViewModel.Loading {
    LoadingDialog loading;
    List<ProviderModel> providers = new ArrayList<>();
    ProvidersAdapter providersAdapter;
    /**
     * Kept as a field because onStart, not onCreate, asks it to load.
     */
    WishListViewModel wishListViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wish_list);
        setHeader(R.string.wishlist);
        loading = new LoadingDialog(this);
        providersAdapter = new ProvidersAdapter(this, this, providers);
        RecyclerView providersList = findViewById(R.id.providers_list);
        providersList.setAdapter(providersAdapter);
        providersList.setLayoutManager(new LinearLayoutManager(this));
        // Scoped to this activity, so the same view model and its LiveData survive configuration
        // changes.
        wishListViewModel = ViewModelProviders.of(this).get(WishListViewModel.class);
        // Observed once here; each reload from onStart pushes a new list through this same
        // observer.
        wishListViewModel.getMyWishList().observe(this, new Observer<List<ProviderModel>>() {
            @Override
            public void onChanged(@Nullable List<ProviderModel> loadedProviders) {
                // Replaces the contents of the list the adapter was built with, then redraws it.
                providers.clear();
                providers.addAll(loadedProviders);
                providersAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * onStart runs after onCreate, so the observer is in place before the first load starts.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Loaded again on each start, so a provider taken off the list on its page is gone here.
        wishListViewModel.getWishListRepo(this, this);
    }

    @Override
    public void progress(boolean load) {
        // The view model reports its progress here through the Loading interface.
        loading.isShowing(load);
    }

    @Override
    public void onProviderClicked(ProviderModel providerModel) {
        // The provider screen expects the id as a string extra; for example, 15 becomes "15".
        startActivity(new Intent(this, ProviderActivity.class).putExtra("providerId", "" + providerModel.getId()));
    }

    @Override
    public void onPhoneNumberClicked(String phoneNumber) {
        // Dialling is left to AppUtils, with the number as the adapter passed it.
        AppUtils.dialPhoneNumber(this, phoneNumber);
    }
}
