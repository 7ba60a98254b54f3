/*
 * Final checkout screen. It reads a CheckOutRequest passed as JSON in the "CheckoutRequest" intent
 * extra. The user then picks a payment method, an address (typed in or derived from the device
 * location) and a phone number, and the order is submitted through MakeOrderPresenter. The radio
 * group and location checkbox write straight into the request's order as they change, so the
 * request holds the latest choices when checkout runs. Presenter callbacks drive a shared progress
 * dialog and show errors as toasts. On success the order number appears in OrderConfirmedDialog
 * before the app returns to HomeActivity with the task cleared.
 */
package app.autoclick.upclicks.com.autoclick.Activites;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.autoclick.upclicks.com.autoclick.BaseActitvty;
import app.autoclick.upclicks.com.autoclick.Dialogs.OrderConfirmedDialog;
import app.autoclick.upclicks.com.autoclick.GPS.GPSTracker;
import app.autoclick.upclicks.com.autoclick.Models.Requestes.CheckOutRequest;
import app.autoclick.upclicks.com.autoclick.Presenters.MakeOrderPresenter;
import app.autoclick.upclicks.com.autoclick.R;
import app.autoclick.upclicks.com.autoclick.Utils.AppUtils;
import app.autoclick.upclicks.com.autoclick.Views.MakeOrderView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.cloudist.acplibrary.ACProgressFlower;

import com.google.gson.Gson;

import es.dmoral.toasty.Toasty;

import java.util.List;
import java.util.Locale;

