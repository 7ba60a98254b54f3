/*
 * Covers sign-in with Facebook, Google and Twitter accounts, where the account the app sees is the
 * one named by the system properties signin.facebook ("id|name") and signin.google
 * ("id|email|name"); with a property unset there is no account. Each test sets its account before
 * starting LoginActivity, taps that service's frame and checks the result through the stored
 * session, the next screen, toasts, dialogs and the profile the server then returns.
 */
package app.autoclick.upclicks.com.autoclick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import app.autoclick.upclicks.com.autoclick.Activites.HomeActivity;
import app.autoclick.upclicks.com.autoclick.Activites.LoginActivity;
import app.autoclick.upclicks.com.autoclick.Dialogs.PhoneInputDialog;
import app.autoclick.upclicks.com.autoclick.Models.Responses.Profile;
import app.autoclick.upclicks.com.autoclick.Session.SessionHelper;
import app.autoclick.upclicks.com.autoclick.WebServices.ServiceBuilder;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Sign-in with a Facebook, Google or Twitter account. */
public class SocialSignInTest extends ServerTestBase {

    /**
     * System properties are JVM-wide and outlive a test, so an account left set here would turn
     * the next test's cancelled sign-in into a real one.
     */
    @After
    public void signOutOfTheServices() {
        System.clearProperty("signin.facebook");
        System.clearProperty("signin.google");
        System.clearProperty("signin.twitter");
    }

    /**
     * Fetches the profile through the app's router and unwraps its result; body() is used without
     * a check, so a failed call ends the test with an exception.
     */
    Profile profile() throws Exception {
        return ServiceBuilder.getRouter(app).getProfile().execute().body().getResult();
    }

    @Test
    public void newFacebookPersonIsAskedForAPhoneAndSignedUp() throws Exception {
        // A Facebook id the server has no member for, so the app must ask for a phone number
        // before signing up.
        System.setProperty("signin.facebook", "fb-77|Omar Khan");
        LoginActivity login = start(LoginActivity.class);
        click(login.getWindow().getDecorView(), R.id.facebookFrame);
        await(() -> ShadowDialog.getLatestDialog() instanceof PhoneInputDialog);
        Dialog phone = ShadowDialog.getLatestDialog();
        // Applying with an empty code is rejected: the field shows phoneerr, the dialog stays open
        // and no session is stored.
        click(phone.getWindow().getDecorView(), R.id.apply_btn);
        assertEquals(login.getString(R.string.phoneerr), ((EditText) phone.findViewById(R.id.code_txt_input)).getError());
        assertTrue(phone.isShowing());
        assertFalse(SessionHelper.isLogin(app));

        // With a number the sign-up completes, and the server records the Facebook name together
        // with the phone from the dialog.
        type(phone.getWindow().getDecorView(), R.id.code_txt_input, "971509999999");
        click(phone.getWindow().getDecorView(), R.id.apply_btn);
        assertEquals(HomeActivity.class.getName(), nextScreen(login).getComponent().getClassName());
        assertTrue(SessionHelper.isLogin(app));
        assertEquals("Omar Khan", profile().getName());
        assertEquals("971509999999", profile().getPhoneNumber());
    }

    @Test
    public void googleAccountOfAMemberSignsThatMemberIn() throws Exception {
        // The e-mail matches the seeded member, so that member is signed in and keeps the stored
        // name "Sara Ahmed" rather than the Google name "Sara G".
        System.setProperty("signin.google", "g-5|" + MEMBER + "|Sara G");
        LoginActivity login = start(LoginActivity.class);
        click(login.getWindow().getDecorView(), R.id.google_frame);
        assertEquals(HomeActivity.class.getName(), nextScreen(login).getComponent().getClassName());
        assertEquals("Sara Ahmed", profile().getName());
    }

    @Test
    public void noAccountChosenIsACancelAndSendsNothing() {
        // No property is set, so there is no account: the app shows the cancel toast and opens no
        // progress dialog, since no request is sent.
        LoginActivity login = start(LoginActivity.class);
        click(login.getWindow().getDecorView(), R.id.facebookFrame);
        assertEquals(login.getString(R.string.signin_cancelled), awaitToast());
        assertNull("no request (its progress dialog) started", ShadowDialog.getLatestDialog());
        assertFalse(SessionHelper.isLogin(app));
    }

    @Test
    public void answerThatIsNotJsonShowsTheErrorAndAsksForNoPhone() throws Exception {
        System.setProperty("signin.facebook", "fb-77|Omar Khan");
        // badGateway points the app at a server answering 502 with HTML; the toast carries "Bad
        // Gateway" and no phone dialog appears, so the failed answer is not taken for an unknown
        // account.
        badGateway();
        LoginActivity login = start(LoginActivity.class);
        click(login.getWindow().getDecorView(), R.id.facebookFrame);
        assertEquals("Bad Gateway", awaitToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof PhoneInputDialog);
        assertFalse(SessionHelper.isLogin(app));
    }
}
