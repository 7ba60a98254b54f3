/*
 * Drives the splash and e-mail sign-in screens against the server that ServerTestBase starts for
 * each test. Each test checks which screen the app opens next and whether a session is stored.
 */
package app.autoclick.upclicks.com.autoclick;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.view.View;

import app.autoclick.upclicks.com.autoclick.Activites.HomeActivity;
import app.autoclick.upclicks.com.autoclick.Activites.LoginActivity;
import app.autoclick.upclicks.com.autoclick.Activites.SplashActivity;
import app.autoclick.upclicks.com.autoclick.Session.SessionHelper;

import org.junit.Test;

/** Splash, sign in with e-mail and password. */
public class SignInTest extends ServerTestBase {
    @Test
    public void splashOpensLoginWithoutSessionAndHomeWithOne() throws Exception {
        // The same splash routes by the session it finds when started: to login with none, then to
        // Home once signIn() has stored a token.
        assertEquals(LoginActivity.class.getName(), nextScreen(start(SplashActivity.class)).getComponent().getClassName());
        signIn();
        assertEquals(HomeActivity.class.getName(), nextScreen(start(SplashActivity.class)).getComponent().getClassName());
    }

    @Test
    public void backDuringTheSplashOpensNoScreen() throws Exception {
        SplashActivity splash = start(SplashActivity.class);
        splash.onBackPressed();
        // Real time passes, then the main looper runs whatever became due, so a screen the splash
        // would open after a delay would be recorded here; none must be.
        Thread.sleep(4500);
        shadowOf(getMainLooper()).idle();
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void signInStoresTheSessionAndOpensHome() {
        LoginActivity login = start(LoginActivity.class);
        View root = login.getWindow().getDecorView();
        ((TextInputLayout) login.findViewById(R.id.email_input)).getEditText().setText(MEMBER);
        ((TextInputLayout) login.findViewById(R.id.password_input)).getEditText().setText(PASSWORD);
        click(root, R.id.login_btn);
        // The login call answers asynchronously, so nextScreen keeps running the main looper, for
        // up to 10 seconds, until Home is started.
        Intent next = nextScreen(login);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(SessionHelper.isLogin(app));
    }
}
