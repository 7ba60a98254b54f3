/*
 * Shows a fixed no-connection layout in a dialog whose window background is made transparent, so
 * only the layout's own shape is visible.
 */
package app.autoclick.upclicks.com.autoclick.Dialogs;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;

import app.autoclick.upclicks.com.autoclick.R;

public class NoConnectionDialog extends Dialog {


    public NoConnectionDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.network_custom_dialog);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);


    }
}
