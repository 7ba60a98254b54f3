/*
 * Password recovery: the e-mail asks ResestPasswordPrsesnter for a reset code, then the code and
 * a new password reset it; success returns to the sign-in screen.
 */
package app.autoclick.upclicks.com.autoclick.Activites;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.autoclick.upclicks.com.autoclick.BaseActitvty;
import app.autoclick.upclicks.com.autoclick.Dialogs.LoadingDialog;
import app.autoclick.upclicks.com.autoclick.Models.Requestes.ForgetPasswordRequest;
import app.autoclick.upclicks.com.autoclick.Models.Requestes.ResetPasswordRequest;
import app.autoclick.upclicks.com.autoclick.Presenters.ResestPasswordPrsesnter;
import app.autoclick.upclicks.com.autoclick.R;
import app.autoclick.upclicks.com.autoclick.Utils.AppUtils;
import app.autoclick.upclicks.com.autoclick.Views.ForgetPasswordView;
import app.autoclick.upclicks.com.autoclick.Views.RestPasswordView;

/**
 * Serves both steps of recovery from one screen, so it implements both presenter views and both
 * steps share one loading dialog.
 */
public class ForgetPasswordActivity extends BaseActitvty implements ForgetPasswordView, RestPasswordView {
    LoadingDialog loading;
    EditText email;
    EditText code;
    EditText newPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        setHeader(R.string.forgot_password);
        loading = new LoadingDialog(this);
        email = findViewById(R.id.email_input);
        code = findViewById(R.id.code_txt_input);
        newPassword = findViewById(R.id.new_password_input);
        // Requesting a code needs only a valid e-mail; the code and password fields are not
        // checked here.
        findViewById(R.id.send_code_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEmailValid()) {
                    ForgetPasswordRequest request = new ForgetPasswordRequest();
                    request.setEmailAddress(email.getText().toString());
                    // The result comes back through onGetCode or onGetCodeError.
                    ResestPasswordPrsesnter.getCode(ForgetPasswordActivity.this, request, ForgetPasswordActivity.this);
                }
            }
        });
        findViewById(R.id.reset_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doReset();
            }
        });
    }

    /**
     * Returns true only for a non-empty, well-formed address; otherwise it sets one error on the
     * e-mail field, with the empty check taking precedence over the format check, and moves focus
     * there.
     */
    boolean isEmailValid() {
        String emailInput = email.getText().toString();
        if (TextUtils.isEmpty(emailInput)) {
            email.setError(getString(R.string.emailerr));
        } else if (!AppUtils.isEmailValid(emailInput)) {
            email.setError(getString(R.string.emailformaterr));
        } else {
            return true;
        }
        email.requestFocus();
        return false;
    }

    /**
     * Checks the fields in the order e-mail, code, new password and stops at the first failure, so
     * only one field shows an error at a time; for example, a valid e-mail with an empty code
     * never reaches the password check.
     */
    void doReset() {
        // The reset request also carries the e-mail, so it is checked again here even if a code
        // was already requested.
        if (!isEmailValid())
            return;
        if (TextUtils.isEmpty(code.getText().toString())) {
            code.setError(getString(R.string.codeisrquerd));
            code.requestFocus();
        } else if (!AppUtils.isPasswordValid(newPassword.getText().toString())) {
            newPassword.setError(getString(R.string.passerr));
            newPassword.requestFocus();
        } else {
            ResetPasswordRequest request = new ResetPasswordRequest();
            request.setEmailAddress(email.getText().toString());
            request.setPasswordResetCode(code.getText().toString());
            request.setNewPassword(newPassword.getText().toString());
            ResestPasswordPrsesnter.reset(this, request, this);
        }
    }

    @Override
    public void onGetCode(String message) {
        // Shows a fixed confirmation instead of the server's message.
        Toast.makeText(this, R.string.code_sent, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onGetCodeError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getCodeProgress(boolean show) {
        // Both requests drive the same dialog, so requesting a code shows the same loading state
        // as a reset.
        resetPasswordProgress(show);
    }

    @Override
    public void resetPasswordProgress(boolean show) {
        loading.isShowing(show);
    }

    @Override
    public void onPasswordReseted(String response) {
        Toast.makeText(this, R.string.password_reset, Toast.LENGTH_LONG).show();
        // Closing this screen returns to the one beneath it in the back stack.
        finish();
    }

    @Override
    public void onPasswordResetError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }
}
