/*
 * Shows the order summary for one provider and a set of services, lets the user attach a coupon or
 * a voucher, picks immediate or scheduled delivery, and hands a checkout request to
 * FinishOrderActivity. onCreate reads the provider, the services and the total from Intent extras
 * as JSON or text. Coupon and voucher clicks go through the presenters, which answer through the
 * CouponView, VouchersView and UseVoucherView callbacks. Each accepted discount updates
 * discountAmount and redraws the prices with showPrice. next() reads the static couponResult and
 * voucher fields to decide which discount id goes into the order.
 */
package app.autoclick.upclicks.com.autoclick.Activites;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.autoclick.upclicks.com.autoclick.Adapters.VouchersAdapter;
import app.autoclick.upclicks.com.autoclick.BaseActitvty;
import app.autoclick.upclicks.com.autoclick.Dialogs.CouponDialog;
import app.autoclick.upclicks.com.autoclick.Dialogs.DatePicker;
import app.autoclick.upclicks.com.autoclick.Dialogs.TimePickerDialog;
import app.autoclick.upclicks.com.autoclick.Dialogs.VouchersDialog;
import app.autoclick.upclicks.com.autoclick.Models.Requestes.CheckOutRequest;
import app.autoclick.upclicks.com.autoclick.Models.Requestes.OrderItem;
import app.autoclick.upclicks.com.autoclick.Models.Requestes.UseDiscountRequest;
import app.autoclick.upclicks.com.autoclick.Models.Requestes.VouchersRequest;
import app.autoclick.upclicks.com.autoclick.Models.Responses.CouponResult;
import app.autoclick.upclicks.com.autoclick.Models.Responses.OrderService;
import app.autoclick.upclicks.com.autoclick.Models.Responses.ProviderModel;
import app.autoclick.upclicks.com.autoclick.Models.Responses.Voucher;
import app.autoclick.upclicks.com.autoclick.Models.Responses.VoucherResult;
import app.autoclick.upclicks.com.autoclick.Presenters.CouponPresenter;
import app.autoclick.upclicks.com.autoclick.Presenters.VouchersPresenter;
import app.autoclick.upclicks.com.autoclick.R;
import app.autoclick.upclicks.com.autoclick.Session.SessionHelper;
import app.autoclick.upclicks.com.autoclick.Utils.AppUtils;
import app.autoclick.upclicks.com.autoclick.Views.CouponView;
import app.autoclick.upclicks.com.autoclick.Views.TimeSelectionView;
import app.autoclick.upclicks.com.autoclick.Views.UseVoucherView;
import app.autoclick.upclicks.com.autoclick.Views.VouchersView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.andexert.library.RippleView;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Acts as its own callback target for the coupon and voucher presenters and for the vouchers
 * dialog, so every server answer and every voucher pick comes back into this instance.
 */
