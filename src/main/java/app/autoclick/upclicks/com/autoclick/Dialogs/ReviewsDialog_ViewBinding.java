/*
 * Binds ReviewsDialog's list field and routes the close view's clicks to onViewClicked, then
 * undoes both in unbind. Clicks go through a debouncing listener, which drops repeat taps that
 * arrive in quick succession.
 */
package app.autoclick.upclicks.com.autoclick.Dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.autoclick.upclicks.com.autoclick.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReviewsDialog_ViewBinding implements Unbinder {
  private ReviewsDialog target;

  /**
   * The click view is kept so unbind can detach its listener; otherwise the view would keep the
   * dialog reachable through that listener.
   */
  private View view2131362045;

  @UiThread
  public ReviewsDialog_ViewBinding(ReviewsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewsDialog_ViewBinding(final ReviewsDialog target, View source) {
    this.target = target;

    View view;
    target.reviewsList = Utils.findRequiredViewAsType(source, R.id.reviews_list, "field 'reviewsList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dismiss_reviews_dialog, "method 'onViewClicked'");
    view2131362045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewsDialog target = this.target;
    // Unbinding twice is rejected, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reviewsList = null;

    view2131362045.setOnClickListener(null);
    view2131362045 = null;
  }
}
