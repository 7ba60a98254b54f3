package app.autoclick.upclicks.com.autoclick;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.autoclick.upclicks.com.autoclick.Models.Requestes.LoginRequest;
import app.autoclick.upclicks.com.autoclick.Models.UserSession.Session;
import app.autoclick.upclicks.com.autoclick.Session.SessionHelper;
import app.autoclick.upclicks.com.autoclick.WebServices.ServiceBuilder;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Starts a fresh stub server for each test and points the app at it; helpers to wait for the
 * app's asynchronous calls and to act on screens as a person would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    protected static final String MEMBER = "member@example.com";
    protected static final String PASSWORD = "secret1";
    protected StubServer server;
    protected Application app;
    private HttpServer gateway;

    @Before
    public void startServer() {
        server = StubServer.start(0);
        System.setProperty(ServiceBuilder.API_URL_PROPERTY, server.url());
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        // lets ButterKnife's click debouncer re-enable itself before the next test
        shadowOf(getMainLooper()).idle();
        server.stop();
        if (gateway != null)
            gateway.stop(0);
        System.clearProperty(ServiceBuilder.API_URL_PROPERTY);
    }

    /** Points the app at a server that answers every request with HTTP 502 and a page that is not JSON. */
    protected void badGateway() throws IOException {
        gateway = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        gateway.createContext("/", exchange -> {
            byte[] page = "<html>Bad Gateway</html>".getBytes();
            exchange.sendResponseHeaders(502, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        gateway.start();
        System.setProperty(ServiceBuilder.API_URL_PROPERTY, "http://127.0.0.1:" + gateway.getAddress().getPort() + "/api/");
    }

    /** Runs the main looper until the condition holds (the app's callbacks arrive there). */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(getMainLooper()).idle();
    }

    /** Signs the seeded member in, as a successful login leaves the app. */
    protected void signIn() throws Exception {
        LoginRequest request = new LoginRequest();
        request.setEmailAddress(MEMBER);
        request.setPassword(PASSWORD);
        String token = ServiceBuilder.getRouter(app).login(request).execute().body().getResult();
        SessionHelper.setUserSession(app, new Session(token));
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent());
    }

    /** The next screen the activity opened, waiting for it. */
    protected static Intent nextScreen(Activity activity) {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    protected static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    protected static void click(View root, int id) {
        assertTrue(root.findViewById(id).performClick());
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String awaitToast() {
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }
}