public class OrderNowActivity extends BaseActitvty implements CouponView, VouchersView, VouchersAdapter.VouchersClickAction, UseVoucherView {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.provider_name)
    TextView providerName;
    @BindView(R.id.proviser_rating_bar)
    RatingBar proviserRatingBar;
    @BindView(R.id.review_count_tv)
    TextView reviewCountTv;
    @BindView(R.id.provider_logo)
    CircleImageView providerLogo;
    @BindView(R.id.frameLayout2)
    FrameLayout frameLayout2;
    @BindView(R.id.textView7)
    TextView textView7;
    @BindView(R.id.rel_descount_copoun_btn)
    RippleView relDescountCopounBtn;
    @BindView(R.id.rel_vouchers_btn)
    RippleView relVouchersBtn;
    @BindView(R.id.real_price_tv)
    TextView realPriceTv;
    @BindView(R.id.net_tv)
    TextView netTv;
    @BindView(R.id.total_price_tv)
    TextView totalPriceTv;
    @BindView(R.id.price_layout)
    RelativeLayout priceLayout;
    @BindView(R.id.order_now_check)
    RadioButton orderNowCheck;
    @BindView(R.id.scedule_order_check)
    RadioButton sceduleOrderCheck;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.to_input)
    TextView date_input;
    @BindView(R.id.from_input)
    TextView time_inputt;
    @BindView(R.id.time_layout)
    RelativeLayout date_time_layout;
    @BindView(R.id.button2)
    Button nextBtn;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.or_tv)
    TextView orTv;
    @BindView(R.id.constraintLayout3)
    ConstraintLayout constraintLayout3;


    ProviderModel providerModel;
    /**
     * Starts at 0.0 and changes only in onGetCoupon and onVoucherUsed; showPrice subtracts it from
     * total to get the amount due.
     */
    Double discountAmount = 0.0;
    /**
     * Parsed from the "totals" extra in onCreate; Double.parseDouble throws if that extra is
     * missing or not numeric, so the screen cannot open without it.
     */
    Double total = 0.0;

    /**
     * Static, and cleared in onCreate so a new order screen starts without a discount;
     * onGetCoupon and onVoucherUsed each null the other field so only one discount is attached at
     * a time.
     */
    public static CouponResult couponResult;
    public static Voucher voucher;
    CouponDialog couponDialog;
    VouchersDialog vouchersDialog;


    /**
     * The empty ArrayList also supplies the runtime class that Gson uses when onCreate reads the
     * "OrderServices" extra.
     */
    List<OrderService> orderServices = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_now);
        ButterKnife.bind(this);
        titleTv.setText(getString(R.string.ordernow));
        couponResult = null;
        voucher = null;
        Gson gson = new Gson();
        // The provider supplies the name, rating and logo shown here, and its id becomes the
        // company id of the order in next().
        providerModel = gson.fromJson(getIntent().getStringExtra("provider"), ProviderModel.class);
        // The type handed to Gson is ArrayList, the class of the initial empty list; the result is
        // sent on unchanged as the order services of the checkout request.
        orderServices = gson.fromJson(getIntent().getStringExtra("OrderServices"), orderServices.getClass());
        Log.e("Received : ", gson.toJson(orderServices));
        total = Double.parseDouble(getIntent().getStringExtra("totals"));
        showPrice();
        providerName.setText(providerModel.getCompanyName());
        proviserRatingBar.setRating(providerModel.getRate());

        // The logo path is appended to a fixed base address, and R.drawable.logo is shown as the
        // placeholder while the image loads.
        Picasso.with(this).load("https://carservice.example/" + providerModel.getCompanyLogoPath()).placeholder(R.drawable.logo).fit().into(providerLogo);
        // Only the scheduled option shows the date and time inputs; next() decides which branch to
        // take by the checked id, not by what the inputs contain.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {

                    case R.id.order_now_check:
                        date_time_layout.setVisibility(View.GONE);
                        // Clearing the inputs means that choosing the scheduled option again
                        // starts with empty fields, and next() will ask for both values again.
                        date_input.setText("");
                        time_inputt.setText("");
                        break;
                    case R.id.scedule_order_check:
                        date_time_layout.setVisibility(View.VISIBLE);
                        break;

                }
            }
        });
    }

    /**
     * Builds three labels from the two fields. For example, total 200.0 and discountAmount 30.0
     * show 200.0, 30.0 and a remaining 170.0, each followed by the currency string.
     */
    private void showPrice() {
        realPriceTv.setText(getString(R.string.total) + " : " + total + " " + getString(R.string.aed));
        netTv.setText(getString(R.string.discountamounttv) + " " + discountAmount + " " + getString(R.string.aed));
        totalPriceTv.setText(getString(R.string.requu) + " " + (total - discountAmount) + " " + getString(R.string.aed));
    }

    @OnClick(R.id.to_input)
    void dateInput() {
        // Removes the error set by next() when the date was missing, so the field looks normal
        // again once the user picks a date.
        date_input.setError(null);
        DatePicker.fire(this, new DatePicker.DateSelector() {
            @Override
            public void onGetDate(String dateFormated) {
                date_input.setText(dateFormated);
            }
        });
    }

    @OnClick(R.id.from_input)
    void timeInput() {
        // Clears the missing-time error that next() may have set, just as dateInput does for the
        // date.
        time_inputt.setError(null);
        TimePickerDialog.fire(this, new TimeSelectionView() {
            @Override
            public void onTimeSelected(String time) {
                time_inputt.setText(time);
            }
        });
    }

    /**
     * A coupon needs a logged-in session. Otherwise a dialog offers to open LoginActivity, and
     * this screen stays open underneath.
     */
    @OnClick(R.id.rel_descount_copoun_btn)
    void useCopoun() {
        if (SessionHelper.isLogin(this)) {
            couponDialog = new CouponDialog(this, new CouponDialog.useCouponAction() {
                @Override
                public void onGetCouponCode(String code) {
                    UseDiscountRequest request = new UseDiscountRequest();
                    request.setCode(code);
                    // The answer arrives in onGetCoupon or onGetCouponError; on an error only a
                    // Toast is shown and couponDialog stays open so another code can be tried.
                    CouponPresenter.useCoupon(OrderNowActivity.this, request, OrderNowActivity.this);
                }
            });
            couponDialog.show();

        } else {
            new MaterialDialog.Builder(this)
                    .title(R.string.app_name)
                    .content(R.string.logintousecoupons)
                    .positiveText(R.string.loginnnn)
                    .negativeText(R.string.dismisss)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            startActivity(new Intent(OrderNowActivity.this, LoginActivity.class));
                        }
                    })
                    .show();
        }
    }

    @OnClick(R.id.rel_vouchers_btn)
    void useVoucher() {
        if (SessionHelper.isLogin(this)) {
            VouchersRequest request = new VouchersRequest();
            // Status 0 asks for the available vouchers.
            request.setStatus(0);
            VouchersPresenter.getVouchers(this, request, this);
        } else {
            new MaterialDialog.Builder(this)
                    .title(R.string.app_name)
                    .content(R.string.logintousevouchers)
                    .positiveText(R.string.loginnnn)
                    .negativeText(R.string.dismisss)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            startActivity(new Intent(OrderNowActivity.this, LoginActivity.class));
                        }
                    })
                    .show();
        }
    }


    @Override
    public void onGetCoupon(CouponResult result) {
        couponResult = result;
        voucher = null;
        relVouchersBtn.setVisibility(View.GONE);
        relDescountCopounBtn.setVisibility(View.GONE);
        textView7.setVisibility(View.GONE);
        couponDialog.dismiss();
        // US symbols keep the decimal separator a dot, so Double.parseDouble can read the
        // formatted text back whatever the device locale.
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        DecimalFormat formater = new DecimalFormat("##.##", symbols);
        // Rounds the discount to at most two decimals. For example, total 250.0 at 15 percent
        // gives 37.5, and total 99.99 at 10 percent gives 9.999, which formats as "10" and parses
        // to 10.0.
        discountAmount = Double.parseDouble(formater.format(discountPercentageCalculator(result.getCoupon().getDiscountPercentage(), total)));
        showPrice();
    }

    @Override
    public void getCouponProgress(boolean show) {

    }

    @Override
    public void onGetCouponError(String returnedMessage) {
        Toast.makeText(this, returnedMessage, Toast.LENGTH_SHORT).show();
    }


    /**
     * Percentage of a price. For example, (200.0 / 100) * 12.5 = 25.0; the result is not rounded
     * here.
     */
    public static Double discountPercentageCalculator(Double discountPercentage, Double totalPrice) {

        return (totalPrice / 100) * discountPercentage;
    }


    @Override
    public void getVouchersProgress(boolean show) {

    }

    @Override
    public void onGetVouchers(VoucherResult result) {
        // A null result and an empty voucher list both end in the same "no vouchers" Snackbar, and
        // no dialog is opened.
        if (result != null) {
            if (!result.getVouchers().isEmpty()) {
                vouchersDialog = new VouchersDialog(this, result.getVouchers(), this);
                vouchersDialog.show();

            } else
                Snackbar.make(findViewById(android.R.id.content), R.string.youdonthavevoucher, Snackbar.LENGTH_LONG).show();

        } else
            Snackbar.make(findViewById(android.R.id.content), R.string.youdonthavevoucher, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onGetVouchersError(String returnedMessage) {
        Toast.makeText(this, returnedMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onVoucherSelected(Voucher voucher) {
        UseDiscountRequest request = new UseDiscountRequest();
        request.setCode(voucher.getCode());
        VouchersPresenter.useVoucher(this, request, this);
    }

    @Override
    public void useVoucherProgress(boolean show) {

    }

    @Override
    public void onVoucherUsed(Voucher used) {
        // The vouchers dialog is closed whether or not the returned voucher is then accepted.
        if (vouchersDialog != null)
            vouchersDialog.dismiss();

        // A voucher worth more than the total is refused and no discount is applied. For example,
        // total 80.0 with a voucher of 100.0 is rejected, while a voucher of exactly 80.0 is
        // accepted and leaves 0.0 to pay.
        if (used.getDiscountAmount() > total)
            Snackbar.make(findViewById(android.R.id.content), R.string.voucherpriceerr, Snackbar.LENGTH_LONG).show();
        else {

            voucher = used;
            couponResult = null;
            relVouchersBtn.setVisibility(View.GONE);
            relDescountCopounBtn.setVisibility(View.GONE);
            textView7.setVisibility(View.GONE);
            discountAmount = used.getDiscountAmount();
            showPrice();
        }
    }

    @Override
    public void onVoucherUseError(String returnedMessage) {
        Toast.makeText(this, returnedMessage, Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.button2)
    void next() {
        CheckOutRequest request = new CheckOutRequest();
        OrderItem item = new OrderItem();
        // The ids are turned into strings by concatenating them with an empty string.
        item.setCompanyId("" + providerModel.getId());
        if (couponResult != null)
            item.setCouponId("" + couponResult.getCoupon().getId());
        if (voucher != null)
            item.setVoucherId("" + voucher.getId());
        if (radioGroup.getCheckedRadioButtonId() == R.id.scedule_order_check) {

            // Both values are required. A date with an empty time still fails, and the user stays
            // on this screen.
            if (!date_input.getText().toString().isEmpty() && !time_inputt.getText().toString().isEmpty()) {

                // The start time is the date text and the time text joined by one space, in
                // whatever formats DatePicker and TimePickerDialog returned.
                item.setStartedAt(date_input.getText().toString() + " " + time_inputt.getText().toString());
                request.setOrderServices(orderServices);
                request.setOrder(item);
                Gson gson = new Gson();
                Log.e("Next ", gson.toJson(request));
                startActivity(new Intent(this, FinishOrderActivity.class).putExtra("CheckoutRequest", gson.toJson(request)));
            } else {
                // Both fields are marked with an error even when only one of them is empty.
                date_input.setError(getString(R.string.adddate));
                time_inputt.setError(getString(R.string.addtime));
                date_input.clearComposingText();
                date_input.setAnimation(AppUtils.shakeError());
                time_inputt.clearAnimation();
                time_inputt.setAnimation(AppUtils.shakeError());
            }


        } else {
            // An immediate order carries no start time; everything else matches the scheduled
            // branch.
            request.setOrderServices(orderServices);
            request.setOrder(item);
            Gson gson = new Gson();
            Log.e("Next ", gson.toJson(request));
            startActivity(new Intent(this, FinishOrderActivity.class).putExtra("CheckoutRequest", gson.toJson(request)));
        }

    }


    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        onBackPressed();
    }
}
