/*
 * Connects ProviderActivity's view fields to views found under a root view, and attaches debounced
 * click listeners that call the activity's onViewClicked, book and reviews methods. unbind
 * reverses all of this by nulling the fields and detaching the listeners, and it may be called
 * only once, because a second call finds target already cleared and throws.
 */
package app.autoclick.upclicks.com.autoclick.Activites;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import app.autoclick.upclicks.com.autoclick.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.slider.library.SliderLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProviderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings are already gone.
   */
  private ProviderActivity target;

  /**
   * This field and the two below keep the clickable views so that unbind can detach their
   * listeners.
   */
  private View view2131361920;

  private View view2131361929;

  private View view2131362387;

  @UiThread
  public ProviderActivity_ViewBinding(ProviderActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProviderActivity_ViewBinding(final ProviderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title'", TextView.class);
    target.servicesList = Utils.findRequiredViewAsType(source, R.id.services_list, "field 'servicesList'", RecyclerView.class);
    target.sliderLayout = Utils.findRequiredViewAsType(source, R.id.images_sliders, "field 'sliderLayout'", SliderLayout.class);
    target.favSwitch = Utils.findRequiredViewAsType(source, R.id.fav_btn, "field 'favSwitch'", ToggleButton.class);
    target.providerName = Utils.findRequiredViewAsType(source, R.id.provider_name, "field 'providerName'", TextView.class);
    target.providerLogo = Utils.findRequiredViewAsType(source, R.id.provider_logo, "field 'providerLogo'", CircleImageView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.proviser_rating_bar, "field 'ratingBar'", RatingBar.class);
    target.ratingCount = Utils.findRequiredViewAsType(source, R.id.review_count_tv, "field 'ratingCount'", TextView.class);
    target.providerAddress = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'providerAddress'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    // A single lookup serves both the backBtn field and the click handler; castView then checks
    // the type.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    view2131361920 = view;
    // The debouncing listener filters rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.imagesSlider = Utils.findRequiredViewAsType(source, R.id.images_slider, "field 'imagesSlider'", CardView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", ConstraintLayout.class);
    target.imageView6 = Utils.findRequiredViewAsType(source, R.id.imageView6, "field 'imageView6'", ImageView.class);
    // Bound as a plain View, so no cast is needed.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.book_now, "field 'bookNow' and method 'book'");
    target.bookNow = Utils.castView(view, R.id.book_now, "field 'bookNow'", Button.class);
    view2131361929 = view;
    // A book-now click goes to book(), which validates the selection before starting the order
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.book();
      }
    });
    target.scrollV = Utils.findRequiredViewAsType(source, R.id.scroll_v, "field 'scrollV'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.see_rates, "field 'seeRates' and method 'reviews'");
    target.seeRates = Utils.castView(view, R.id.see_rates, "field 'seeRates'", Button.class);
    view2131362387 = view;
    // A see-rates click goes to reviews(), which reads providerModel's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reviews();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProviderActivity target = this.target;
    // Guards against a second unbind, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.servicesList = null;
    target.sliderLayout = null;
    target.favSwitch = null;
    target.providerName = null;
    target.providerLogo = null;
    target.ratingBar = null;
    target.ratingCount = null;
    target.providerAddress = null;
    target.priceTv = null;
    target.backBtn = null;
    target.imagesSlider = null;
    target.frameLayout = null;
    target.imageView6 = null;
    target.view = null;
    target.bookNow = null;
    target.scrollV = null;
    target.seeRates = null;

    // Listeners are detached before the stored references are dropped, so the views keep no
    // callback into the activity.
    view2131361920.setOnClickListener(null);
    view2131361920 = null;
    view2131361929.setOnClickListener(null);
    view2131361929 = null;
    view2131362387.setOnClickListener(null);
    view2131362387 = null;
  }
}
