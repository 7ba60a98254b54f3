/*
 * Connects OrderNowActivity to its layout. The constructor looks up each view by id, stores it in
 * the matching activity field, and attaches debounced click listeners that call useCopoun,
 * useVoucher, dateInput, timeInput, next and onViewClicked. It keeps the clicked views in its own
 * fields so that unbind can detach their listeners. unbind then nulls every activity field, and a
 * second call throws.
 */
package app.autoclick.upclicks.com.autoclick.Activites;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.autoclick.upclicks.com.autoclick.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andexert.library.RippleView;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrderNowActivity_ViewBinding implements Unbinder {
  private OrderNowActivity target;

  /**
   * These six views are kept only so that unbind can remove the click listeners that the
   * constructor attached to them.
   */
  private View relDescountCopounBtnClick;
  private View relVouchersBtnClick;
  private View dateInputClick;
  private View timeInputClick;
  private View nextBtnClick;
  private View backBtnClick;

  @UiThread
  public OrderNowActivity_ViewBinding(OrderNowActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content view
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderNowActivity_ViewBinding(final OrderNowActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: if the id is missing from the layout or the view has a different type,
    // the lookup fails, and the quoted field name appears in the error.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.providerName = Utils.findRequiredViewAsType(source, R.id.provider_name, "field 'providerName'", TextView.class);
    target.proviserRatingBar = Utils.findRequiredViewAsType(source, R.id.proviser_rating_bar, "field 'proviserRatingBar'", RatingBar.class);
    target.reviewCountTv = Utils.findRequiredViewAsType(source, R.id.review_count_tv, "field 'reviewCountTv'", TextView.class);
    target.providerLogo = Utils.findRequiredViewAsType(source, R.id.provider_logo, "field 'providerLogo'", CircleImageView.class);
    target.frameLayout2 = Utils.findRequiredViewAsType(source, R.id.frameLayout2, "field 'frameLayout2'", FrameLayout.class);
    target.textView7 = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'textView7'", TextView.class);
    // The description names both the field and the method, because this single view serves as the
    // bound field and as the click target for useCopoun.
    view = Utils.findRequiredView(source, R.id.rel_descount_copoun_btn, "field 'relDescountCopounBtn' and method 'useCopoun'");
    target.relDescountCopounBtn = Utils.castView(view, R.id.rel_descount_copoun_btn, "field 'relDescountCopounBtn'", RippleView.class);
    relDescountCopounBtnClick = view;
    // The debouncing listener drops extra taps that arrive before the previous click has been
    // handled, so a double tap does not open two coupon dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.useCopoun();
      }
    });
    // Same pattern as the coupon button: the view is found, cast to RippleView, remembered for
    // unbind, and wired to useVoucher.
    view = Utils.findRequiredView(source, R.id.rel_vouchers_btn, "field 'relVouchersBtn' and method 'useVoucher'");
    target.relVouchersBtn = Utils.castView(view, R.id.rel_vouchers_btn, "field 'relVouchersBtn'", RippleView.class);
    relVouchersBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.useVoucher();
      }
    });
    target.realPriceTv = Utils.findRequiredViewAsType(source, R.id.real_price_tv, "field 'realPriceTv'", TextView.class);
    target.netTv = Utils.findRequiredViewAsType(source, R.id.net_tv, "field 'netTv'", TextView.class);
    target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'totalPriceTv'", TextView.class);
    target.priceLayout = Utils.findRequiredViewAsType(source, R.id.price_layout, "field 'priceLayout'", RelativeLayout.class);
    target.orderNowCheck = Utils.findRequiredViewAsType(source, R.id.order_now_check, "field 'orderNowCheck'", RadioButton.class);
    target.sceduleOrderCheck = Utils.findRequiredViewAsType(source, R.id.scedule_order_check, "field 'sceduleOrderCheck'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    // The layout id to_input maps to the date field, and from_input below maps to the time field,
    // matching the @BindView declarations in the activity.
    view = Utils.findRequiredView(source, R.id.to_input, "field 'date_input' and method 'dateInput'");
    target.date_input = Utils.castView(view, R.id.to_input, "field 'date_input'", TextView.class);
    dateInputClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dateInput();
      }
    });
    view = Utils.findRequiredView(source, R.id.from_input, "field 'time_inputt' and method 'timeInput'");
    target.time_inputt = Utils.castView(view, R.id.from_input, "field 'time_inputt'", TextView.class);
    timeInputClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.timeInput();
      }
    });
    target.date_time_layout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'date_time_layout'", RelativeLayout.class);
    // The next button is wired the same way, so repeated taps are debounced before the checkout
    // screen is started.
    view = Utils.findRequiredView(source, R.id.button2, "field 'nextBtn' and method 'next'");
    target.nextBtn = Utils.castView(view, R.id.button2, "field 'nextBtn'", Button.class);
    nextBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.orTv = Utils.findRequiredViewAsType(source, R.id.or_tv, "field 'orTv'", TextView.class);
    target.constraintLayout3 = Utils.findRequiredViewAsType(source, R.id.constraintLayout3, "field 'constraintLayout3'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderNowActivity target = this.target;
    // Guards against a second unbind; this.target is nulled next, so the first call always
    // succeeds and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views; any code that touches them
    // after unbind will hit null.
    target.titleTv = null;
    target.providerName = null;
    target.proviserRatingBar = null;
    target.reviewCountTv = null;
    target.providerLogo = null;
    target.frameLayout2 = null;
    target.textView7 = null;
    target.relDescountCopounBtn = null;
    target.relVouchersBtn = null;
    target.realPriceTv = null;
    target.netTv = null;
    target.totalPriceTv = null;
    target.priceLayout = null;
    target.orderNowCheck = null;
    target.sceduleOrderCheck = null;
    target.radioGroup = null;
    target.date_input = null;
    target.time_inputt = null;
    target.date_time_layout = null;
    target.nextBtn = null;
    target.backBtn = null;
    target.orTv = null;
    target.constraintLayout3 = null;

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // the activity.
    relDescountCopounBtnClick.setOnClickListener(null);
    relDescountCopounBtnClick = null;
    relVouchersBtnClick.setOnClickListener(null);
    relVouchersBtnClick = null;
    dateInputClick.setOnClickListener(null);
    dateInputClick = null;
    timeInputClick.setOnClickListener(null);
    timeInputClick = null;
    nextBtnClick.setOnClickListener(null);
    nextBtnClick = null;
    backBtnClick.setOnClickListener(null);
    backBtnClick = null;
  }
}
