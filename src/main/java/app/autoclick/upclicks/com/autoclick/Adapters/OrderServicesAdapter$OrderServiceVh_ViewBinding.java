/*
 * Assigns an OrderServicesAdapter.OrderServiceVh's name, notes and price text views from its row
 * view by id and type, and clears them on unbind. The holder's constructor triggers it through
 * ButterKnife.bind. A missing or mistyped view in the row layout fails there with an exception. A
 * second unbind throws because the first one nulls target.
 */
package app.autoclick.upclicks.com.autoclick.Adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import app.autoclick.upclicks.com.autoclick.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OrderServicesAdapter$OrderServiceVh_ViewBinding implements Unbinder {
    private OrderServicesAdapter.OrderServiceVh target;

    @UiThread
    public OrderServicesAdapter$OrderServiceVh_ViewBinding(OrderServicesAdapter.OrderServiceVh target, View source) {
        this.target = target;

        target.serviceNameTv = Utils.findRequiredViewAsType(source, R.id.service_name_tv, "field 'serviceNameTv'", TextView.class);
        target.notesInput = Utils.findRequiredViewAsType(source, R.id.notes_input, "field 'notesInput'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderServicesAdapter.OrderServiceVh target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.serviceNameTv = null;
        target.notesInput = null;
        target.priceTv = null;
    }
}
