/*
 * Connects the ten view fields of a ProvidersAdapter.ProviderVH to the views of a provider row,
 * and clears them on unbind. The constructor looks up each view under source by id and casts it to
 * its field's type. The unbind method nulls them and can run only once, because target is cleared
 * first.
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

import com.daimajia.slider.library.SliderLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProvidersAdapter$ProviderVH_ViewBinding implements Unbinder {
  /**
   * Null after unbind.
   */
  private ProvidersAdapter.ProviderVH target;

  @UiThread
  public ProvidersAdapter$ProviderVH_ViewBinding(ProvidersAdapter.ProviderVH target, View source) {
    this.target = target;

    // Several field names differ from their ids: logo uses provider_img, bookNowBtn uses book_btn
    // and ratingBar uses proviser_rating_bar. The layout must provide the ids.
    target.logo = Utils.findRequiredViewAsType(source, R.id.provider_img, "field 'logo'", CircleImageView.class);
    target.bookNowBtn = Utils.findRequiredViewAsType(source, R.id.book_btn, "field 'bookNowBtn'", Button.class);
    // The slider comes from the daimajia slider library. A missing view, or a view of another
    // type, makes the lookup throw with the field's name.
    target.sliderLayout = Utils.findRequiredViewAsType(source, R.id.sliderLayout, "field 'sliderLayout'", SliderLayout.class);
    target.providerNameTv = Utils.findRequiredViewAsType(source, R.id.provider_name, "field 'providerNameTv'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.proviser_rating_bar, "field 'ratingBar'", RatingBar.class);
    target.ratingCountTv = Utils.findRequiredViewAsType(source, R.id.review_count_tv, "field 'ratingCountTv'", TextView.class);
    target.serviceNameTv = Utils.findRequiredViewAsType(source, R.id.service_name_tv, "field 'serviceNameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.servicePrice = Utils.findRequiredViewAsType(source, R.id.servicePrice, "field 'servicePrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProvidersAdapter.ProviderVH target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.bookNowBtn = null;
    target.sliderLayout = null;
    target.providerNameTv = null;
    target.ratingBar = null;
    target.ratingCountTv = null;
    target.serviceNameTv = null;
    target.phoneTv = null;
    target.addressTv = null;
    target.servicePrice = null;
  }
}
