/*
 * Working replacement for the KProgressHUD library (com.kaopiz.kprogresshud), which no registry
 * here serves: a dialog with a turning progress spinner, shown and dismissed by the app while a
 * request runs. Written from the app's calls; only the members the app calls.
 */
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

public class KProgressHUD extends Dialog {

    public KProgressHUD(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
