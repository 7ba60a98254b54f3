/*
 * Connects the six view fields of a ProviderServicesAdapter.PsVh to the views of a service row,
 * and clears them again on unbind. The constructor finds each view under source by id and casts it
 * to the field's type. The unbind method nulls the same fields and is allowed only once.
 */
package app.autoclick.upclicks.com.autoclick.Adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.autoclick.upclicks.com.autoclick.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.travijuu.numberpicker.library.NumberPicker;

public class ProviderServicesAdapter$PsVh_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private ProviderServicesAdapter.PsVh target;

  @UiThread
  public ProviderServicesAdapter$PsVh_ViewBinding(ProviderServicesAdapter.PsVh target,
      View source) {
    this.target = target;

    // The id is contet_layout, so the row layout must use that exact id.
    target.contintLayout = Utils.findRequiredViewAsType(source, R.id.contet_layout, "field 'contintLayout'", ConstraintLayout.class);
    target.collapseBtn = Utils.findRequiredViewAsType(source, R.id.collapse_btn, "field 'collapseBtn'", ImageView.class);
    // This quantity picker is the numberpicker library's NumberPicker, not the platform widget of
    // the same name.
    target.count = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'count'", NumberPicker.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.serviceNameTv = Utils.findRequiredViewAsType(source, R.id.service_name_tv, "field 'serviceNameTv'", TextView.class);
    target.notesInput = Utils.findRequiredViewAsType(source, R.id.notes_input, "field 'notesInput'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProviderServicesAdapter.PsVh target = this.target;
    // target is cleared on the line below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contintLayout = null;
    target.collapseBtn = null;
    target.count = null;
    target.priceTv = null;
    target.serviceNameTv = null;
    target.notesInput = null;
  }
}
