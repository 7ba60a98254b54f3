/*
 * Shows the logged-in user's profile in three editable fields and sends edits back through
 * ProfliePresenter, which reports results through the ProfileView and UpdateProfileView callbacks
 * this activity implements. onCreate inflates and binds the layout, and leaves when no session
 * exists. Each onStart looks up the inputs, builds the progress HUD once and requests the profile
 * again. A fetched profile is saved to the session and copied into the fields. Pressing update
 * validates the fields and sends a new Profile. On success it shows the returned message and
 * fetches again, so the fields show the stored values.
 */
package app.autoclick.upclicks.com.autoclick.Activites;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.autoclick.upclicks.com.autoclick.BaseActitvty;
import app.autoclick.upclicks.com.autoclick.Models.Responses.Profile;
import app.autoclick.upclicks.com.autoclick.Presenters.ProfliePresenter;
import app.autoclick.upclicks.com.autoclick.R;
import app.autoclick.upclicks.com.autoclick.Session.SessionHelper;
import app.autoclick.upclicks.com.autoclick.Utils.AppUtils;
import app.autoclick.upclicks.com.autoclick.Views.ProfileView;
import app.autoclick.upclicks.com.autoclick.Views.UpdateProfileView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;

public class UpdateProfileActivity extends BaseActitvty implements ProfileView, UpdateProfileView, View.OnClickListener {
    /**
     * Built on the first onStart with this activity and kept for later starts, so a HUD that is
     * showing is the one a later hide dismisses.
     */
    public KProgressHUD dialog;
    @BindView(R.id.title_tv)
    TextView titleTv;
    private EditText name;
    private EditText phone;
    private EditText email;
    private Button update_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_profile);
        ButterKnife.bind(this);
        // Calling finish() from onCreate makes the system skip onStart, so no profile request is
        // made for this instance.
        if (!SessionHelper.isLogin(this))
            startMainActivity();

    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void onStart() {
        super.onStart();
        findViewbyId();
        // Refetches on every start, so returning to this screen replaces any unsaved edits with
        // the fetched values.
        getProfile();
    }

    private void getProfile() {
        ProfliePresenter.getProfile(this, this);
    }

    private void findViewbyId() {
        name = findViewById(R.id.name_input);
        phone = findViewById(R.id.phone_input);
        email = findViewById(R.id.email_input);
        update_btn = findViewById(R.id.update_profile_btn);
        // showProgress dereferences dialog, so it must be created here before any presenter call
        // can ask for the HUD.
        if (dialog == null)
            dialog = new KProgressHUD(this);
        update_btn.setOnClickListener(this);
        titleTv.setText(getString(R.string.update_profile));
    }

    @Override
    public void onGetProfileData(Profile profile) {
        // The session is updated before the fields, so it holds the same values the inputs now
        // show.
        SessionHelper.setUserInfo(this, profile);
        name.setText(profile.getName());
        phone.setText(profile.getPhoneNumber());
        email.setText(profile.getEmailAddress());
    }

    @Override
    public void onError(String error) {
        Snackbar.make(findViewById(android.R.id.content), error, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onUserUnauthenticated(String message) {
        // Only clears the session; no message is shown and the fields keep their current text.
        AppUtils.clearSession(this);
    }

    @Override
    public void onProfileUpdated(String response) {
        Snackbar.make(findViewById(android.R.id.content), response, Snackbar.LENGTH_LONG).show();
        // Fetching again refreshes both the fields and the session from the fetched profile rather
        // than from what was typed.
        getProfile();
    }

    @Override
    public void onErorr(String error) {
        Snackbar.make(findViewById(android.R.id.content), error, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showProgress(Boolean show) {
        // A true value always calls show; false dismisses only a visible HUD, so a hide with
        // nothing showing does nothing.
        if (show) {
            dialog.show();
        } else if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the update button is routed here; the back button reaches onViewClicked through the
        // @OnClick binding.
        switch (view.getId()) {
            case R.id.update_profile_btn:
                doUpdate();
                break;
        }
    }

    void doUpdate() {
        // Reset errors.
        email.setError(null);
        name.setError(null);
        phone.setError(null);
        // Store values at the time of the update attempt.
        String emailInput = email.getText().toString();
        String nameInput = name.getText().toString();
        String phoneInput = phone.getText().toString();
        // Every failing field gets its own error, and focusView ends on the last failure in the
        // order name, phone, email. For example, an empty name plus an email without '@' focuses
        // email.
        boolean cancel = false;
        View focusView = null;
        if (TextUtils.isEmpty(nameInput)) {
            name.setError(getString(R.string.nameerr));
            focusView = name;
            cancel = true;
        }
        if (TextUtils.isEmpty(phoneInput)) {
            phone.setError(getString(R.string.phoneerr));
            focusView = phone;
            cancel = true;
        }
        // Check for a valid email address.
        if (TextUtils.isEmpty(emailInput)) {
            email.setError(getString(R.string.emailerr));
            focusView = email;
            cancel = true;
        } else if (!isEmailValid(emailInput)) {
            // Reached only for non-empty email, so an empty email gets one error, not two.
            email.setError(getString(R.string.emailformaterr));
            focusView = email;
            cancel = true;
        }
        if (cancel) {
            // There was an error; don't attempt the update and focus the
            // last form field with an error.
            focusView.requestFocus();
        } else {
            Profile profile = new Profile();
            profile.setName(nameInput);
            profile.setEmailAddress(emailInput);
            // Gender is always sent as 0 and address as an empty string, since the form has no
            // inputs for them.
            profile.setGender(0);
            profile.setPhoneNumber(phoneInput);
            profile.setAddress("");
            ProfliePresenter.updateProfile(this, profile, this);
        }
    }

    private boolean isEmailValid(String email) {
        // Accepts any string containing '@': 'a@' passes and 'a.b' fails.
        return email.contains("@");
    }

    private void startMainActivity() {
        finish();
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        onBackPressed();
    }
}
