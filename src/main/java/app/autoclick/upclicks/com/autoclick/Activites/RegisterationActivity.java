/*
 * Registration screen that reads a name, email, phone and a password entered twice, and validates
 * all of them. When every check passes it builds an AccountRequest whose phone number is prefixed
 * with the picked country code, and sends it through RegisterPresenter. RegisterPresenter reports
 * back through showProgressDialog, onRegisterNewAccount or onRegisterationNotSucsess. On success
 * the auth token is saved as the session, and confirming the dialog opens HomeActivity in place of
 * every screen below.
 */
package app.autoclick.upclicks.com.autoclick.Activites;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import app.autoclick.upclicks.com.autoclick.BaseActitvty;
import app.autoclick.upclicks.com.autoclick.Models.Requestes.AccountRequest;
import app.autoclick.upclicks.com.autoclick.Models.UserSession.Session;
import app.autoclick.upclicks.com.autoclick.Presenters.RegisterPresenter;
import app.autoclick.upclicks.com.autoclick.R;
import app.autoclick.upclicks.com.autoclick.Session.SessionHelper;
import app.autoclick.upclicks.com.autoclick.Utils.AppUtils;
import app.autoclick.upclicks.com.autoclick.Views.RegisterationView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.cloudist.acplibrary.ACProgressFlower;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.hbb20.CountryCodePicker;

public class RegisterationActivity extends BaseActitvty implements RegisterationView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.name_input)
    TextInputLayout mName;
    @BindView(R.id.email_input)
    TextInputLayout mEmail;

    /**
     * The country calling code, kept current by the picker's change listener.
     */
    String code = "";
    @BindView(R.id.phone_input)
    TextInputLayout mPhone;
    @BindView(R.id.password_input)
    TextInputLayout mPassword;
    @BindView(R.id.re_pass_input)
    TextInputLayout mRePassword;
    ACProgressFlower dialog = null;
    @BindView(R.id.keys_spinner)
    CountryCodePicker countryCodePicker;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registeration);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.register));

        dialog = new ACProgressFlower.Builder(this)
                .direction(101)
                .bgColor(getResources().getColor(R.color.colorPrimary))
                .bgCornerRadius(150)
                .bgAlpha(0.0f)
                .themeColor(getResources().getColor(R.color.white))
                .build();

        // Read once here, because the listener below fires only when the country changes.
        code = countryCodePicker.getSelectedCountryCode();
        countryCodePicker.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                code = countryCodePicker.getSelectedCountryCode();
            }
        });
    }

    /**
     * Every failing check sets an error and overwrites focusView, so focus lands on the last
     * failure in the order: password, repeat password, email, name, phone, mismatch. For example,
     * an empty name together with unequal passwords focuses the password field.
     */
    void doRegisteration() {
        mName.setError(null);
        mEmail.setError(null);
        mPhone.setError(null);

        String name = mName.getEditText().getText().toString();
        String email = mEmail.getEditText().getText().toString();
        String phone = mPhone.getEditText().getText().toString();
        String password = mPassword.getEditText().getText().toString();
        String rePassword = mRePassword.getEditText().getText().toString();

        boolean cancel = false;
        View focusView = null;

        // A password must be non-empty and pass AppUtils.isPasswordValid; the repeat field is
        // checked the same way below.
        if (TextUtils.isEmpty(password) || !AppUtils.isPasswordValid(password)) {
            mPassword.getEditText().setError(getString(R.string.passerr));
            focusView = mPassword;
            cancel = true;
        }
        if (TextUtils.isEmpty(rePassword) || !AppUtils.isPasswordValid(rePassword)) {
            mRePassword.getEditText().setError(getString(R.string.passerr));
            focusView = mRePassword;
            cancel = true;
        }

        // An empty email and a badly formed one get different messages.
        if (TextUtils.isEmpty(email)) {
            mEmail.getEditText().setError(getString(R.string.emailerr));
            focusView = mEmail;
            cancel = true;
        } else if (!AppUtils.isEmailValid(email)) {
            mEmail.getEditText().setError(getString(R.string.emailformaterr));
            focusView = mEmail;
            cancel = true;
        }

        if (TextUtils.isEmpty(name)) {
            mName.getEditText().setError(getString(R.string.nameerr));
            focusView = mName;
            cancel = true;
        }

        if (TextUtils.isEmpty(phone)) {
            mPhone.getEditText().setError(getString(R.string.phoneerr));
            focusView = mPhone;
            cancel = true;
        }

        // A mismatch marks both password fields and moves focus to the first.
        if (!password.equals(rePassword)) {
            mPassword.getEditText().setError(getString(R.string.notmatches));
            mRePassword.getEditText().setError(getString(R.string.notmatches));
            focusView = mPassword;
            cancel = true;
        }

        // Every branch that sets cancel also sets focusView, so it is never null here.
        if (cancel) {
            focusView.requestFocus();
        } else {
            AccountRequest accountRequest = new AccountRequest();
            accountRequest.setName(name);
            accountRequest.setEmailAddress(email);
            accountRequest.setPassword(password);
            // The code and the number are joined with no separator: code "44" and phone "7000000"
            // give "447000000".
            accountRequest.setPhoneNumber(code + phone);
            accountRequest.setGender("0");
            RegisterPresenter.registerNewAccount(this, accountRequest, this);
        }


    }

    @OnClick(R.id.register_btn)
    void doRegister() {
        doRegisteration();
    }

    @Override
    public void onRegisterNewAccount(String authToken) {
        // The session is stored before the dialog appears, so the token is saved whether or not OK
        // is pressed.
        SessionHelper.setUserSession(this, new Session(authToken));
        new MaterialDialog.Builder(this).title(R.string.app_name).content(R.string.registersucsess).positiveText(R.string.ok).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // NEW_TASK|CLEAR_TOP together with finishAffinity closes this screen and the ones
                // below it in the task, so back does not return to registration.
                Intent i = new Intent(RegisterationActivity.this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                ActivityCompat.finishAffinity(RegisterationActivity.this);
            }
        }).show();

    }

    @Override
    public void onRegisterationNotSucsess(String error) {
        Toast.makeText(RegisterationActivity.this, error, Toast.LENGTH_SHORT).show();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow behaves like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showProgressDialog(boolean show) {

        if (show) {
            dialog.show();
        } else {
            // Dismisses only when the dialog is showing, ignoring any exception from dismiss.
            if (dialog.isShowing())
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                }
        }
    }
}
