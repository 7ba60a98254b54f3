/*
 * Builds a flower-style progress indicator once, with the primary color as background and white as
 * theme color, and lets callers toggle that single instance through isShowing.
 */
package app.autoclick.upclicks.com.autoclick.Dialogs;

import android.content.Context;

import app.autoclick.upclicks.com.autoclick.R;

import cc.cloudist.acplibrary.ACProgressFlower;

public class LoadingDialog extends ACProgressFlower.Builder {

    ACProgressFlower acProgressFlower;


    public LoadingDialog(Context context) {
        super(context);
        this.direction(101).
                bgColor(context.getResources().getColor(R.color.colorPrimary)).
                bgCornerRadius(150).
                bgAlpha(0).themeColor(context.getResources().getColor(R.color.white));
        acProgressFlower = this.build();
    }

    /**
     * True shows the indicator and false dismisses it; a null argument throws when it is unboxed.
     */
    public void isShowing(Boolean isshowing){
        if (isshowing){
            acProgressFlower.show();
        }
        else{
            acProgressFlower.dismiss();
        }
    }
}
