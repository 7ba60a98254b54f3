/*
 * Searches providers by name as the user types and lists them, opening a provider's page or
 * dialing its number on request. Each keystroke that leaves the search field non-empty sets the
 * name on one shared ProviderRequest and calls ProvidersPresenter. The reply arrives in
 * onGetProviders, which refills the static list the adapter already shows and notifies the
 * adapter.
 */
package app.autoclick.upclicks.com.autoclick.Activites;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.autoclick.upclicks.com.autoclick.Adapters.ProvidersAdapter;
import app.autoclick.upclicks.com.autoclick.BaseActitvty;
import app.autoclick.upclicks.com.autoclick.Models.Requestes.ProviderRequest;
import app.autoclick.upclicks.com.autoclick.Models.Responses.ProviderModel;
import app.autoclick.upclicks.com.autoclick.Presenters.ProvidersPresenter;
import app.autoclick.upclicks.com.autoclick.R;
import app.autoclick.upclicks.com.autoclick.Utils.AppUtils;
import app.autoclick.upclicks.com.autoclick.Views.ProvidersView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.cloudist.acplibrary.ACProgressFlower;

import java.util.ArrayList;
import java.util.List;

public class SearchByNameActivity extends BaseActitvty implements ProvidersAdapter.ProviderClickAction, ProvidersView{


    @BindView(R.id.title_tv)
    TextView title;
    @BindView(R.id.providers_list)
    RecyclerView providersList;
    ProvidersAdapter providersAdapter;

    /**
     * The adapter is given this exact list, so the list must be changed in place rather than
     * replaced. It is static, separate from ResultsActivity.providers, and survives between
     * activity instances.
     */
    public static List<ProviderModel> providers=new ArrayList<>();
    /**
     * Created once in onCreate and reused for every keystroke, so only its name changes between
     * requests.
     */
    public static ProviderRequest providerRequest;

    @BindView(R.id.search_input)
    EditText searchInput;


    ACProgressFlower dialog=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_by_name);
        ButterKnife.bind(this);
        title.setText(getString(R.string.search_by_name));
        dialog=new ACProgressFlower.Builder(this)
                .direction(101)
                .bgColor(getResources().getColor(R.color.colorPrimary))
                .bgCornerRadius(150)
                .bgAlpha(0)
                .themeColor(getResources().getColor(R.color.white))
                .build();


        providersAdapter=new ProvidersAdapter(this, this, providers);
        providersList.setAdapter(providersAdapter);
        providersList.setLayoutManager(new LinearLayoutManager(this));
        // Fixed size tells RecyclerView that content changes don't resize the list view itself, so
        // it can skip laying out the container again.
        providersList.setHasFixedSize(true);
        providerRequest =new ProviderRequest();
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Clearing the field sends no request, so the last results stay on screen.
                // Otherwise each change sends its own request: typing "a" then "ab" sends two.
                if(!searchInput.getText().toString().isEmpty())
                {
                    providerRequest.setName(s.toString());
                    ProvidersPresenter.getProvidersList(SearchByNameActivity.this, providerRequest, SearchByNameActivity.this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }



    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onProviderClicked(ProviderModel providerModel) {
        // The provider id is passed on as a string extra named providerId.
        startActivity(new Intent(this, ProviderActivity.class).putExtra("providerId",""+providerModel.getId()));
    }

    @Override
    public void onPhoneNumberClicked(String phoneNumber) {
        AppUtils.dialPhoneNumber(SearchByNameActivity.this, phoneNumber);
    }

    @Override
    public void onGetProviders(List<ProviderModel> loadedProviders) {
        providers.clear();
        providers.addAll(loadedProviders);
        // A full refresh, since the whole list's contents were replaced.
        providersAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResponseNotSucess(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
    @Override
    public void showProgressDialog(boolean iSshow) {
    }
}
