/*
 * Binds OrderDetailsActivity's thirteen view fields from the layout and forwards clicks on
 * back_btn and add_rates to onViewClicked and addRateClicked. Those two views are both fields and
 * click targets, so each is found once, cast to its field type and also kept here for unbind.
 * unbind nulls every field on the activity, detaches both listeners and throws if called a second
 * time.
 */
package app.autoclick.upclicks.com.autoclick.Activites;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import app.autoclick.upclicks.com.autoclick.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  private OrderDetailsActivity target;

  /**
   * These two stored clickable views are used only by unbind to remove their listeners.
   */
  private View view2131361920;

  private View view2131361900;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // The root is the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView returns a plain View so the same instance can both be cast for the field
    // and receive the listener; the message names both uses in case the view is missing.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    // castView fails if the view found under back_btn is not an ImageView.
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    view2131361920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_rates, "field 'reviewBtn' and method 'addRateClicked'");
    target.reviewBtn = Utils.castView(view, R.id.add_rates, "field 'reviewBtn'", Button.class);
    view2131361900 = view;
    // The debouncing listener ignores a second tap that arrives before the first has been
    // processed, so a rapid double tap does not open two review dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addRateClicked();
      }
    });
    // The remaining views are fields only, with no click handling, so they need no stored
    // reference for unbind.
    target.proviserRatingBar = Utils.findRequiredViewAsType(source, R.id.proviser_rating_bar, "field 'proviserRatingBar'", RatingBar.class);
    target.providerName = Utils.findRequiredViewAsType(source, R.id.provider_name, "field 'providerName'", TextView.class);
    target.reviewCountTv = Utils.findRequiredViewAsType(source, R.id.review_count_tv, "field 'reviewCountTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.providerLogo = Utils.findRequiredViewAsType(source, R.id.provider_logo, "field 'providerLogo'", CircleImageView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.servicesList = Utils.findRequiredViewAsType(source, R.id.services_list, "field 'servicesList'", RecyclerView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.titleTv = null;
    target.reviewBtn = null;
    target.proviserRatingBar = null;
    target.providerName = null;
    target.reviewCountTv = null;
    target.addressTv = null;
    target.statusTv = null;
    target.phoneTv = null;
    target.providerLogo = null;
    target.priceTv = null;
    target.servicesList = null;
    target.dateTv = null;

    // Listeners are removed so the views stop referencing the anonymous listeners, which hold the
    // activity.
    view2131361920.setOnClickListener(null);
    view2131361920 = null;
    view2131361900.setOnClickListener(null);
    view2131361900 = null;
  }
}
