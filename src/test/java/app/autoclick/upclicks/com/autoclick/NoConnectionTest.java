/*
 * Checks that the no-connection dialog follows the network state each time a login screen resumes.
 * It swaps the shadow ConnectivityManager's active network between null and the original, then
 * cycles the screen through pause and resume.
 */
package app.autoclick.upclicks.com.autoclick;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.autoclick.upclicks.com.autoclick.Activites.LoginActivity;
import app.autoclick.upclicks.com.autoclick.Dialogs.NoConnectionDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The no-connection notice when a screen comes to the front. */
public class NoConnectionTest extends ServerTestBase {
    @Test
    public void noticeShowsOnlyWhileOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the test can restore the same network afterward.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());

        shadowOf(connectivity).setActiveNetworkInfo(null);
        // The check runs on resume, so the screen is paused and resumed after each change.
        screen.pause().resume();
        assertTrue(ShadowDialog.getLatestDialog() instanceof NoConnectionDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        screen.pause().resume();
        // The latest dialog is still the same notice, now hidden.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
