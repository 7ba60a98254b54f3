/*
 * Shows the providers that match a service and an emirate as two swipeable tabs, a list and a map.
 * onCreate builds a ProviderRequest from the intent's string extras and hands it to
 * ProvidersPresenter. The presenter answers through the ProvidersView callbacks: onGetProviders
 * refills the shared static provider list and rebuilds the tabs, and showProgressDialog toggles
 * the progress dialog. The filter menu item replaces the request with one built from the dialog's
 * choices and sends it again, so each new answer rebuilds the tabs.
 */
package app.autoclick.upclicks.com.autoclick.Activites;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.autoclick.upclicks.com.autoclick.Adapters.CustomPagerAdapter;
import app.autoclick.upclicks.com.autoclick.BaseActitvty;
import app.autoclick.upclicks.com.autoclick.Dialogs.FilterDialog;
import app.autoclick.upclicks.com.autoclick.Fragments.ProvidersFragments.ProvidersListFragment;
import app.autoclick.upclicks.com.autoclick.Fragments.ProvidersFragments.ProvidersMapFragment;
import app.autoclick.upclicks.com.autoclick.Models.Requestes.ProviderRequest;
import app.autoclick.upclicks.com.autoclick.Models.Responses.ProviderModel;
import app.autoclick.upclicks.com.autoclick.Presenters.ProvidersPresenter;
import app.autoclick.upclicks.com.autoclick.R;
import app.autoclick.upclicks.com.autoclick.Views.ProvidersView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.cloudist.acplibrary.ACProgressFlower;

import com.ToxicBakery.viewpager.transforms.RotateUpTransformer;

import java.util.ArrayList;
import java.util.List;

public class ResultsActivity extends BaseActitvty implements ProvidersView{

    /**
     * Rebuilt by setupTabs on every result; holds the list and map fragments in tab order.
     */
    CustomPagerAdapter pagerAdapter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.pager)
    ViewPager pager;

    /**
     * Static and refilled in place by onGetProviders, so anything holding this list reference sees
     * the latest results; the list outlives this activity instance.
     */
    public static List<ProviderModel> providers=new ArrayList<>();
    /**
     * The last request sent; it is replaced wholesale on create and on each filter choice rather
     * than edited.
     */
    public static ProviderRequest providerRequest;


    /**
     * Built in onCreate before the first request is sent, so it already exists when the presenter
     * is handed this view.
     */
    ACProgressFlower dialog=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_results);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.searchbylocation));
        dialog=new ACProgressFlower.Builder(this)
                .direction(101)
                .bgColor(getResources().getColor(R.color.colorPrimary))
                .bgCornerRadius(150)
                .bgAlpha(0)
                .themeColor(getResources().getColor(R.color.white))
                .build();

        providerRequest =new ProviderRequest();
        // Both extras must be present. An empty string means no filter on that field, and any
        // other value must parse as an integer; ServiceByLocationActivity sends "" for emirateId
        // when All is chosen.
        if(!getIntent().getStringExtra("serviceId").isEmpty())
        {
            providerRequest.setCategoryId(Integer.parseInt(getIntent().getStringExtra("serviceId")));
        }
        if(!getIntent().getStringExtra("emirateId").isEmpty())
        {
            providerRequest.setEmirateId(Integer.parseInt(getIntent().getStringExtra("emirateId")));
        }
        ProvidersPresenter.getProvidersList(this, providerRequest,this);


    }



    /**
     * Puts fresh list and map fragments into the pager and tabs, then adds a gray divider between
     * the tab labels. Because it runs on each result, the pager gets a new adapter every time
     * instead of an update.
     */
    void setupTabs()
    {
        pagerAdapter=new CustomPagerAdapter(getSupportFragmentManager());
        // add fragments here
        pagerAdapter.addFragment(new ProvidersListFragment(), getString(R.string.results));
        pagerAdapter.addFragment(new ProvidersMapFragment(), getString(R.string.map));
        pager.setAdapter(pagerAdapter);
        pager.setPageTransformer(true, new RotateUpTransformer());
        tabs.setupWithViewPager(pager);
        // The cast relies on the TabLayout's first child being the LinearLayout that holds the tab
        // views; the dividers are set on that strip.
        LinearLayout linearLayout = (LinearLayout) tabs.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(getResources().getColor(R.color.gray));
        // A 1x1 drawable gives a one-pixel-wide divider, and the padding below insets it 10 pixels
        // at the top and bottom.
        drawable.setSize(1, 1);
        linearLayout.setDividerPadding(10);
        linearLayout.setDividerDrawable(drawable);
    }

    @Override
    public void onGetProviders(List<ProviderModel> loadedProviders) {
        // Clearing and then calling addAll keeps the same list object, so existing references to
        // providers stay valid.
        providers.clear();
        providers.addAll(loadedProviders);
        setupTabs();
    }

    @Override
    public void onResponseNotSucess(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.option_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        switch (item.getItemId())
        {
            case R.id.menu_filter:
                // The callback discards the old request and builds a new one, so a field left null
                // or empty in the dialog drops that filter instead of keeping the intent's value.
                FilterDialog filterDialog=new FilterDialog(this, new FilterDialog.FilterResult() {
                    @Override
                    public void onGetResults(String serviceId, String emirateId, String sortId) {
                        providerRequest =new ProviderRequest();
                        if(serviceId!=null&&!serviceId.isEmpty())
                        {
                            providerRequest.setCategoryId(Integer.parseInt(serviceId));
                        }
                        if(emirateId!=null&&!emirateId.isEmpty())
                        {
                            providerRequest.setEmirateId(Integer.parseInt(emirateId));
                        }
                        if(sortId!=null&&!sortId.isEmpty())
                        {
                            // The third dialog value, the sort choice, goes into the request's order
                            // field.
                            providerRequest.setOrder(Integer.parseInt(sortId));
                        }
                        ProvidersPresenter.getProvidersList(ResultsActivity.this,providerRequest,ResultsActivity.this);

                    }
                });
                filterDialog.show();
                break;
            case android.R.id.home:
                onBackPressed();
                break;

        }
        // Every item, including the two handled above, falls through to the superclass, and its
        // result is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showProgressDialog(boolean iSshow) {
        if(iSshow)
        {
            dialog.show();
        }else
        {
            // The dialog is dismissed only while it is showing, and any exception thrown by
            // dismiss is discarded.
            if (dialog.isShowing())
            {
                try{
                    dialog.dismiss();
                }catch (Exception e){}
            }
        }

    }
}
