/*
 * Connects RegisterationActivity's fields to views found under a root view and sends clicks on the
 * register button to doRegister, then undoes both in unbind. The constructor fills every field and
 * attaches the listener. Unbind may run only once afterwards; it clears the fields and the
 * listener so the views are no longer held through this object.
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

import com.hbb20.CountryCodePicker;

public class RegisterationActivity_ViewBinding implements Unbinder {
  private RegisterationActivity target;

  /**
   * Kept only so unbind can detach the click listener set on the register button.
   */
  private View view7f0a021f;

  @UiThread
  public RegisterationActivity_ViewBinding(RegisterationActivity target) {
    // With no explicit root, the lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterationActivity_ViewBinding(final RegisterationActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name_input, "field 'mName'", TextInputLayout.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone_input, "field 'mPhone'", TextInputLayout.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.email_input, "field 'mEmail'", TextInputLayout.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.password_input, "field 'mPassword'", TextInputLayout.class);
    target.mRePassword = Utils.findRequiredViewAsType(source, R.id.re_pass_input, "field 'mRePassword'", TextInputLayout.class);
    target.countryCodePicker = Utils.findRequiredViewAsType(source, R.id.keys_spinner, "field 'countryCodePicker'", CountryCodePicker.class);
    view = Utils.findRequiredView(source, R.id.register_btn, "method 'doRegister'");
    view7f0a021f = view;
    // Taps that arrive before the main thread re-enables the debouncing listener are dropped, so a
    // quick double tap calls doRegister once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doRegister();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterationActivity target = this.target;
    // A second unbind fails here instead of touching cleared fields; target is nulled first, so
    // the binding counts as spent before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mName = null;
    target.mPhone = null;
    target.mEmail = null;
    target.mPassword = null;
    target.mRePassword = null;
    target.countryCodePicker = null;

    view7f0a021f.setOnClickListener(null);
    view7f0a021f = null;
  }
}
