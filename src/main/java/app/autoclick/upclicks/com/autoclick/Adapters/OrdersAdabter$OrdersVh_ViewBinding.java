/*
 * Connects each view field of an OrdersAdabter.OrdersVh to its view in an order row, and later
 * clears those fields. The constructor looks up eleven views under the given source view by id,
 * casts each one to the field's type and stores it in the holder. The unbind method nulls the same
 * fields and can run only once, because the holder kept in target is cleared first.
 */
package app.autoclick.upclicks.com.autoclick.Adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import app.autoclick.upclicks.com.autoclick.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrdersAdabter$OrdersVh_ViewBinding implements Unbinder {
  /**
   * Holds the holder between construction and unbind, and is null after unbind.
   */
  private OrdersAdabter.OrdersVh target;

  @UiThread
  public OrdersAdabter$OrdersVh_ViewBinding(OrdersAdabter.OrdersVh target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type makes it throw, with the
    // quoted field name in the message; any layout used with this holder must keep all these ids.
    target.providerImg = Utils.findRequiredViewAsType(source, R.id.provider_img, "field 'providerImg'", CircleImageView.class);
    target.providerName = Utils.findRequiredViewAsType(source, R.id.provider_name, "field 'providerName'", TextView.class);
    target.reviewCountTv = Utils.findRequiredViewAsType(source, R.id.review_count_tv, "field 'reviewCountTv'", TextView.class);
    target.proviserRatingBar = Utils.findRequiredViewAsType(source, R.id.proviser_rating_bar, "field 'proviserRatingBar'", RatingBar.class);
    target.serviceNameTv = Utils.findRequiredViewAsType(source, R.id.service_name_tv, "field 'serviceNameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.cancleBtn = Utils.findRequiredViewAsType(source, R.id.cancle_btn, "field 'cancleBtn'", Button.class);
    target.detailsBtn = Utils.findRequiredViewAsType(source, R.id.details_btn, "field 'detailsBtn'", Button.class);
    // The field orderDateTv is bound to the id date_tv, not to an id matching its name.
    target.orderDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'orderDateTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrdersAdabter.OrdersVh target = this.target;
    // This check makes a second unbind throw instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.providerImg = null;
    target.providerName = null;
    target.reviewCountTv = null;
    target.proviserRatingBar = null;
    target.serviceNameTv = null;
    target.phoneTv = null;
    target.addressTv = null;
    target.cancleBtn = null;
    target.detailsBtn = null;
    target.orderDateTv = null;
    target.statusTv = null;
  }
}
