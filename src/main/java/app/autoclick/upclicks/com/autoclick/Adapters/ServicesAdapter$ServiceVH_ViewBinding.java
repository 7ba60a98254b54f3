/*
 * Binds a ServiceVH's image, name text and radio button fields to views found in one inflated row,
 * and clears them again on unbind. The constructor looks up each view by id and required type, so
 * the row layout must contain all three.
 */
package app.autoclick.upclicks.com.autoclick.Adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import app.autoclick.upclicks.com.autoclick.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ServicesAdapter$ServiceVH_ViewBinding implements Unbinder {
  private ServicesAdapter.ServiceVH target;

  @UiThread
  public ServicesAdapter$ServiceVH_ViewBinding(ServicesAdapter.ServiceVH target, View source) {
    this.target = target;

    target.serviceImg = Utils.findRequiredViewAsType(source, R.id.service_img, "field 'serviceImg'", ImageView.class);
    target.serviceName = Utils.findRequiredViewAsType(source, R.id.service_name_tv, "field 'serviceName'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServicesAdapter.ServiceVH target = this.target;
    // Unbind nulls target first, so a second call on the same binding finds it already cleared and
    // throws rather than silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceImg = null;
    target.serviceName = null;
    target.checkBox = null;
  }
}
