/*
 * Assigns UpdateProfileActivity's title field from a root view and makes the back button call
 * onViewClicked through a debounced listener; unbind clears both. The one-argument constructor
 * searches the window's decor view, so the content view must be set first, as onCreate does before
 * ButterKnife.bind. A missing or mistyped view fails with an exception. unbind throws on a second
 * call because the first one nulls target.
 */
package app.autoclick.upclicks.com.autoclick.Activites;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import app.autoclick.upclicks.com.autoclick.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UpdateProfileActivity_ViewBinding implements Unbinder {
    private UpdateProfileActivity target;

    /**
     * Held so that unbind can detach the back button's listener.
     */
    private View view2131361920;

    @UiThread
    public UpdateProfileActivity_ViewBinding(UpdateProfileActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdateProfileActivity_ViewBinding(final UpdateProfileActivity target, View source) {
        this.target = target;

        View view;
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
        UpdateProfileActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;

        view2131361920.setOnClickListener(null);
        view2131361920 = null;
    }
}
