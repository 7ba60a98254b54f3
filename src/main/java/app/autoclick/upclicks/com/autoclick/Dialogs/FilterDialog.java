/*
 * Bottom sheet for choosing a service category, an emirate and a sort option, then returning all
 * three as strings. On creation it asks ServicesPresenter for services with parent id 0 and
 * EmiratesPresenter for emirates. Their callbacks fill parallel model and name lists, each headed
 * by an "all" entry whose model is null. Spinner picks and radio changes store ids in serviceId,
 * emirateId and sortId. Apply sends them to FilterResult, resets them to "" and closes the sheet.
 */
package app.autoclick.upclicks.com.autoclick.Dialogs;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RadioGroup;
import android.widget.Toast;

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

import com.weiwangcn.betterspinner.library.BetterSpinner;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class FilterDialog extends BottomSheetDialog implements ServicesView, EmiratesView {

    @BindView(R.id.city_sp)
    BetterSpinner citySp;
    @BindView(R.id.categories_sp)
    BetterSpinner categoriesSp;
    @BindView(R.id.options_group)
    RadioGroup optionsGroup;
    FilterResult filterResult;

    /**
     * emirates and emiratesNames are kept index-aligned; the same holds for serviceCategoryModels
     * and servicesNames. Index 0 is the "all" entry with a null model.
     */
    List<Emirate> emirates = new ArrayList<>();
    List<String> emiratesNames = new ArrayList<>();
    List<CategoriesResponse> serviceCategoryModels = new ArrayList<>();
    List<String> servicesNames = new ArrayList<>();
    /**
     * An empty string means that no value was chosen for that filter.
     */
    public String serviceId = "", emirateId = "", sortId = "";

    ArrayAdapter citiesAdapter, servicesAdapter;

    public FilterDialog(@NonNull Context context, FilterResult filterResult) {
        super(context);
        setContentView(R.layout.filter_dialog_layout);
        ButterKnife.bind(this);
        this.filterResult = filterResult;

        // Adapters over the still empty name lists give the spinners something to show before the
        // presenters answer.
        citiesAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, emiratesNames);
        servicesAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, servicesNames);

        citySp.setAdapter(citiesAdapter);
        categoriesSp.setAdapter(servicesAdapter);
        ServicesRequest request = new ServicesRequest();
        request.setParentId(0);
        // Both requests are asynchronous, and their results arrive through onGetServices and
        // onGetEmirates.
        ServicesPresenter.getServices(context, request, this);
        EmiratesPresenter.getEmirates(context, this);

        citySp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The spinner position indexes the aligned model list. Picking "all" at index 0
                // finds null and clears the id; picking index 2 stores emirates.get(2).getId() as
                // text.
                if (emirates.get(i) != null)
                    emirateId = emirates.get(i).getId() + "";
                else
                    emirateId = "";
            }
        });

        categoriesSp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (serviceCategoryModels.get(i) != null)
                    serviceId = serviceCategoryModels.get(i).getId() + "";
                else
                    serviceId = "";
            }
        });

        optionsGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Stores the checked button's position among the group's children, not its view
                // id; checking the third button gives "2".
                sortId = radioGroup.indexOfChild(radioGroup.findViewById(i)) + "";
            }
        });
    }

    @Override
    public void onGetServices(List<CategoriesResponse> categoriesModels) {

        // Both lists are cleared before refilling so a repeated callback does not duplicate
        // entries or break their alignment.
        servicesNames.clear();
        serviceCategoryModels.clear();

        servicesNames.add(getContext().getString(R.string.all));
        // A null model keeps index 0 paired with the "all" name, and the click listener turns it
        // into an empty serviceId.
        serviceCategoryModels.add(null);

        serviceCategoryModels.addAll(categoriesModels);

        for (CategoriesResponse serviceCategoryModel : categoriesModels) {
            servicesNames.add(serviceCategoryModel.getName());
        }
        // A fresh adapter is built over the refilled name list and set on the spinner, rather than
        // notifying the old one.
        servicesAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, servicesNames);
        categoriesSp.setAdapter(servicesAdapter);
    }

    @Override
    public void onResponseNotSucess(String errorMessage) {
        Toasty.error(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetEmirates(List<Emirate> emiratesRes) {
        // Same refill as onGetServices: clear, add the "all" entry with a null model, then append
        // each emirate so names and models stay aligned.
        emirates.clear();
        emiratesNames.clear();

        emiratesNames.add(getContext().getString(R.string.all));
        emirates.add(null);

        emirates.addAll(emiratesRes);

        for (Emirate emirate : emiratesRes) {
            emiratesNames.add(emirate.getName());
        }
        citiesAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, emiratesNames);
        citySp.setAdapter(citiesAdapter);
    }

    @Override
    public void GetEmiratesProgress(boolean isShowing) {

    }

    @Override
    public void onGetEmiratesError(String message) {
        Toasty.error(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.apply_btn)
    public void onViewClicked() {
        filterResult.onGetResults(serviceId, emirateId, sortId);
        serviceId = "";
        emirateId = "";
        sortId = "";
        dismiss();
    }

    @Override
    public void showProgressDialog(boolean isVisible) {

    }

    /**
     * Receives the chosen ids as strings, each empty when nothing was chosen or "all" was picked.
     */
    public interface FilterResult{
        void onGetResults(String serviceId, String emiratesId, String sortId);
    }
}
