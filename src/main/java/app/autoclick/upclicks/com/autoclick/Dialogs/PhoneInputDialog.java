/*
 * Asks for a phone number and returns it through GetPhoneNumAction. The done button checks the
 * field: an empty entry shows the phoneerr error on the field and keeps the dialog open, while any
 * non-empty text is passed on unchanged and the dialog closes.
 */
package app.autoclick.upclicks.com.autoclick.Dialogs;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.autoclick.upclicks.com.autoclick.R;

public class PhoneInputDialog extends Dialog {
    GetPhoneNumAction getPhoneNumAction;
    EditText phoneNum;
    Button done;
    public PhoneInputDialog(@NonNull Context context, GetPhoneNumAction getPhoneNumAction) {
        super(context);
        this.getPhoneNumAction = getPhoneNumAction;

        setContentView(R.layout.phone_input_dialog);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        phoneNum = findViewById(R.id.code_txt_input);
        done = findViewById(R.id.apply_btn);


        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked, so input such as a single space counts as non-empty
                // and is passed through as-is.
                if (phoneNum.getText().toString().isEmpty()){
                    phoneNum.setError(context.getString(R.string.phoneerr));
                }
                else {
                    getPhoneNumAction.onGetPhone(phoneNum.getText().toString());
                    dismiss();
                }
            }
        });

    }

    public interface GetPhoneNumAction{
        void onGetPhone(String phoneNumber);
    }
}
