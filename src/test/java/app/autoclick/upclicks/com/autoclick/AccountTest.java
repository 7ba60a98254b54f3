/*
 * Drives the sign-in, registration and forgotten-password screens against the test server of
 * ServerTestBase, checking both what each screen shows and what the server then holds. The static
 * helpers write into the EditText each TextInputLayout wraps and read errors back from it, while
 * signsIn skips the screens and calls the router's login directly, so a test can prove which
 * password the server accepts. Tests that expect nothing sent check that no dialog appeared, since
 * a request opens a progress dialog. After badGateway, each screen is expected to toast "Bad
 * Gateway" and store no session.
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

import app.autoclick.upclicks.com.autoclick.Activites.ForgetPasswordActivity;
import app.autoclick.upclicks.com.autoclick.Activites.HomeActivity;
import app.autoclick.upclicks.com.autoclick.Activites.LoginActivity;
import app.autoclick.upclicks.com.autoclick.Activites.RegisterationActivity;
import app.autoclick.upclicks.com.autoclick.Models.Requestes.LoginRequest;
import app.autoclick.upclicks.com.autoclick.Models.Responses.Profile;
import app.autoclick.upclicks.com.autoclick.Session.SessionHelper;
import app.autoclick.upclicks.com.autoclick.WebServices.ServiceBuilder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sign-in checks and errors, guest, registration, forgotten password. */
public class AccountTest extends ServerTestBase {

    /**
     * Text goes into the wrapped EditText, which is where the screens read input and set errors.
     */
    static void fill(View root, int layout, String text) {
        ((TextInputLayout) root.findViewById(layout)).getEditText().setText(text);
    }

    /** Fills the registration form and presses register. */
    static void register(View root, String name, String email, String rePassword) {
        fill(root, R.id.name_input, name);
        fill(root, R.id.email_input, email);
        // The phone is fixed and given without a country code; the registration test expects the
        // server to hold it as 971501234567.
        fill(root, R.id.phone_input, "501234567");
        // The password is always pass123, so rePassword alone decides whether the two fields
        // match: pass123 matches, pass124 does not.
        fill(root, R.id.password_input, "pass123");
        fill(root, R.id.re_pass_input, rePassword);
        click(root, R.id.register_btn);
    }

    /**
     * Errors sit on the EditText, not on the layout; null means the field has no error.
     */
    static CharSequence error(View root, int layout) {
        return ((TextInputLayout) root.findViewById(layout)).getEditText().getError();
    }

    /** True when the password signs the e-mail in at the server. */
    boolean signsIn(String email, String password) throws Exception {
        LoginRequest request = new LoginRequest();
        request.setEmailAddress(email);
        request.setPassword(password);
        // execute runs synchronously on the test thread, so the answer is known on return;
        // isSuccessful is true for any 2xx code.
        return ServiceBuilder.getRouter(app).login(request).execute().isSuccessful();
    }

    @Test
    public void signInFlagsEmptyAndBadFieldsAndSendsNothing() {
        LoginActivity login = start(LoginActivity.class);
        View root = login.getWindow().getDecorView();
        click(root, R.id.login_btn);
        shadowOf(getMainLooper()).idle(); // lets the bound button take the next click
        // Both empty fields get their "missing" errors from one click.
        assertEquals(login.getString(R.string.emailerr), error(root, R.id.email_input));
        assertEquals(login.getString(R.string.passerr), error(root, R.id.password_input));
        // member@ fails the e-mail pattern and 1234 is only four characters, so the e-mail error
        // changes to the format one while the password error stays.
        fill(root, R.id.email_input, "member@");
        fill(root, R.id.password_input, "1234");
        click(root, R.id.login_btn);
        shadowOf(getMainLooper()).idle();
        assertEquals(login.getString(R.string.emailformaterr), error(root, R.id.email_input));
        assertEquals(login.getString(R.string.passerr), error(root, R.id.password_input));
        assertNull("no request (its progress dialog) started", ShadowDialog.getLatestDialog());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = start(LoginActivity.class);
        View root = login.getWindow().getDecorView();
        fill(root, R.id.email_input, MEMBER);
        fill(root, R.id.password_input, "wrong-pass");
        click(root, R.id.login_btn);
        // The toast carries the server's own message, not a fixed string from the app's resources.
        assertEquals("Invalid e-mail or password", awaitToast());
        // A failed sign-in stores no session and leaves the screen open for another try.
        assertFalse(SessionHelper.isLogin(app));
        assertFalse(login.isFinishing());
    }

    @Test
    public void signInAnsweredWithAPageThatIsNotJsonShowsTheError() throws Exception {
        // From here the server answers with a page that is not JSON, and the screen is expected to
        // show the HTTP reason.
        badGateway();
        View root = start(LoginActivity.class).getWindow().getDecorView();
        fill(root, R.id.email_input, MEMBER);
        fill(root, R.id.password_input, PASSWORD);
        click(root, R.id.login_btn);
        assertEquals("Bad Gateway", awaitToast());
        assertFalse(SessionHelper.isLogin(app));
    }

