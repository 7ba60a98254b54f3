/*
 * Working replacement for the plain BetterSpinner of the betterspinner library, whose artifact no
 * registry here serves: a drop-down picker that hands on to the served MaterialBetterSpinner
 * (com.weiwangcn.betterspinner:library-material). setAdapter and setOnItemClickListener are
 * AutoCompleteTextView's.
 */
package com.weiwangcn.betterspinner.library;

import android.content.Context;
import android.util.AttributeSet;

import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

public class BetterSpinner extends MaterialBetterSpinner {

    public BetterSpinner(Context context) {
        super(context);
    }

    public BetterSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BetterSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
