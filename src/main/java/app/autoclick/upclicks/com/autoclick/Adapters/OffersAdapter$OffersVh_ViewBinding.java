/*
 * Assigns the eight view fields of an OffersAdapter.OffersVh from its row view, by id and expected
 * type, and clears them on unbind. It runs from ButterKnife.bind(this, itemView) in the holder's
 * constructor, so every field is set before onBindViewHolder reads it. Each lookup fails with an
 * exception when the row layout lacks the id or holds a different view type. This means a
 * constructed holder never has a null field.
 */
package app.autoclick.upclicks.com.autoclick.Adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import app.autoclick.upclicks.com.autoclick.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class OffersAdapter$OffersVh_ViewBinding implements Unbinder {
    private OffersAdapter.OffersVh target;

    @UiThread
    public OffersAdapter$OffersVh_ViewBinding(OffersAdapter.OffersVh target, View source) {
        this.target = target;

        // provider_img must be a CircleImageView, the view Picasso later loads the company logo
        // into.
        target.providerImg = Utils.findRequiredViewAsType(source, R.id.provider_img, "field 'providerImg'", CircleImageView.class);
        target.providerName = Utils.findRequiredViewAsType(source, R.id.provider_name, "field 'providerName'", TextView.class);
        target.reviewCountTv = Utils.findRequiredViewAsType(source, R.id.review_count_tv, "field 'reviewCountTv'", TextView.class);
        target.proviserRatingBar = Utils.findRequiredViewAsType(source, R.id.proviser_rating_bar, "field 'proviserRatingBar'", RatingBar.class);
        target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
        target.offerTv = Utils.findRequiredViewAsType(source, R.id.offerTv, "field 'offerTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
        target.priceAfterDiscountTv = Utils.findRequiredViewAsType(source, R.id.priceAfterDiscountTv, "field 'priceAfterDiscountTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OffersAdapter.OffersVh target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind throw rather than clear the fields again.
        this.target = null;

        target.providerImg = null;
        target.providerName = null;
        target.reviewCountTv = null;
        target.proviserRatingBar = null;
        target.phoneTv = null;
        target.offerTv = null;
        target.priceTv = null;
        target.priceAfterDiscountTv = null;
    }
}
