/*
 * Binds a ServiceByLocationActivity's views to its fields and wires two buttons to its methods,
 * then undoes all of it on unbind. The constructor looks up each view by id under a root view and
 * assigns the list, spinner and search fields. It then installs debounced click listeners on the
 * back and apply buttons, which call back() and goResults(). The two button views are kept so that
 * unbind can detach their listeners. Lookups fail with an exception when an id is missing or the
 * view has another type.
 */
package app.autoclick.upclicks.com.autoclick.Activites;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import app.autoclick.upclicks.com.autoclick.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weiwangcn.betterspinner.library.BetterSpinner;

public class ServiceByLocationActivity_ViewBinding implements Unbinder {
    private ServiceByLocationActivity target;

    /**
     * Kept only so that unbind can remove the back button's listener; view2131361914 does the same
     * for the apply button.
     */
    private View view2131361920;

    private View view2131361914;

    @UiThread
    public ServiceByLocationActivity_ViewBinding(ServiceByLocationActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ServiceByLocationActivity_ViewBinding(final ServiceByLocationActivity target, View source) {
        this.target = target;

        View view;
        target.serviceList = Utils.findRequiredViewAsType(source, R.id.services_list, "field 'serviceList'", RecyclerView.class);
        target.citesSp = Utils.findRequiredViewAsType(source, R.id.city_sp, "field 'citesSp'", BetterSpinner.class);
        target.searchInput = Utils.findRequiredViewAsType(source, R.id.search_input, "field 'searchInput'", SearchView.class);
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'back'");
        view2131361920 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.apply_btn, "method 'goResults'");
        view2131361914 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goResults();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceByLocationActivity target = this.target;
        // Nulling target on the first call makes any second unbind throw instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.serviceList = null;
        target.citesSp = null;
        target.searchInput = null;

        view2131361920.setOnClickListener(null);
        view2131361920 = null;
        view2131361914.setOnClickListener(null);
        view2131361914 = null;
    }
}
