/*
 * Shows the providers held in the static ResultsActivity.providers as a vertical RecyclerView
 * list, and handles the row actions that ProvidersAdapter reports back. ButterKnife fills
 * providersList in onCreateView, so onViewCreated can attach the adapter afterwards. A provider
 * tap opens ProviderActivity with that provider's id, and a phone tap passes the number to
 * AppUtils.dialPhoneNumber.
 */
package app.autoclick.upclicks.com.autoclick.Fragments.ProvidersFragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.autoclick.upclicks.com.autoclick.Activites.ProviderActivity;
import app.autoclick.upclicks.com.autoclick.Activites.ResultsActivity;
import app.autoclick.upclicks.com.autoclick.Adapters.ProvidersAdapter;
import app.autoclick.upclicks.com.autoclick.Models.Responses.ProviderModel;
import app.autoclick.upclicks.com.autoclick.R;
import app.autoclick.upclicks.com.autoclick.Utils.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ProvidersListFragment extends Fragment implements ProvidersAdapter.ProviderClickAction {

    @BindView(R.id.providers_list)
    RecyclerView providersList;
    ProvidersAdapter providersAdapter;

    public ProvidersListFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_providers_list, container, false);
        // Binding fills providersList from the inflated view; onViewCreated runs after this
        // returns and uses that field without a null check.
        ButterKnife.bind(this,v);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter gets the shared ResultsActivity.providers list as it stands when the view is
        // created, with this fragment as its click listener; nothing is fetched here.
        providersAdapter= new ProvidersAdapter(getContext(),this,ResultsActivity.providers);
        providersList.setAdapter(providersAdapter);
        providersList.setLayoutManager(new LinearLayoutManager(getContext()));
        // setHasFixedSize tells RecyclerView that changes to its content never change its own
        // size, so it can skip relayout when items change.
        providersList.setHasFixedSize(true);
    }

    @Override
    public void onProviderClicked(ProviderModel provider) {
        // The id travels as a String, made by concatenating it onto an empty string, under the key
        // "providerId"; ProviderActivity must read it with that key and as text.
        startActivity(new Intent(getContext(), ProviderActivity.class)
                .putExtra("providerId",""+provider.getId()));

    }

    @Override
    public void onPhoneNumberClicked(String number) {
        AppUtils.dialPhoneNumber(getContext(),number);
    }
}
