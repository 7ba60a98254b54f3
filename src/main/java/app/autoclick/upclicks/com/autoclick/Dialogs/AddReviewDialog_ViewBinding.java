/*
 * ButterKnife binding for AddReviewDialog: it fills the rating bar and review text fields and
 * routes taps on the apply and back buttons to onViewClicked. The one-argument constructor
 * searches the dialog window's decor view. The button views are kept in fields so unbind can
 * detach their listeners. unbind clears everything and throws if it is called twice.
 */
package app.autoclick.upclicks.com.autoclick.Dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import app.autoclick.upclicks.com.autoclick.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddReviewDialog_ViewBinding implements Unbinder {
  private AddReviewDialog target;

  /**
   * Kept so unbind can remove the click listener from the apply button.
   */
  private View view7f0a007a;

  /**
   * Kept so unbind can remove the click listener from the back button.
   */
  private View view7f0a0080;

  @UiThread
  public AddReviewDialog_ViewBinding(AddReviewDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddReviewDialog_ViewBinding(final AddReviewDialog target, View source) {
    this.target = target;

    View view;
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    target.reasonText = Utils.findRequiredViewAsType(source, R.id.reason_text, "field 'reasonText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.apply_btn, "method 'onViewClicked'");
    view7f0a007a = view;
    // The debouncing listener filters rapid repeat clicks and forwards the rest to doClick with
    // the clicked view, which onViewClicked uses to tell apply from back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view7f0a0080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddReviewDialog target = this.target;
    // A cleared binding has a null target, so a second unbind fails here instead of calling
    // setOnClickListener on views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingBar = null;
    target.reasonText = null;

    view7f0a007a.setOnClickListener(null);
    view7f0a007a = null;
    view7f0a0080.setOnClickListener(null);
    view7f0a0080 = null;
  }
}
