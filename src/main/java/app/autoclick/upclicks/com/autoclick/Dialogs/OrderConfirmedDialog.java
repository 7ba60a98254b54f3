/*
 * Shows a confirmation message with the standard dialog animation on a transparent window, and
 * reports back through DialogInterAction when the user cancels it.
 */
package app.autoclick.upclicks.com.autoclick.Dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.widget.TextView;

import app.autoclick.upclicks.com.autoclick.R;

public class OrderConfirmedDialog extends Dialog {

    TextView messagetv;

    public OrderConfirmedDialog(@NonNull Context context, String message, DialogInterAction dialogInterAction) {
        super(context);
        setContentView(R.layout.order_confirm_dilog);
        getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        messagetv = findViewById(R.id.textView5);
        messagetv.setText(message);

        // Only a cancel, such as the back key, triggers onDismissed; closing the dialog with a
        // plain dismiss() does not run the cancel listener, so the callback is skipped on that
        // path.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialogInterAction.onDismissed();
            }
        });

    }

    public interface DialogInterAction{
        void onDismissed();
    }
}
