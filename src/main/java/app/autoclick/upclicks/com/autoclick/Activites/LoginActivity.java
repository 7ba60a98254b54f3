/*
 * Sign-in screen: e-mail and password through LoginPresenter, or a Facebook, Google or Twitter
 * account through LoginPresenter.externalLogin. When the server needs a phone number for a new
 * social account (error code PHONE_NEEDED), PhoneInputDialog asks for it and the same request goes
 * again with it. On success the token is stored as the session and home opens. Register opens
 * the registration screen, the link opens password recovery, and skip opens home as a guest.
 */
package app.autoclick.upclicks.com.autoclick.Activites;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.autoclick.upclicks.com.autoclick.BaseActitvty;
import app.autoclick.upclicks.com.autoclick.Dialogs.LoadingDialog;
import app.autoclick.upclicks.com.autoclick.Dialogs.PhoneInputDialog;
import app.autoclick.upclicks.com.autoclick.Models.Requestes.ExternalLoginRequest;
import app.autoclick.upclicks.com.autoclick.Models.Requestes.LoginRequest;
import app.autoclick.upclicks.com.autoclick.Models.UserSession.Session;
import app.autoclick.upclicks.com.autoclick.Presenters.LoginPresenter;
import app.autoclick.upclicks.com.autoclick.R;
import app.autoclick.upclicks.com.autoclick.Session.SessionHelper;
import app.autoclick.upclicks.com.autoclick.Utils.AppUtils;
import app.autoclick.upclicks.com.autoclick.Views.LoginView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.Profile;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.SignInButton;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;

/**
 * Reports every login outcome through LoginView: progress, success with a token, or failure with a
 * message and a type code.
 */
public class LoginActivity extends BaseActitvty implements LoginView {
    LoadingDialog loading;
    /**
     * Error code of an external login whose new account needs a phone number.
     */
    static final int PHONE_NEEDED = 1001;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.email_input)
    TextInputLayout mEmail;
    @BindView(R.id.password_input)
    TextInputLayout mPassword;
    @BindView(R.id.facebook_login_button)
    LoginButton btnFacebook;
    @BindView(R.id.sign_in_button)
    SignInButton gmailSignInBtn;
    @BindView(R.id.twitter_login_button)
    TwitterLoginButton twitterLoginButton;
    /**
     * Kept after each social attempt so that a PHONE_NEEDED reply can resend the same request with
     * the phone number added.
     */
    ExternalLoginRequest externalLoginRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must come before any use of the annotated fields; otherwise
        // setSupportActionBar(toolbar) just below would get null.
        ButterKnife.bind(this);
        loading = new LoadingDialog(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.loginnnn));
        findViewById(R.id.forgot_password_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, ForgetPasswordActivity.class));
            }
        });
    }

    @OnClick(R.id.login_btn)
    void login() {
        // Old errors are cleared first, so a field that is now valid loses its message.
        mEmail.getEditText().setError(null);
        mPassword.getEditText().setError(null);
        String email = mEmail.getEditText().getText().toString();
        String password = mPassword.getEditText().getText().toString();
        // Holds the last invalid field; both fields are checked so both errors show, and e-mail is
        // checked after password, so its focus wins: an empty e-mail with a rejected password
        // marks both fields and focuses e-mail.
        View focusView = null;
        // An empty password and one rejected by AppUtils.isPasswordValid both give the same
        // message.
        if (TextUtils.isEmpty(password) || !AppUtils.isPasswordValid(password)) {
            mPassword.getEditText().setError(getString(R.string.passerr));
            focusView = mPassword;
        }
        if (TextUtils.isEmpty(email)) {
            mEmail.getEditText().setError(getString(R.string.emailerr));
            focusView = mEmail;
        } else if (!AppUtils.isEmailValid(email)) {
            mEmail.getEditText().setError(getString(R.string.emailformaterr));
            focusView = mEmail;
        }
        // The request is sent only when no field failed; the answer arrives at onLoginSucsess or
        // onLoginNotSucsess.
        if (focusView != null) {
            focusView.requestFocus();
        } else {
            LoginRequest request = new LoginRequest();
            request.setEmailAddress(email);
            request.setPassword(password);
            LoginPresenter.login(this, request, this);
        }
    }

    @OnClick(R.id.regisrer_btn)
    void register() {
        startActivity(new Intent(this, RegisterationActivity.class));
    }

    @OnClick(R.id.facebookFrame)
    void facebookLoginBtn() {
        // Reads the profile the Facebook SDK already holds rather than starting a sign-in; with
        // none, the attempt counts as cancelled.
        Profile profile = Profile.getCurrentProfile();
        if (profile == null)
            onSignInCancelled();
        else
            externalLogin("Facebook", profile.getId(), null, profile.getName());
    }

    @OnClick(R.id.google_frame)
    void gmailLoginBtn() {
        // Uses the last Google account signed in on this device; null means there is none and is
        // treated as cancelled.
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        if (account == null)
            onSignInCancelled();
        else
            externalLogin("Google", account.getId(), account.getEmail(), account.getDisplayName());
    }

    @OnClick(R.id.twitter_frame)
    void twitterLoginBtn() {
        // The active Twitter session supplies the key; its numeric user id is turned into a
        // string.
        TwitterSession session = TwitterCore.getInstance().getSessionManager().getActiveSession();
        if (session == null)
            onSignInCancelled();
        else
            externalLogin("Twitter", "" + session.getUserId(), null, session.getUserName());
    }

    @OnClick(R.id.skip_btn)
    void onViewClicked() {
        // Skipping signs no one in; home then runs as a guest, with the sign-in item in its menu.
        openHome();
    }

    /**
     * Finishing sign-in keeps it off the back stack, so back from home does not come back here.
     */
    void openHome() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    /**
     * Builds a fresh request for each social attempt; Facebook and Twitter pass null for the
     * e-mail, while Google passes the account's.
     */
    void externalLogin(String provider, String key, String email, String name) {
        externalLoginRequest = new ExternalLoginRequest();
        externalLoginRequest.setLoginProvider(provider);
        externalLoginRequest.setProviderKey(key);
        externalLoginRequest.setEmailAddress(email);
        externalLoginRequest.setName(name);
        LoginPresenter.externalLogin(this, externalLoginRequest, this);
    }

    void onSignInCancelled() {
        // Shown when the chosen provider has no signed-in account to use.
        Toast.makeText(this, R.string.signin_cancelled, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgressDialog(boolean show) {
        loading.isShowing(show);
    }

    @Override
    public void onLoginNotSucsess(String error, int type) {
        // The retry reuses externalLoginRequest with the number set, so the key, name and e-mail
        // sent the first time are kept; any failure of the retry comes back here again.
        if (type == PHONE_NEEDED) {
            new PhoneInputDialog(this, new PhoneInputDialog.GetPhoneNumAction() {
                @Override
                public void onGetPhone(String phoneNumber) {
                    externalLoginRequest.setPhoneNumber(phoneNumber);
                    LoginPresenter.externalLogin(LoginActivity.this, externalLoginRequest, LoginActivity.this);
                }
            }).show();
        } else {
            // Every other failure type just shows the server's message.
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onLoginSucsess(String token) {
        // The token is stored before home opens, so home already sees a signed-in session, which
        // decides device registration and the menu.
        SessionHelper.setUserSession(this, new Session(token));
        openHome();
    }
}
