/*
 * Wires ProviderMapDialog's four annotated fields to views in the dialog window and clears them
 * again. The one-argument constructor searches the window's decor view, and each lookup throws if
 * its id is missing or the view has another type. unbind nulls the target first, so a second call
 * throws IllegalStateException.
 */
package app.autoclick.upclicks.com.autoclick.Dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import app.autoclick.upclicks.com.autoclick.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProviderMapDialog_ViewBinding implements Unbinder {
  private ProviderMapDialog target;

  @UiThread
  public ProviderMapDialog_ViewBinding(ProviderMapDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProviderMapDialog_ViewBinding(ProviderMapDialog target, View source) {
    this.target = target;

    // The description names the field in the exception message when the view is missing, for
    // example "field 'providerLogo'".
    target.providerLogo = Utils.findRequiredViewAsType(source, R.id.provider_logo, "field 'providerLogo'", CircleImageView.class);
    target.providerName = Utils.findRequiredViewAsType(source, R.id.provider_name, "field 'providerName'", TextView.class);
    target.providerRatingBar = Utils.findRequiredViewAsType(source, R.id.proviser_rating_bar, "field 'providerRatingBar'", RatingBar.class);
    target.reviewCount = Utils.findRequiredViewAsType(source, R.id.review_count_tv, "field 'reviewCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProviderMapDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.providerLogo = null;
    target.providerName = null;
    target.providerRatingBar = null;
    target.reviewCount = null;
  }
}
