/*
 * Collects the current password and a new password typed twice, checks them on the device, and
 * passes a ChangePasswordRequest to ChangePasswordPresenter. The presenter reports back through
 * the ChangePasswordView callbacks on this activity. changePasswordProgress shows or hides a
 * shared progress HUD while the request runs. On success the user is told, the session is ended
 * through SessionHelper.logout, and the login screen replaces this one. On failure the server's
 * message is shown.
 */
package app.autoclick.upclicks.com.autoclick.Activites;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.autoclick.upclicks.com.autoclick.BaseActitvty;
import app.autoclick.upclicks.com.autoclick.Models.Requestes.ChangePasswordRequest;
import app.autoclick.upclicks.com.autoclick.Presenters.ChangePasswordPresenter;
import app.autoclick.upclicks.com.autoclick.R;
import app.autoclick.upclicks.com.autoclick.Session.SessionHelper;
import app.autoclick.upclicks.com.autoclick.Views.ChangePasswordView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;

public class ChangePasswordActivity extends BaseActitvty implements View.OnClickListener, ChangePasswordView {

    @BindView(R.id.title_tv)
    TextView titleTv;

    private EditText mCurrntPassword;
    private EditText mNewPassword;
    private EditText mReNewPassword;
    /**
     * Created in findViewbyId during onCreate, before any progress callback can use it.
     */
    public KProgressHUD dialog;
    private Button changePasswordBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        findViewbyId();
    }

    /**
     * Must run after ButterKnife.bind, because it writes to titleTv and binding is what fills that
     * field in.
     */
    private void findViewbyId() {
        dialog = new KProgressHUD(this);
        mCurrntPassword = findViewById(R.id.current_password_input);
        mNewPassword = findViewById(R.id.new_password_input);
        mReNewPassword = findViewById(R.id.re_new_password_input);
        changePasswordBtn = findViewById(R.id.change_password_btn);
        changePasswordBtn.setOnClickListener(this);
        titleTv.setText(getString(R.string.change_password));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.change_password_btn:
                doChangePassword();
                break;
        }
    }

    /**
     * Clears earlier errors, then runs each check in turn. Every failing check marks its field and
     * moves focus to it, so when several checks fail the last one decides where focus lands. A
     * mismatch between the two new entries flags both fields. The request is built and sent only
     * when every check passes.
     */
    void doChangePassword() {
        mCurrntPassword.setError(null);
        mNewPassword.setError(null);
        mReNewPassword.setError(null);
        String strCurrntPassword = mCurrntPassword.getText().toString();
        String strNewPassword = mNewPassword.getText().toString();
        String strReNewPassword = mReNewPassword.getText().toString();
        boolean cancel = false;
        View focusView = null;


        if (TextUtils.isEmpty(strCurrntPassword)) {
            mCurrntPassword.setError(getString(R.string.passerr));
            focusView = mCurrntPassword;
            cancel = true;
        }

        // An empty string also fails the length rule in isPasswordValid: "abcd" (4 characters) is
        // rejected and "abcde" (5) is accepted.
        if (TextUtils.isEmpty(strNewPassword) || !isPasswordValid(strNewPassword)) {
            mNewPassword.setError(getString(R.string.passerr));
            focusView = mNewPassword;
            cancel = true;
        }
        if (!strNewPassword.equals(strReNewPassword)) {
            mNewPassword.setError(getString(R.string.notmatches));
            mReNewPassword.setError(getString(R.string.notmatches));

            focusView = mNewPassword;
            cancel = true;
        }
        if (cancel) {
            focusView.requestFocus();
        } else {

            ChangePasswordRequest request = new ChangePasswordRequest();
            request.setCurrentPassword(strCurrntPassword);
            request.setNewPassword(strNewPassword);
            // The activity is passed both as the context and as the view that receives the result
            // callbacks.
            ChangePasswordPresenter.changePassword(ChangePasswordActivity.this, request, ChangePasswordActivity.this);
        }
    }

    private boolean isPasswordValid(String password) {
        return password.length() > 4;
    }

    @Override
    public void onPasswordChanged(String message) {
        Snackbar.make(findViewById(android.R.id.content), R.string.passwordchanged, Snackbar.LENGTH_LONG)
                .show();

        // After a password change the stored session is dropped. The login screen is started only
        // inside the logout callback, and finish removes this screen so that Back cannot return to
        // it.
        SessionHelper.logout(ChangePasswordActivity.this, new SessionHelper.SessionCallBack() {
            @Override
            public void setOnLogout() {
                startActivity(new Intent(ChangePasswordActivity.this, LoginActivity.class));
                finish();
            }
        });
    }

    @Override
    public void onPasswordChageError(String message) {
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG)
                .show();
    }

    @Override
    public void changePasswordProgress(boolean show) {
        // Dismisses only when the HUD is showing, so a hide call without a matching show does
        // nothing.
        if (show)
            dialog.show();
        else if (dialog.isShowing())
            dialog.dismiss();
    }


    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        onBackPressed();
    }
}
