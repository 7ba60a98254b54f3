/*
 * Binds MyVouchersActivity's pager, tab strip and title text from the layout and routes back_btn
 * clicks to onViewClicked. The constructor keeps the clickable view so unbind can detach its
 * listener. unbind clears the activity's fields and may be called only once.
 */
package app.autoclick.upclicks.com.autoclick.Activites;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import app.autoclick.upclicks.com.autoclick.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyVouchersActivity_ViewBinding implements Unbinder {
  private MyVouchersActivity target;

  /**
   * Kept only so unbind can remove the listener attached in the constructor.
   */
  private View view2131361920;

  @UiThread
  public MyVouchersActivity_ViewBinding(MyVouchersActivity target) {
    // Uses the window's decor view as the root, which works only after the activity has set its
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVouchersActivity_ViewBinding(final MyVouchersActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails immediately if the id is missing or the view has the wrong type, naming
    // the field in the error.
    target.vouchersPager = Utils.findRequiredViewAsType(source, R.id.vouchers_pager, "field 'vouchersPager'", ViewPager.class);
    target.tabsStrip = Utils.findRequiredViewAsType(source, R.id.vouchers_status_tabs, "field 'tabsStrip'", TabLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view2131361920 = view;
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
    MyVouchersActivity target = this.target;
    // A null target means unbind already ran; a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vouchersPager = null;
    target.tabsStrip = null;
    target.titleTv = null;

    view2131361920.setOnClickListener(null);
    view2131361920 = null;
  }
}
