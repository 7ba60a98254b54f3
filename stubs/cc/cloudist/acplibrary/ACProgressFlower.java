/*
 * Working replacement for ACProgressFlower (cc.cloudist.acplibrary), which no registry here
 * serves: a progress dialog whose spinner is drawn in the theme colour on a rounded background of
 * the given colour and opacity, made through its Builder. Written from the app's calls; only the
 * members the app calls.
 */
package cc.cloudist.acplibrary;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class ACProgressFlower extends Dialog {

    private ACProgressFlower(Builder builder) {
        super(builder.context);
        Context context = builder.context;
        int size = (int) (96 * context.getResources().getDisplayMetrics().density);

        GradientDrawable background = new GradientDrawable();
        background.setColor(builder.bgColor);
        background.setCornerRadius(builder.bgCornerRadius);
        background.setAlpha(Math.round(builder.bgAlpha * 255));

        ProgressBar spinner = new ProgressBar(context);
        spinner.getIndeterminateDrawable().mutate().setColorFilter(builder.themeColor, PorterDuff.Mode.SRC_IN);

        FrameLayout content = new FrameLayout(context);
        content.setBackground(background);
        content.addView(spinner, new FrameLayout.LayoutParams(size / 2, size / 2, Gravity.CENTER));

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(content, new FrameLayout.LayoutParams(size, size));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public static class Builder {
        private final Context context;
        private int bgColor = Color.BLACK;
        private float bgCornerRadius;
        private float bgAlpha = 1f;
        private int themeColor = Color.WHITE;

        public Builder(Context context) {
            this.context = context;
        }

        /** The spinner's turning way; the platform spinner turns one way only, so it is not used. */
        public Builder direction(int direction) {
            return this;
        }

        public Builder bgColor(int bgColor) {
            this.bgColor = bgColor;
            return this;
        }

        public Builder bgCornerRadius(float bgCornerRadius) {
            this.bgCornerRadius = bgCornerRadius;
            return this;
        }

        /** Opacity of the background, 0 (clear) to 1 (solid). */
        public Builder bgAlpha(float bgAlpha) {
            this.bgAlpha = bgAlpha;
            return this;
        }

        public Builder themeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        public ACProgressFlower build() {
            return new ACProgressFlower(this);
        }
    }
}
