/*
 * Binds ProvidersListFragment's RecyclerView field from a view tree and clears it again: the
 * constructor looks up R.id.providers_list as a required view, and unbind nulls both that field
 * and its own reference to the fragment.
 */
package app.autoclick.upclicks.com.autoclick.Fragments.ProvidersFragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.autoclick.upclicks.com.autoclick.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProvidersListFragment_ViewBinding implements Unbinder {
  private ProvidersListFragment target;

  @UiThread
  public ProvidersListFragment_ViewBinding(ProvidersListFragment target, View source) {
    this.target = target;

    target.providersList = Utils.findRequiredViewAsType(source, R.id.providers_list, "field 'providersList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProvidersListFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.providersList = null;
  }
}
