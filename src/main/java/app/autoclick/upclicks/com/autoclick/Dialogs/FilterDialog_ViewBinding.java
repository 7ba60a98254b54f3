/*
 * ButterKnife binding for FilterDialog: it finds the two spinners and the radio group by id and
 * type, and routes apply button taps to onViewClicked. The one-argument constructor searches the
 * dialog's decor view, so the content view must already be set. unbind nulls the fields, detaches
 * the apply listener and throws if the binding was already cleared.
 */
package app.autoclick.upclicks.com.autoclick.Dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import app.autoclick.upclicks.com.autoclick.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weiwangcn.betterspinner.library.BetterSpinner;

public class FilterDialog_ViewBinding implements Unbinder {
  private FilterDialog target;

  /**
   * Kept so unbind can remove the click listener from the apply button.
   */
  private View view7f0a007a;

  @UiThread
  public FilterDialog_ViewBinding(FilterDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilterDialog_ViewBinding(final FilterDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if a view is missing or of another type, naming the field in
    // its message.
    target.citySp = Utils.findRequiredViewAsType(source, R.id.city_sp, "field 'citySp'", BetterSpinner.class);
    target.categoriesSp = Utils.findRequiredViewAsType(source, R.id.categories_sp, "field 'categoriesSp'", BetterSpinner.class);
    target.optionsGroup = Utils.findRequiredViewAsType(source, R.id.options_group, "field 'optionsGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.apply_btn, "method 'onViewClicked'");
    view7f0a007a = view;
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
    FilterDialog target = this.target;
    // A second unbind finds target already null and throws before touching the cleared apply
    // button view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.citySp = null;
    target.categoriesSp = null;
    target.optionsGroup = null;

    view7f0a007a.setOnClickListener(null);
    view7f0a007a = null;
  }
}
