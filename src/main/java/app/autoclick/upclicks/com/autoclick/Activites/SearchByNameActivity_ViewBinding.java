/*
 * Connects SearchByNameActivity's title, list and search field to views under a root view and
 * sends back-button clicks to onViewClicked. Unbind reverses all of this, and it may run only
 * once.
 */
package app.autoclick.upclicks.com.autoclick.Activites;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.autoclick.upclicks.com.autoclick.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchByNameActivity_ViewBinding implements Unbinder {
  private SearchByNameActivity target;

  /**
   * Held only so unbind can remove the click listener from the back button.
   */
  private View view7f0a0080;

  @UiThread
  public SearchByNameActivity_ViewBinding(SearchByNameActivity target) {
    // The decor view is the root, so the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchByNameActivity_ViewBinding(final SearchByNameActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title'", TextView.class);
    target.providersList = Utils.findRequiredViewAsType(source, R.id.providers_list, "field 'providersList'", RecyclerView.class);
    target.searchInput = Utils.findRequiredViewAsType(source, R.id.search_input, "field 'searchInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view7f0a0080 = view;
    // Taps that arrive before the main thread re-enables the debouncing listener are dropped, so a
    // double tap calls onViewClicked once.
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
    SearchByNameActivity target = this.target;
    // A second call throws instead of clearing again; nulling target first marks the binding as
    // spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.providersList = null;
    target.searchInput = null;

    view7f0a0080.setOnClickListener(null);
    view7f0a0080 = null;
  }
}
