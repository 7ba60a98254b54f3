/*
 * Working replacement for the travijuu number picker (com.travijuu.numberpicker), which no
 * registry here serves: a row of a minus button, the value and a plus button. Each press moves
 * the value by one, never below 0, and reports it to the ValueChangedListener. Written from the
 * app's calls; only the members the app calls.
 */
package com.travijuu.numberpicker.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.travijuu.numberpicker.library.Enums.ActionEnum;
import com.travijuu.numberpicker.library.Interface.ValueChangedListener;

public class NumberPicker extends LinearLayout {

    private static final int MIN = 0;

    private int value = MIN;
    private TextView valueTv;
    private ValueChangedListener listener;

    public NumberPicker(Context context) {
        this(context, null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        Button minus = new Button(context);
        minus.setText("\u2212");
        minus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                change(-1, ActionEnum.DECREMENT);
            }
        });
        valueTv = new TextView(context);
        valueTv.setGravity(Gravity.CENTER);
        valueTv.setMinEms(2);
        valueTv.setText(String.valueOf(value));
        Button plus = new Button(context);
        plus.setText("+");
        plus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                change(1, ActionEnum.INCREMENT);
            }
        });

        addView(minus);
        addView(valueTv);
        addView(plus);
    }

    private void change(int step, ActionEnum action) {
        if (value + step < MIN) {
            return;
        }
        value += step;
        valueTv.setText(String.valueOf(value));
        if (listener != null) {
            listener.valueChanged(value, action);
        }
    }

    public int getValue() {
        return value;
    }

    /** Shows the value without reporting it, as the library does. */
    public void setValue(int value) {
        this.value = value;
        valueTv.setText(String.valueOf(value));
    }

    public void setValueChangedListener(ValueChangedListener listener) {
        this.listener = listener;
    }
}
