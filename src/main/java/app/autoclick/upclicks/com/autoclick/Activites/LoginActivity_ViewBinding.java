/*
 * Connects LoginActivity's views and click handlers to its layout through ButterKnife's Unbinder
 * contract. The constructor looks up each required view under the given root and stores six of
 * them in the activity's fields. It attaches debouncing click listeners that forward to the
 * activity's login, register, social-login and skip methods. It also keeps its own reference to
 * each clicked view so unbind can later detach those listeners. unbind undoes all of this once and
 * clears the target, so a second call throws.
 */
package app.autoclick.upclicks.com.autoclick.Activites;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import app.autoclick.upclicks.com.autoclick.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a repeated unbind is detected.
   */
  private LoginActivity target;

  /**
   * Each of these view fields holds one clickable view so unbind can remove its listener; they are
   * set in the constructor and nulled in unbind.
   */
  private View view2131362173;

  private View view2131362334;

  private View view2131362072;

  private View view2131362095;

  private View view2131362514;

  private View view2131362403;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so the activity must have set its content view before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent under source or the view is not of the
    // given class; the quoted text names the field in that failure message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.email_input, "field 'mEmail'", TextInputLayout.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.password_input, "field 'mPassword'", TextInputLayout.class);
    target.btnFacebook = Utils.findRequiredViewAsType(source, R.id.facebook_login_button, "field 'btnFacebook'", LoginButton.class);
    target.gmailSignInBtn = Utils.findRequiredViewAsType(source, R.id.sign_in_button, "field 'gmailSignInBtn'", SignInButton.class);
    target.twitterLoginButton = Utils.findRequiredViewAsType(source, R.id.twitter_login_button, "field 'twitterLoginButton'", TwitterLoginButton.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "method 'login'");
    view2131362173 = view;
    // The debouncing listener ignores a second tap that arrives before the first has been
    // processed, so a quick double tap calls login only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.regisrer_btn, "method 'register'");
    view2131362334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
    view = Utils.findRequiredView(source, R.id.facebookFrame, "method 'facebookLoginBtn'");
    view2131362072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.facebookLoginBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.google_frame, "method 'gmailLoginBtn'");
    view2131362095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gmailLoginBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.twitter_frame, "method 'twitterLoginBtn'");
    view2131362514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.twitterLoginBtn();
      }
    });
    // The skip_btn view forwards to onViewClicked, so that is the method to change for skip
    // behaviour.
    view = Utils.findRequiredView(source, R.id.skip_btn, "method 'onViewClicked'");
    view2131362403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Fails fast rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mEmail = null;
    target.mPassword = null;
    target.btnFacebook = null;
    target.gmailSignInBtn = null;
    target.twitterLoginButton = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // anonymous listeners that capture the activity.
    view2131362173.setOnClickListener(null);
    view2131362173 = null;
    view2131362334.setOnClickListener(null);
    view2131362334 = null;
    view2131362072.setOnClickListener(null);
    view2131362072 = null;
    view2131362095.setOnClickListener(null);
    view2131362095 = null;
    view2131362514.setOnClickListener(null);
    view2131362514 = null;
    view2131362403.setOnClickListener(null);
    view2131362403 = null;
  }
}
