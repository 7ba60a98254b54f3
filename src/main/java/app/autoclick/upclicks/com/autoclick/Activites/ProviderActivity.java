/*
 * Shows one service provider's details and lets the user pick quantities of its services, keeping
 * a running total, then passes the selection on to OrderNowActivity. onStart asks
 * ProvidersPresenter for the provider, which reports back through providerDetailsProgress,
 * onGetProviderDetails or onGetProviderDetailsError. The services adapter calls onServiceSelected
 * on each quantity change; that updates collectedServices, rebuilds orderServices and
 * recomputes total, and book() reads that state. The wishlist toggle goes through
 * WishListViewModel, and the see-rates button goes through CompanyReviewsPresenter, whose results
 * arrive in onSucsess/onError/onUnauthenticated and onGetReviews/onGetReviewsError.
 */
package app.autoclick.upclicks.com.autoclick.Activites;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import app.autoclick.upclicks.com.autoclick.Adapters.ProviderServicesAdapter;
import app.autoclick.upclicks.com.autoclick.BaseActitvty;
import app.autoclick.upclicks.com.autoclick.Dialogs.ReviewsDialog;
import app.autoclick.upclicks.com.autoclick.Models.Responses.CollectedServicesModel;
import app.autoclick.upclicks.com.autoclick.Models.Responses.Comment;
import app.autoclick.upclicks.com.autoclick.Models.Responses.CompanyImage;
import app.autoclick.upclicks.com.autoclick.Models.Responses.CompanyService;
import app.autoclick.upclicks.com.autoclick.Models.Responses.OrderService;
import app.autoclick.upclicks.com.autoclick.Models.Responses.ProviderModel;
import app.autoclick.upclicks.com.autoclick.Presenters.CompanyReviewsPresenter;
import app.autoclick.upclicks.com.autoclick.Presenters.ProvidersPresenter;
import app.autoclick.upclicks.com.autoclick.R;
import app.autoclick.upclicks.com.autoclick.Utils.AppUtils;
import app.autoclick.upclicks.com.autoclick.ViewModels.WishListViewModel;
import app.autoclick.upclicks.com.autoclick.Views.CompanyReviewsView;
import app.autoclick.upclicks.com.autoclick.Views.ProviderDeatilsView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.cloudist.acplibrary.ACProgressFlower;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ProviderActivity extends BaseActitvty implements ProviderDeatilsView, ProviderServicesAdapter.ServiceCollector,CompanyReviewsView,WishListViewModel.WishListInteractor {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView title;
    @BindView(R.id.services_list)
    RecyclerView servicesList;
    /**
     * Order lines derived from collectedServices; they are rebuilt on every selection change, and
     * book() both checks that the list is non-empty and serializes it.
     */
    List<OrderService> orderServices = new ArrayList<>();
    /**
     * The same list instance is handed to the adapter, so it must be refilled in place rather than
     * replaced.
     */
    List<CompanyService> services = new ArrayList<>();

    ProviderServicesAdapter providerServicesAdapter;
    ACProgressFlower dialog = null;
    /**
     * Raw map keyed by the int service id (autoboxed to Integer) with a CollectedServicesModel
     * value; it holds one entry per service whose count is above zero, and a repeated id
     * overwrites the earlier entry.
     */
    public HashMap collectedServices = new HashMap();


    /**
     * Assigned in onCreate and read by the global layout listener.
     */
    public ScrollView scrollView;
    @BindView(R.id.scroll_v)
    ScrollView scrollV;
    @BindView(R.id.images_sliders)
    SliderLayout sliderLayout;
    @BindView(R.id.images_slider)
    CardView imagesSlider;
    @BindView(R.id.frameLayout)
    ConstraintLayout frameLayout;
    @BindView(R.id.imageView6)
    ImageView imageView6;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.book_now)
    Button bookNow;
    @BindView(R.id.see_rates)
    Button seeRates;
    @BindView(R.id.fav_btn)
    ToggleButton favSwitch;
    @BindView(R.id.provider_name)
    TextView providerName;
    @BindView(R.id.provider_logo)
    CircleImageView providerLogo;
    @BindView(R.id.proviser_rating_bar)
    RatingBar ratingBar;
    @BindView(R.id.review_count_tv)
    TextView ratingCount;
    @BindView(R.id.address_tv)
    TextView providerAddress;
    /**
     * Stays null until onGetProviderDetails runs; the wishlist toggle, reviews() and book() all
     * read it, and the toggle and reviews() do nothing while it is null.
     */
    public ProviderModel providerModel;
    /**
     * Stays empty unless the starting intent carries a "serviceId" extra.
     */
    String serviceId = "";

    @BindView(R.id.price_tv)
    TextView priceTv;

    /**
     * Set on each onServiceSelected, so it is always assigned whenever orderServices is non-empty
     * and book() can send it.
     */
    Double total;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_provider);
        ButterKnife.bind(this);
        scrollView = findViewById(R.id.scroll_v);
        // Built once here and reused by providerDetailsProgress for every show and hide.
        dialog = new ACProgressFlower.Builder(this)
                .direction(101)
                .bgColor(getResources().getColor(R.color.colorPrimary))
                .bgCornerRadius(150)
                .bgAlpha(0.0f)
                .themeColor(getResources().getColor(R.color.white))
                .build();

        title.setText(getString(R.string.ordernow));
        // Passing this as the ServiceCollector routes each quantity change back into
        // onServiceSelected.
        providerServicesAdapter = new ProviderServicesAdapter(this, services, this);
        servicesList.setAdapter(providerServicesAdapter);
        servicesList.setLayoutManager(new LinearLayoutManager(this));
        servicesList.setHasFixedSize(true);

        // this to handle scroll view
        final ViewTreeObserver vto = servicesList.getViewTreeObserver();
        if (vto.isAlive()) {
            // Runs on every global layout pass of the list, scrolling the page to the bottom each
            // time.
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    scrollView.fullScroll(View.FOCUS_DOWN);
                }
            });
        }
        favSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only changes made by the user's touch get through, once the details are loaded;
                // programmatic setChecked in onGetProviderDetails is skipped, so loading the
                // details never fires a wishlist request.
                if (!buttonView.isPressed() || providerModel == null)
                    return;

                // Checked adds the provider to the wishlist and unchecked removes it; either way
                // the outcome comes back through onSucsess, onError or onUnauthenticated.
                if (isChecked) {
                    WishListViewModel.addToWishlistRepo(ProviderActivity.this, providerModel.getId(), ProviderActivity.this);
                } else {
                    WishListViewModel.removeFromWishlistRepo(ProviderActivity.this, providerModel.getId(), ProviderActivity.this);

                }

            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onStart() {
        super.onStart();
        if (getIntent().getStringExtra("serviceId") != null)
            serviceId = getIntent().getStringExtra("serviceId");
        // Runs on every onStart, so the details are fetched again each time the activity comes
        // back to the foreground.
        ProvidersPresenter.getProviderDetails(this, getIntent().getStringExtra("providerId"), serviceId, this);
    }

    @Override
    public void onGetProviderDetails(ProviderModel providerModel) {

        this.providerModel = providerModel;
        providerName.setText(providerModel.getCompanyName());
        ratingBar.setRating(providerModel.getRate());
        // A count of 12 shows as "12" followed by a space and the reviews string.
        ratingCount.setText(providerModel.getReviewsCount() + " " + getString(R.string.reviews));


        // to set fav properities
        favSwitch.setChecked(providerModel.getOnMyWishList());


        // The address row is shown only for a non-null, non-empty address; otherwise it is removed
        // from the layout.
        if (providerModel.getAddressOnMap() != null && !providerModel.getAddressOnMap().isEmpty()) {
            providerAddress.setVisibility(View.VISIBLE);
            providerAddress.setText(providerModel.getAddressOnMap());
        } else {
            providerAddress.setVisibility(View.GONE);

        }


        // Clearing and refilling the shared list, then notifying, keeps the adapter's reference
        // valid.
        services.clear();
        services.addAll(providerModel.getCompanyCategories());
        providerServicesAdapter.notifyDataSetChanged();


        // The logo path is appended to a fixed base address; the logo drawable is shown until the
        // image loads.
        Picasso.with(this).load("https://autoclick.example/" + providerModel.getCompanyLogoPath()).fit().placeholder(R.drawable.logo).into(providerLogo);

        // now for slider; the slides of an earlier fetch are replaced
        sliderLayout.removeAllSliders();
        if (!providerModel.getCompanyImages().isEmpty()) {
            for (CompanyImage companyImage : providerModel.getCompanyImages()) {
                TextSliderView textSliderView = new TextSliderView(this);
                textSliderView
                        .image("https://autoclick.example/" + companyImage.getMediaFileUrl())
                        .setScaleType(BaseSliderView.ScaleType.Fit);
                sliderLayout.addSlider(textSliderView);


            }
        }
    }

    @Override
    public void onGetProviderDetailsError(String errorMsg) {
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();


    }

    @Override
    public void providerDetailsProgress(boolean show) {

        if (show) {
            dialog.show();
        } else {
            // Dismisses only when the dialog is showing; any exception from dismiss is swallowed.
            if (dialog.isShowing())
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                }
        }
    }


    @Override
    public void onServiceSelected(int serviceId, int serviceCount, double price, String notes) {

        //first we add service as we get it from user
        if (serviceCount > 0) {
            collectedServices.put(serviceId, new CollectedServicesModel(serviceId, serviceCount, price, notes));
        } else if (serviceCount == 0) {
            collectedServices.remove(serviceId);
        }

        // then we rebuild the order list from the collected services
        rebuildOrderServices();

        // to update total
        total = calcTotals();
        // The label shows the sum followed by the currency string.
        priceTv.setText(calcTotals() + " " + getString(R.string.aed));
        Log.e("Data ", new Gson().toJson(collectedServices));


    }

    /**
     * Sums price times count over every collected service. For example, {5: 2×30, 7: 1×45} gives
     * 60 + 45 = 105.0, and an empty map gives 0.0.
     */
    double calcTotals() {
        Double total = 0.0;
        Iterator it = collectedServices.values().iterator();
        while (it.hasNext()) {
            CollectedServicesModel model = (CollectedServicesModel) it.next();
            total += model.getPrice() * model.getCount();
        }
        return total;
    }

    // rebuilds the order list from the collected services
    void rebuildOrderServices() {
        orderServices.clear();
        Iterator it = collectedServices.values().iterator();

        while (it.hasNext()) {
            CollectedServicesModel model = (CollectedServicesModel) it.next();
            OrderService orderService = new OrderService();
            orderService.setCompanyServiceId("" + model.getServiceId());
            orderService.setPrice(model.getPrice());
            orderService.setUsedCount(model.getCount());
            orderService.setNotes(model.getNotes());
            orderServices.add(orderService);
        }
    }

    @OnClick(R.id.book_now)
    void book() {
        Gson gson = new Gson();
        Log.e("Items ", gson.toJson(orderServices));
        if (orderServices.isEmpty()) {
            Toasty.error(this, getString(R.string.selectservice), Toast.LENGTH_SHORT).show();
        } else {
            startActivity(new Intent(this, OrderNowActivity.class).putExtra("provider", gson.toJson(providerModel)).putExtra("OrderServices", gson.toJson(orderServices)).putExtra("totals", "" + total));

        }

    }


    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        onBackPressed();
    }


    @OnClick(R.id.see_rates)
    void reviews() {
        if (providerModel == null)
            return;
        HashMap request = new HashMap<>();
        request.put("id", providerModel.getId());
        CompanyReviewsPresenter.getReviews(this, request, this);
    }

    @Override
    public void getReviewsProgress(boolean visible) {

    }

    @Override
    public void onGetReviews(List<Comment> comments) {
        // An empty list gives an info toast; otherwise the comments open in a ReviewsDialog.
        if (comments.isEmpty()){
            Toasty.info(this, getString(R.string.no_reviews), Toast.LENGTH_LONG).show();

        }else {
            ReviewsDialog reviewsDialog = new ReviewsDialog(this, comments);
            reviewsDialog.show();
        }
    }

    @Override
    public void onGetReviewsError(String errorMsg) {
        Toasty.error(this, errorMsg, Toast.LENGTH_LONG).show();

    }

    @Override
    public void onSucsess(String msg) {
        Toasty.success(this, msg, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onError(String msg) {
        Toasty.error(this, msg, Toast.LENGTH_SHORT).show();


    }

    @Override
    public void onUnauthenticated() {
        // An unauthenticated reply to a wishlist call clears the stored session through AppUtils.
        AppUtils.clearSession(this);
    }
}
