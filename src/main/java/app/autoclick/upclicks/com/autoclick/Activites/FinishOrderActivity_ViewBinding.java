package app.autoclick.upclicks.com.autoclick.Activites;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.autoclick.upclicks.com.autoclick.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FinishOrderActivity_ViewBinding implements Unbinder {
  private FinishOrderActivity target;

  /**
   * The back button, kept so that unbind can detach its listener.
   */
  private View view2131361920;

  /**
   * The order button, kept so that unbind can detach its listener.
   */
  private View view2131362279;

  @UiThread
  public FinishOrderActivity_ViewBinding(FinishOrderActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinishOrderActivity_ViewBinding(final FinishOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the field and method in the message;
    // castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    view2131361920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.addressInput = Utils.findRequiredViewAsType(source, R.id.address_input, "field 'addressInput'", EditText.class);
    target.locationCheck = Utils.findRequiredViewAsType(source, R.id.location_check, "field 'locationCheck'", CheckBox.class);
    target.phoneInput = Utils.findRequiredViewAsType(source, R.id.phone_input, "field 'phoneInput'", EditText.class);
    target.cashondeleverRadioBtn = Utils.findRequiredViewAsType(source, R.id.cashondelever_radio_btn, "field 'cashondeleverRadioBtn'", RadioButton.class);
    target.onlinePayRadioBtn = Utils.findRequiredViewAsType(source, R.id.online_pay_radio_btn, "field 'onlinePayRadioBtn'", RadioButton.class);
    target.paymentoptions = Utils.findRequiredViewAsType(source, R.id.paymentoptions, "field 'paymentoptions'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.order_now_btn, "field 'orderNowBtn' and method 'onViewClicked'");
    target.orderNowBtn = Utils.castView(view, R.id.order_now_btn, "field 'orderNowBtn'", Button.class);
    view2131362279 = view;
    // Both buttons pass the clicked view along, so onViewClicked tells them apart by id.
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
    FinishOrderActivity target = this.target;
    // target is nulled just below, so a repeated unbind fails at once instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.titleTv = null;
    target.addressInput = null;
    target.locationCheck = null;
    target.phoneInput = null;
    target.cashondeleverRadioBtn = null;
    target.onlinePayRadioBtn = null;
    target.paymentoptions = null;
    target.orderNowBtn = null;

    // The listeners are removed so these views no longer hold references back to the activity
    // through the anonymous listeners.
    view2131361920.setOnClickListener(null);
    view2131361920 = null;
    view2131362279.setOnClickListener(null);
    view2131362279 = null;
  }
}
