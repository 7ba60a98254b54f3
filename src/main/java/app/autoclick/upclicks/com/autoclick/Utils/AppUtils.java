package app.autoclick.upclicks.com.autoclick.Utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Patterns;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import app.autoclick.upclicks.com.autoclick.Dialogs.LoadingDialog;
import app.autoclick.upclicks.com.autoclick.R;
import app.autoclick.upclicks.com.autoclick.Session.SessionHelper;

import cc.cloudist.acplibrary.ACProgressFlower;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Small helpers shared by the screens: input rules, field shake, order status names, multipart
 * text parts, the shared loading dialog, dialing and dropping the session.
 */
public class AppUtils {
    private static Context loadingContext;
    private static ACProgressFlower loading;

    public static Animation shakeError() {
        TranslateAnimation shake = new TranslateAnimation(0, 10, 0, 0);
        shake.setDuration(500);
        shake.setInterpolator(new CycleInterpolator(7));
        return shake;
    }

    /**
     * Order status code to its name: 0 new, 1 accepted, 2 in progress, 3 cancelled, 4 done.
     */
    public static String statusController(Context context, Integer status) {
        int[] names = {R.string.status_new, R.string.status_accepted, R.string.status_in_progress, R.string.status_cancelled, R.string.status_done};
        if (status == null || status < 0 || status >= names.length)
            return "";
        return context.getString(names[status]);
    }

    public static RequestBody createPartFromString(String text) {
        return RequestBody.create(MediaType.parse("text/plain"), text);
    }

    /**
     * One loading dialog per context, so show, isShowing and dismiss act on the same dialog.
     */
    public static ACProgressFlower getLoading(Context context) {
        if (loading == null || loadingContext != context) {
            loadingContext = context;
            loading = new LoadingDialog(context).build();
        }
        return loading;
    }

    public static void clearSession(Context context) {
        SessionHelper.logout(context, new SessionHelper.SessionCallBack() {
            @Override
            public void setOnLogout() {
            }
        });
    }

    public static void dialPhoneNumber(Context context, String phoneNumber) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
    }

    public static boolean isPasswordValid(String password) {
        return password.length() > 4;
    }

    public static boolean isEmailValid(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
