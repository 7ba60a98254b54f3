/*
 * Checks the profile and password screens against the test server: loading and saving the profile,
 * checks on the form's fields, a refused token, and replies that are not JSON. Each outcome is
 * confirmed on screen, through a snackbar, a field error or the next screen. It is also confirmed
 * at the server, through getProfile or a direct login attempt with signsIn. When no progress
 * dialog has been shown, the test takes that as proof that the form checks stopped the request
 * before it was sent.
 */
package app.autoclick.upclicks.com.autoclick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.autoclick.upclicks.com.autoclick.Activites.ChangePasswordActivity;
import app.autoclick.upclicks.com.autoclick.Activites.LoginActivity;
import app.autoclick.upclicks.com.autoclick.Activites.UpdateProfileActivity;
import app.autoclick.upclicks.com.autoclick.Models.Requestes.LoginRequest;
import app.autoclick.upclicks.com.autoclick.Models.UserSession.Session;
import app.autoclick.upclicks.com.autoclick.Session.SessionHelper;
import app.autoclick.upclicks.com.autoclick.WebServices.ServiceBuilder;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Update profile, change password. */
public class ProfileTest extends ServerTestBase {

    static String snackbar(Activity screen) {
        TextView[] bar = new TextView[1];
        // The one-element array lets the lambda hand back the view it found, since a lambda may
        // only capture effectively final locals. The wait ends once the snackbar's text view is
        // inside the activity.
        await(() -> (bar[0] = screen.findViewById(android.support.design.R.id.snackbar_text)) != null);
        return bar[0].getText().toString();
    }

    static CharSequence error(View root, int id) {
        // Returns the message set with setError on that EditText, or null when no error is set.
        return ((EditText) root.findViewById(id)).getError();
    }

    boolean signsIn(String password) throws Exception {
        LoginRequest request = new LoginRequest();
        request.setEmailAddress(MEMBER);
        request.setPassword(password);
        // Sends its own login request for MEMBER, bypassing the screens, so the result shows only
        // whether the server accepts this password; isSuccessful is true for any 2xx status.
        return ServiceBuilder.getRouter(app).login(request).execute().isSuccessful();
    }

    @Test
    public void profileIsLoadedAndItsEditIsKeptByTheServer() throws Exception {
        signIn();
        UpdateProfileActivity screen = start(UpdateProfileActivity.class);
        View root = screen.getWindow().getDecorView();
        // The name field stays empty until the profile arrives, so a non-empty name shows that
        // loading has finished before the test types over it.
        await(() -> text(root, R.id.name_input).length() > 0);
        assertEquals("Sara Ahmed", text(root, R.id.name_input));
        assertEquals(MEMBER, text(root, R.id.email_input));
        type(root, R.id.name_input, "Sara A. Ahmed");
        type(root, R.id.phone_input, "971501112222");
        click(root, R.id.update_profile_btn);
        assertEquals("Profile updated", snackbar(screen));
        // Each check makes its own synchronous getProfile call, so it reads what the server stored
        // rather than what the form shows.
        assertEquals("Sara A. Ahmed", ServiceBuilder.getRouter(app).getProfile().execute().body().getResult().getName());
        assertEquals("971501112222", ServiceBuilder.getRouter(app).getProfile().execute().body().getResult().getPhoneNumber());
    }

    @Test
    public void profileFlagsEmptyNameAndBadEmailAndSendsNothing() throws Exception {
        signIn();
        UpdateProfileActivity screen = start(UpdateProfileActivity.class);
        View root = screen.getWindow().getDecorView();
        await(() -> text(root, R.id.name_input).length() > 0);
        // Both fields are made invalid at once, so a single press shows that each field is checked
        // and that both errors are set.
        type(root, R.id.name_input, "");
        type(root, R.id.email_input, "sara.example.com");
        click(root, R.id.update_profile_btn);
        assertEquals(screen.getString(R.string.nameerr), error(root, R.id.name_input));
        assertEquals(screen.getString(R.string.emailformaterr), error(root, R.id.email_input));
        assertNull("no request (its progress dialog) started", ShadowDialog.getLatestDialog());
        // The server still returns the old name, so nothing was saved.
        assertEquals("Sara Ahmed", ServiceBuilder.getRouter(app).getProfile().execute().body().getResult().getName());
    }

