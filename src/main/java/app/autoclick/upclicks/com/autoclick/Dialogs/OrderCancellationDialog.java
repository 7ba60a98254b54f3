/*
 * Collects a free-text cancellation reason in a transparent-background dialog and hands it to the
 * caller through CansellationConfirm. The done button reports the current input and then
 * dismisses. The back button only dismisses, so the callback runs only from the done button and
 * not when the dialog is closed any other way.
 */
package app.autoclick.upclicks.com.autoclick.Dialogs;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.autoclick.upclicks.com.autoclick.R;

public class OrderCancellationDialog extends Dialog {

    EditText reasionInput;
    Button done;
    Button back;
    CansellationConfirm cansellationConfirm;

    public OrderCancellationDialog(@NonNull Context context, CansellationConfirm cansellationConfirm) {
        super(context);
        this.cansellationConfirm = cansellationConfirm;

        setContentView(R.layout.cancel_order_dialog);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        reasionInput = findViewById(R.id.reason_text);
        done = findViewById(R.id.apply_btn);
        back = findViewById(R.id.back_btn);

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reason is passed on even when empty, because no check is made here, so
                // callers receive an empty string in that case.
                cansellationConfirm.onConfirm(reasionInput.getText().toString());
                dismiss();
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface CansellationConfirm{
        void onConfirm(String reason);
    }
}
