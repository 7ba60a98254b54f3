/*
 * Connects ResultsActivity's tabs, pager and toolbar fields to views under a root view, and clears
 * them again in unbind.
 */
package app.autoclick.upclicks.com.autoclick.Activites;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import app.autoclick.upclicks.com.autoclick.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ResultsActivity_ViewBinding implements Unbinder {
  private ResultsActivity target;

  @UiThread
  public ResultsActivity_ViewBinding(ResultsActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResultsActivity_ViewBinding(ResultsActivity target, View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultsActivity target = this.target;
    // Calling unbind twice throws, and target is nulled before the fields are cleared. Afterwards
    // the activity's fields are null, so any code that uses them needs the views bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.pager = null;
    target.toolbar = null;
  }
}
