/*
 * Shows one order's details and lets the user submit a review for it. onCreate binds the views and
 * registers an observer on the OrderDetailsViewModel's LiveData. It then asks the view model to
 * load the order whose id came in the intent. Each emitted OrderDetails fills the rating, date,
 * services list, provider text and logo, and is kept in orderDetailsItem. The review button opens
 * AddReviewDialog, the entered rate and text go out through ReviewPresenter, and the result comes
 * back through the ReviewView callbacks.
 */
package app.autoclick.upclicks.com.autoclick.Activites;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import app.autoclick.upclicks.com.autoclick.Adapters.OrderServicesAdapter;
import app.autoclick.upclicks.com.autoclick.BaseActitvty;
import app.autoclick.upclicks.com.autoclick.Dialogs.AddReviewDialog;
import app.autoclick.upclicks.com.autoclick.Models.Requestes.OrderDetailsRequest;
import app.autoclick.upclicks.com.autoclick.Models.Requestes.ReviewRequest;
import app.autoclick.upclicks.com.autoclick.Models.Responses.OrderDetails;
import app.autoclick.upclicks.com.autoclick.Presenters.ReviewPresenter;
import app.autoclick.upclicks.com.autoclick.R;
import app.autoclick.upclicks.com.autoclick.Utils.AppUtils;
import app.autoclick.upclicks.com.autoclick.Utils.DateUtils;
import app.autoclick.upclicks.com.autoclick.ViewModels.OrderDetailsViewModel;
import app.autoclick.upclicks.com.autoclick.Views.ReviewView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;

import okhttp3.RequestBody;

public class OrderDetailsActivity extends BaseActitvty implements ReviewView {

    @BindView(R.id.back_btn)
    ImageView backBtn;

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.add_rates)
    Button reviewBtn;

    @BindView(R.id.proviser_rating_bar)
    RatingBar proviserRatingBar;
    @BindView(R.id.provider_name)
    TextView providerName;

    @BindView(R.id.review_count_tv)
    TextView reviewCountTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.status_tv)
    TextView statusTv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.provider_logo)
    CircleImageView providerLogo;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.services_list)
    RecyclerView servicesList;
    @BindView(R.id.date_tv)
    TextView dateTv;

    /**
     * Obtained from ViewModelProviders, so it is scoped to this activity.
     */
    OrderDetailsViewModel orderDetailsViewModel;

    /**
     * Last order delivered by the observer; the review request reads its id, so it is filled only
     * after the first load has arrived.
     */
    OrderDetails orderDetailsItem;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle saveInsInstance) {
        super.onCreate(saveInsInstance);
        setContentView(R.layout.activity_order_details);
        ButterKnife.bind(this);

        titleTv.setText(getString(R.string.order_details));
        orderDetailsViewModel = ViewModelProviders.of(this).get(OrderDetailsViewModel.class);

        // The observer is registered before the load is requested so the first result is not
        // missed; LiveData calls it only while the activity is at least started.
        orderDetailsViewModel.getOrderDetails().observe(this, new Observer<OrderDetails>() {
            @Override
            public void onChanged(@Nullable OrderDetails orderDetails) {
                orderDetailsItem = orderDetails;

                proviserRatingBar.setRating(orderDetails.getRate());

                // Only status code 4 makes the review button visible; every other status hides it.
                if (orderDetails.getOrderStatus() == 4) {
                    reviewBtn.setVisibility(View.VISIBLE);

                } else {
                    reviewBtn.setVisibility(View.GONE);

                }

                // A null start time hides the date row instead of formatting it.
                if (orderDetails.getStartedAt() == null) {
                    dateTv.setVisibility(View.GONE);
                } else {
                    dateTv.setVisibility(View.VISIBLE);
                    dateTv.setText(DateUtils.dateFormat(orderDetails.getStartedAt()));
                }

                // A new adapter and layout manager are created on every emission, so a reload
                // replaces the list rather than updating it.
                servicesList.setAdapter(new OrderServicesAdapter(OrderDetailsActivity.this, orderDetails.getOrderServices()));
                servicesList.setLayoutManager(new LinearLayoutManager(OrderDetailsActivity.this));
                servicesList.setHasFixedSize(true);

                providerName.setText(orderDetails.getCompanyName());

                // The price is shown as the value, a space, then the R.string.aed text; for
                // example, 120 becomes 120 followed by that string.
                priceTv.setText((orderDetails.getPrice() + " " + getString(R.string.aed)));


                phoneTv.setText(orderDetails.getPhoneNumber());
                addressTv.setText(orderDetails.getAddress());

                reviewCountTv.setText(orderDetails.getReviewsCount() + " " + getString(R.string.reviews));
                // The numeric status is turned into display text by AppUtils.statusController.
                statusTv.setText(AppUtils.statusController(OrderDetailsActivity.this, orderDetails.getOrderStatus()));

                // Picasso loads the logo asynchronously and shows R.drawable.logo until the image
                // arrives.
                Picasso.with(OrderDetailsActivity.this)
                        .load("https://media.example/" + orderDetails.getCompanyLogoPath())
                        .placeholder(R.drawable.logo)
                        .into(providerLogo);
            }
        });


        OrderDetailsRequest orderDetailsRequest = new OrderDetailsRequest();
        // The order id is read from the "orderId" string extra before the view model fetches the
        // order.
        orderDetailsRequest.setOrderId("" + getIntent().getStringExtra("orderId"));
        orderDetailsViewModel.getOrderDetailsRepo(OrderDetailsActivity.this, orderDetailsRequest);


    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        onBackPressed();
    }

    @OnClick(R.id.add_rates)
    public void addRateClicked() {
        new AddReviewDialog(OrderDetailsActivity.this, new AddReviewDialog.ReviewActions() {
            @Override
            public void onGetReview(float rate, String reviewDescription) {
                ReviewRequest reviewRequest = new ReviewRequest();
                // The id and rate become strings by concatenation with an empty string; for
                // example, a rate of 4.5f becomes "4.5".
                reviewRequest.setOrderId("" + orderDetailsItem.getId());
                reviewRequest.setRate("" + rate);
                reviewRequest.setReviewText(reviewDescription);
                // The review is serialized to JSON and sent as one multipart part under the key
                // "Order".
                RequestBody requestBody = AppUtils.createPartFromString(new Gson().toJson(reviewRequest));

                HashMap<String, RequestBody> orderPart = new HashMap<>();
                orderPart.put("Order", requestBody);

                // This activity is passed as the ReviewView, so success or failure arrives in
                // onReviewAdded or onReviewAddedError below.
                ReviewPresenter.addReview(OrderDetailsActivity.this, orderPart, null, OrderDetailsActivity.this);


            }
        }).show();
    }

    @Override
    public void addingReviewProgress(boolean loading) {

    }

    @Override
    public void onReviewAdded(String message) {
        // Shows the presenter's message; the screen itself is not reloaded after a review is
        // added.
        Toasty.success(OrderDetailsActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onReviewAddedError(String message) {
        Toasty.error(this, message, Toast.LENGTH_SHORT).show();

    }
}
