/*
 * Displays a caller-supplied points string in a transparent-background dialog built from the
 * my_points_dialog layout; the text is set only at construction, so a new value needs a new
 * dialog.
 */
package app.autoclick.upclicks.com.autoclick.Dialogs;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import app.autoclick.upclicks.com.autoclick.R;

public class MyPointsDialog extends Dialog {

    TextView pointsTv;


    public MyPointsDialog(@NonNull Context context, String points) {
        super(context);
        setContentView(R.layout.my_points_dialog);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        pointsTv = findViewById(R.id.mypint_tv);
        pointsTv.setText(points);
    }
}