public class FinishOrderActivity extends BaseActitvty implements MakeOrderView {


    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.address_input)
    EditText addressInput;
    @BindView(R.id.location_check)
    CheckBox locationCheck;
    @BindView(R.id.phone_input)
    EditText phoneInput;
    @BindView(R.id.cashondelever_radio_btn)
    RadioButton cashondeleverRadioBtn;
    @BindView(R.id.online_pay_radio_btn)
    RadioButton onlinePayRadioBtn;
    @BindView(R.id.paymentoptions)
    RadioGroup paymentoptions;
    @BindView(R.id.order_now_btn)
    Button orderNowBtn;
    /**
     * One progress dialog is shared by the location lookup and the order submission. It is built
     * in onCreate, so every later callback assumes it exists.
     */
    ACProgressFlower dialog = null;
    CheckOutRequest checkOutRequest;
    GPSTracker gpsTracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish_order);
        ButterKnife.bind(this);
        gpsTracker = new GPSTracker(this);
        dialog = new ACProgressFlower.Builder(this)
                .direction(101)
                .bgColor(getResources().getColor(R.color.colorPrimary))
                .bgCornerRadius(150)
                .bgAlpha(0)
                .themeColor(getResources().getColor(R.color.white))
                .build();
        titleTv.setText(getString(R.string.ordernow));
        // The caller must supply this extra. Gson's fromJson returns null for a null string, and
        // every later getOrder call relies on the request being present.
        checkOutRequest = new Gson().fromJson(getIntent().getStringExtra("CheckoutRequest"), CheckOutRequest.class);
        paymentoptions.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.cashondelever_radio_btn:
                        // The payment method is sent as a string code: "0" for the
                        // cash-on-delivery radio and "1" for the online-payment radio.
                        checkOutRequest.getOrder().setPaymentMethod("0");
                        break;
                    case R.id.online_pay_radio_btn:
                        checkOutRequest.getOrder().setPaymentMethod("1");
                        break;
                    default:
                        break;
                }
            }
        });
        locationCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // getDeviceLocation dismisses this dialog on both of its outcomes, whether or not
                // a fix is found.
                if (isChecked) {
                    dialog.show();
                    getDeviceLocation();
                } else {
                    // Unchecking resets the coordinates to 0 and reopens the address field for
                    // typing, clearing whatever the lookup filled in.
                    checkOutRequest.getOrder().setLatitude(0);
                    checkOutRequest.getOrder().setLongitude(0);
                    addressInput.setEnabled(true);
                    addressInput.setText("");
                }
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void getDeviceLocation() {
        String lat = "";
        String lng = "";
        String completeAdress = getString(R.string.noadd);
        gpsTracker = new GPSTracker(this);
        if (!gpsTracker.canGetLocation()) {
            // Unchecking here fires the checkbox listener again with false, which clears the
            // order's coordinates and re-enables the address field.
            locationCheck.setChecked(false);
            gpsTracker.showSettingsAlert();
        } else {
            requestPermissions(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 106);
            requestPermissions(new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION}, 125);
        }
        lat = "" + gpsTracker.getLatitude();
        lng = "" + gpsTracker.getLongitude();
        // The comparison uses the string form. A double zero prints as "0.0", so the reading
        // counts as no fix only when both values are exactly zero.
        if (lat.equals("0.0") && lng.equals("0.0")) {
            locationCheck.setChecked(false);
            Toast.makeText(this, R.string.cannotuselocation, Toast.LENGTH_SHORT).show();
            if (dialog.isShowing())
                dialog.dismiss();
        } else {
            // Converting through a string narrows each double to a float, which loses precision:
            // for example, 30.0444196 becomes about 30.04442.
            checkOutRequest.getOrder().setLongitude(Float.parseFloat("" + gpsTracker.getLongitude()));
            checkOutRequest.getOrder().setLatitude(Float.parseFloat("" + gpsTracker.getLatitude()));
            // resolve the coordinates to a street address
            Geocoder geocoder;
            List<Address> addresses;
            geocoder = new Geocoder(this, Locale.getDefault());
            try {
                addresses = geocoder.getFromLocation(gpsTracker.getLatitude(), gpsTracker.getLongitude(), 1); // at most 1 result
                if (addresses != null && !addresses.isEmpty()) {
                    Address returnedAddress = addresses.get(0);
                    StringBuilder strReturnedAddress = new StringBuilder("");
                    for (int i = 0; i <= returnedAddress.getMaxAddressLineIndex(); i++) {
                        strReturnedAddress.append(returnedAddress.getAddressLine(i)).append(" ");
                    }
                    completeAdress = strReturnedAddress.toString();
                } else {
                    addressInput.setText(R.string.noadd);
                    addressInput.setEnabled(false);
                    addressInput.setError(null);
                }
            } catch (Exception e) {
                e.printStackTrace(); // getFromLocation() may sometimes fail
                Log.w("Current loction", "Canont get Address!");
            }
            // This also runs when the lookup threw or found nothing. In that case completeAdress
            // still holds the no-address text, and the field is left disabled with that text.
            addressInput.setError(null);
            addressInput.setText("" + completeAdress);
            addressInput.setEnabled(false);
            if (dialog.isShowing())
                dialog.dismiss();
        }
    }


    @OnClick({R.id.back_btn, R.id.order_now_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                onBackPressed();
                break;
            case R.id.order_now_btn:
                checkout();
                break;
        }
    }

    /**
     * Checks only that the address and phone are non-empty. The address is checked first, so only
     * one error shows at a time, and each failure shakes its field. On success both values are
     * copied into the order and the whole request is submitted.
     */
    private void checkout() {
        if (addressInput.getText().toString().isEmpty()) {
            addressInput.setError(getString(R.string.addresserr));
            addressInput.clearAnimation();
            addressInput.setAnimation(AppUtils.shakeError());
        } else if (phoneInput.getText().toString().isEmpty()) {
            phoneInput.setError(getString(R.string.phoneerr));
            phoneInput.clearAnimation();
            phoneInput.setAnimation(AppUtils.shakeError());
        } else {
            Gson gson = new Gson();
            checkOutRequest.getOrder().setAddress(addressInput.getText().toString());
            checkOutRequest.getOrder().setMobileNumber(phoneInput.getText().toString());
            MakeOrderPresenter.assign(this, checkOutRequest, this);
            Log.e("final : ", gson.toJson(checkOutRequest));
        }
    }

    @Override
    public void onOrderAssigned(String orderNumber) {
        new OrderConfirmedDialog(this, orderNumber, new OrderConfirmedDialog.DialogInterAction() {
            @Override
            public void onDismissed() {
                // NEW_TASK with CLEAR_TOP, together with finishAffinity, closes every activity in
                // this task, so Back from HomeActivity cannot reach the finished checkout.
                Intent intent = new Intent(FinishOrderActivity.this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                FinishOrderActivity.this.startActivity(intent);
                ActivityCompat.finishAffinity(FinishOrderActivity.this);
            }
        }).show();
    }

    @Override
    public void onOrderAssignError(String error) {
        Toasty.error(FinishOrderActivity.this, error, Toast.LENGTH_SHORT).show();
    }
    @Override
    public void orderAssignShowProgress(boolean isShown) {
        // Any exception from dismiss is ignored, so a hide call never crashes the screen.
        if (isShown)
            dialog.show();
        else if (dialog.isShowing())
            try {
                dialog.dismiss();
            } catch (Exception e) {
            }
    }
}
