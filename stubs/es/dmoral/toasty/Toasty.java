/*
 * Working replacement for the Toasty library (es.dmoral.toasty), which no registry here serves:
 * error, success and info toasts that show the text in white on a red, green or blue background.
 * Written from the app's calls; only the members the app calls.
 */
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;
import android.widget.Toast;

public class Toasty {

    private Toasty() {
    }

    public static Toast error(Context context, CharSequence message, int duration) {
        return make(context, message, duration, Color.rgb(0xD3, 0x2F, 0x2F));
    }

    public static Toast success(Context context, CharSequence message, int duration) {
        return make(context, message, duration, Color.rgb(0x38, 0x8E, 0x3C));
    }

    public static Toast info(Context context, CharSequence message, int duration) {
        return make(context, message, duration, Color.rgb(0x19, 0x76, 0xD2));
    }

    private static Toast make(Context context, CharSequence message, int duration, int background) {
        Toast toast = Toast.makeText(context, message, duration);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        TextView view = new TextView(context);
        view.setText(message);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(background);
        view.setPadding(pad, pad, pad, pad);
        toast.setView(view);
        return toast;
    }
}