    @Test
    public void aTokenTheServerRefusesEndsTheSession() {
        // The session holds a token the server refuses. Opening a screen that calls the server
        // must clear the login, and the wait checks for exactly that.
        SessionHelper.setUserSession(app, new Session("expired-token"));
        start(UpdateProfileActivity.class);
        await(() -> !SessionHelper.isLogin(app));
    }

    /** Opens the change-password screen, fills it and presses change. */
    private ChangePasswordActivity changePassword(String current, String password, String again) throws Exception {
        // Each caller signs in first, where the test needs it. The helper returns right after the
        // click, so waiting for the outcome is left to the caller.
        ChangePasswordActivity screen = start(ChangePasswordActivity.class);
        View root = screen.getWindow().getDecorView();
        type(root, R.id.current_password_input, current);
        type(root, R.id.new_password_input, password);
        type(root, R.id.re_new_password_input, again);
        click(root, R.id.change_password_btn);
        return screen;
    }

    @Test
    public void changedPasswordSignsOutAndOnlyTheNewOneWorks() throws Exception {
        signIn();
        // The new password is typed the same way twice and is eight characters long, so it passes
        // the checks that shortOrMismatchedNewPassword shows failing.
        ChangePasswordActivity screen = changePassword(PASSWORD, "newpass9", "newpass9");
        assertEquals(LoginActivity.class.getName(), nextScreen(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertFalse(SessionHelper.isLogin(app));
        assertTrue(signsIn("newpass9"));
        // The old password now fails, so the server replaced it rather than accepting both.
        assertFalse(signsIn(PASSWORD));
    }

    @Test
    public void wrongCurrentPasswordShowsTheServersMessage() throws Exception {
        signIn();
        ChangePasswordActivity screen = changePassword("not-it", "newpass9", "newpass9");
        assertEquals("The current password is wrong", snackbar(screen));
        assertTrue(SessionHelper.isLogin(app));
        assertTrue(signsIn(PASSWORD));
    }

    @Test
    public void shortOrMismatchedNewPasswordIsFlaggedAndNothingSent() throws Exception {
        signIn();
        // Both entries match here, so the passerr error comes from "abcd" alone.
        ChangePasswordActivity screen = changePassword(PASSWORD, "abcd", "abcd");
        View root = screen.getWindow().getDecorView();
        assertEquals(screen.getString(R.string.passerr), error(root, R.id.new_password_input));
        // This time the length passes but the repeat differs, so the error moves to the repeat
        // field as notmatches.
        type(root, R.id.new_password_input, "newpass9");
        type(root, R.id.re_new_password_input, "newpass8");
        click(root, R.id.change_password_btn);
        assertEquals(screen.getString(R.string.notmatches), error(root, R.id.re_new_password_input));
        assertNull("no request (its progress dialog) started", ShadowDialog.getLatestDialog());
        assertTrue(signsIn(PASSWORD));
    }

    @Test
    public void profileAnsweredWithAPageThatIsNotJsonShowsTheError() throws Exception {
        signIn();
        // The non-JSON reply is arranged before the screen starts, so the first profile load is
        // the request that fails.
        badGateway();
        assertEquals("Bad Gateway", snackbar(start(UpdateProfileActivity.class)));
    }

    @Test
    public void updateAnsweredWithAPageThatIsNotJsonShowsTheError() throws Exception {
        signIn();
        UpdateProfileActivity screen = start(UpdateProfileActivity.class);
        View root = screen.getWindow().getDecorView();
        await(() -> text(root, R.id.name_input).length() > 0);
        // The reply is switched only after the profile has loaded, so the error belongs to the
        // update request, not to the load.
        badGateway();
        click(root, R.id.update_profile_btn);
        assertEquals("Bad Gateway", snackbar(screen));
    }

    @Test
    public void passwordChangeAnsweredWithAPageThatIsNotJsonShowsTheError() throws Exception {
        signIn();
        badGateway();
        ChangePasswordActivity screen = changePassword(PASSWORD, "newpass9", "newpass9");
        assertEquals("Bad Gateway", snackbar(screen));
        // A failed change must leave the member signed in.
        assertTrue(SessionHelper.isLogin(app));
    }
}
