/*
 * Plain dialog that asks for a coupon code. Apply with an empty field marks the input with an
 * error and reports nothing. Otherwise the entered text goes to useCouponAction and the dialog
 * stays open. Back dismisses it.
 */
package app.autoclick.upclicks.com.autoclick.Dialogs;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.autoclick.upclicks.com.autoclick.R;

public class CouponDialog extends Dialog {

    Button done, back;
    EditText codeInput;
   useCouponAction useCouponAction;

    public CouponDialog(@NonNull Context context, CouponDialog.useCouponAction useCouponAction) {
        super(context);
        setContentView(R.layout.coupon_dialog);
        this.useCouponAction = useCouponAction;

        // Makes the window background transparent so only the coupon layout's own drawing shows.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        codeInput = findViewById(R.id.code_txt_input);
        done = findViewById(R.id.apply_btn);
        back = findViewById(R.id.back_btn);

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is not trimmed, so input made only of spaces counts as a code and is
                // passed on.
                if (codeInput.getText().toString().isEmpty()){
                    codeInput.setError(context.getString(R.string.codeisrquerd));
                }
                else {
                    // The dialog is not dismissed here, so it stays open after a code is sent
                    // unless the callback closes it.
                    useCouponAction.onGetCouponCode(codeInput.getText().toString());
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public interface useCouponAction{
        void onGetCouponCode(String couponCode);
    }
}