    @Test
    public void skipOpensHomeAsAGuest() {
        LoginActivity login = start(LoginActivity.class);
        click(login.getWindow().getDecorView(), R.id.skip_btn);
        // Guest mode: Home opens and login finishes, yet no session is stored, so isLogin stays
        // false.
        assertEquals(HomeActivity.class.getName(), nextScreen(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertFalse(SessionHelper.isLogin(app));
    }

    @Test
    public void registerCreatesTheAccountAndOpensHome() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login.getWindow().getDecorView(), R.id.regisrer_btn);
        // The intent login fired is replayed to start the registration screen with whatever extras
        // login gave it.
        RegisterationActivity register = start(RegisterationActivity.class, nextScreen(login));
        View root = register.getWindow().getDecorView();
        register(root, "Omar Ali", "omar@example.com", "pass123");
        // The success dialog appears only after the session is already stored, before the user
        // confirms it.
        await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        assertTrue(SessionHelper.isLogin(app));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(HomeActivity.class.getName(), nextScreen(register).getComponent().getClassName());

        // Reading the profile uses the stored token, so this proves the session works as well as
        // that the name was saved.
        Profile profile = ServiceBuilder.getRouter(app).getProfile().execute().body().getResult();
        assertEquals("Omar Ali", profile.getName());
        assertEquals("971501234567", profile.getPhoneNumber()); // the picker's AE code joined
        // The new account also signs in with the chosen password, checked without the screens.
        assertTrue(signsIn("omar@example.com", "pass123"));
    }

    @Test
    public void registerFlagsMismatchedPasswordsAndSendsNothing() throws Exception {
        RegisterationActivity register = start(RegisterationActivity.class);
        View root = register.getWindow().getDecorView();
        register(root, "Omar Ali", "omar@example.com", "pass124");
        shadowOf(getMainLooper()).idle();
        // A mismatch marks both password fields with the same notmatches error.
        assertEquals(register.getString(R.string.notmatches), error(root, R.id.password_input));
        assertEquals(register.getString(R.string.notmatches), error(root, R.id.re_pass_input));
        assertNull(ShadowDialog.getLatestDialog());
        // No dialog means no request went out, and the failed sign-in confirms the server created
        // no account.
        assertFalse(signsIn("omar@example.com", "pass123"));
    }

    @Test
    public void registerWithATakenEmailShowsTheServersMessage() {
        RegisterationActivity register = start(RegisterationActivity.class);
        View root = register.getWindow().getDecorView();
        // MEMBER is an existing account, so the e-mail is taken and the server's refusal message
        // is toasted.
        register(root, "Another Sara", MEMBER, "pass123");
        assertEquals("This e-mail is already registered", awaitToast());
        assertFalse(SessionHelper.isLogin(app));
    }

    @Test
    public void registerAnsweredWithAPageThatIsNotJsonShowsTheError() throws Exception {
        badGateway();
        register(start(RegisterationActivity.class).getWindow().getDecorView(), "Omar Ali", "omar@example.com", "pass123");
        assertEquals("Bad Gateway", awaitToast());
        assertFalse(SessionHelper.isLogin(app));
    }

    @Test
    public void forgottenPasswordIsResetWithTheMailedCode() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login.getWindow().getDecorView(), R.id.forgot_password_btn);
        Intent next = nextScreen(login);
        assertEquals(ForgetPasswordActivity.class.getName(), next.getComponent().getClassName());
        ForgetPasswordActivity forget = start(ForgetPasswordActivity.class, next);
        View root = forget.getWindow().getDecorView();
        type(root, R.id.email_input, MEMBER);
        click(root, R.id.send_code_btn);
        assertEquals(forget.getString(R.string.code_sent), awaitToast());
        // The server logs the mailed code as its first line, "reset code for <e-mail>: <code>", so
        // the text after the last space is the code.
        String line = server.log().get(0);
        assertTrue(line, line.startsWith("reset code for " + MEMBER + ": "));
        type(root, R.id.code_txt_input, line.substring(line.lastIndexOf(' ') + 1));
        type(root, R.id.new_password_input, "fresh99");
        click(root, R.id.reset_btn);
        // The screen finishes only after a successful reset, so the test waits for that before
        // reading the toast.
        await(forget::isFinishing);
        assertEquals(forget.getString(R.string.password_reset), awaitToast());
        assertTrue(signsIn(MEMBER, "fresh99"));
        // The old password must stop working, proving the reset replaced it rather than adding
        // one.
        assertFalse(signsIn(MEMBER, PASSWORD));
    }

    @Test
    public void wrongResetCodeShowsTheError() throws Exception {
        ForgetPasswordActivity forget = start(ForgetPasswordActivity.class);
        View root = forget.getWindow().getDecorView();
        type(root, R.id.email_input, MEMBER);
        // A code the server never sent; the screen stays open and the old password still signs in.
        type(root, R.id.code_txt_input, "12345x");
        type(root, R.id.new_password_input, "fresh99");
        click(root, R.id.reset_btn);
        assertEquals("The reset code is wrong", awaitToast());
        assertFalse(forget.isFinishing());
        assertTrue(signsIn(MEMBER, PASSWORD));
    }

    @Test
    public void codeAndResetAnsweredWithAPageThatIsNotJsonShowTheError() throws Exception {
        badGateway();
        View root = start(ForgetPasswordActivity.class).getWindow().getDecorView();
        type(root, R.id.email_input, MEMBER);
        click(root, R.id.send_code_btn);
        assertEquals("Bad Gateway", awaitToast());
        type(root, R.id.code_txt_input, "123456");
        type(root, R.id.new_password_input, "fresh99");
        click(root, R.id.reset_btn);
        // Two toasts are expected, one from the code request and one from the reset, and both show
        // Bad Gateway.
        await(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("Bad Gateway", ShadowToast.getTextOfLatestToast());
    }
}
