/*
 * Starts HomeActivity against the stub server and checks the offers list, the member menu, the
 * points dialog, device registration and signing out. Most checks read view text or the next
 * started activity. Tests that need a member call signIn first, while the offers test runs as a
 * guest. The two error tests differ only in when badGateway is armed: after start, so only the
 * points call fails, or before start, so the offers load fails.
 */
package app.autoclick.upclicks.com.autoclick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import app.autoclick.upclicks.com.autoclick.Activites.HomeActivity;
import app.autoclick.upclicks.com.autoclick.Activites.LoginActivity;
import app.autoclick.upclicks.com.autoclick.Activites.OrdersActivity;
import app.autoclick.upclicks.com.autoclick.Activites.ProviderActivity;
import app.autoclick.upclicks.com.autoclick.Activites.WishListActivity;
import app.autoclick.upclicks.com.autoclick.Dialogs.MyPointsDialog;
import app.autoclick.upclicks.com.autoclick.Models.Requestes.RegisterDeviceRequest;
import app.autoclick.upclicks.com.autoclick.Session.SessionHelper;
import app.autoclick.upclicks.com.autoclick.WebServices.ServiceBuilder;

import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Home: offers, the member menu, my points, device registration, sign out / sign in. */
public class HomeTest extends ServerTestBase {
    /**
     * Returns the row's view for an adapter position. The holder is null until the list has laid
     * that row out, so callers wait for it first.
     */
    static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Class name of the activity an intent targets; an intent without a component would fail here.
     */
    static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void offersListShowsTheOffersAndATapOpensTheProvider() {
        HomeActivity home = start(HomeActivity.class);
        RecyclerView offers = home.findViewById(R.id.offers_list);
        // The offers arrive asynchronously, so the test waits for all three and for row 1 to be
        // laid out before reading rows 0 and 1.
        await(() -> offers.getAdapter().getItemCount() == 3 && offers.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Sparkle Car Wash", text(row(offers, 0), R.id.provider_name));
        assertEquals("Wash and interior", text(row(offers, 0), R.id.offerTv));
        assertEquals("60.0 AED", text(row(offers, 0), R.id.price_tv));
        assertEquals("75.0 AED", text(row(offers, 0), R.id.priceAfterDiscountTv));
        assertEquals("Desert Auto Service", text(row(offers, 1), R.id.provider_name));
        assertEquals("99.0 AED", text(row(offers, 1), R.id.price_tv));
        // Tapping the second offer opens its provider, passing the provider id as a string extra.
        assertTrue(row(offers, 1).performClick());
        Intent next = nextScreen(home);
        assertEquals(ProviderActivity.class.getName(), screen(next));
        assertEquals("2", next.getStringExtra("providerId"));
    }

    @Test
    public void menuOpensMemberScreensAndMyPoints() throws Exception {
        signIn();
        HomeActivity home = start(HomeActivity.class);
        // Each menu item is clicked on the same home screen, and nextScreen gives the activity it
        // started.
        shadowOf(home).clickMenuItem(R.id.menu_orders);
        assertEquals(OrdersActivity.class.getName(), screen(nextScreen(home)));
        shadowOf(home).clickMenuItem(R.id.menu_wishlist);
        assertEquals(WishListActivity.class.getName(), screen(nextScreen(home)));
        shadowOf(home).clickMenuItem(R.id.menu_points);
        // The points are fetched before the dialog shows, so the test waits for it; the signed-in
        // user has 10 points.
        await(() -> ShadowDialog.getLatestDialog() instanceof MyPointsDialog);
        assertEquals("10", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.mypint_tv));
    }

    @Test
    public void signedInStartRegistersTheDevice() throws Exception {
        signIn();
        start(HomeActivity.class);
        // The app logs the server's answer under this tag once registration returns, and the first
        // answer is true.
        await(() -> !ShadowLog.getLogsForTag("Device registered").isEmpty());
        assertEquals("true", ShadowLog.getLogsForTag("Device registered").get(0).msg);
        // Registering the same instance token again is answered false, showing the token from the
        // app's own call is already on the server.
        RegisterDeviceRequest again = new RegisterDeviceRequest();
        again.setRegistrationToken(FirebaseInstanceId.getInstance().getToken());
        assertFalse(ServiceBuilder.getRouter(app).registerDevice(again).execute().body().getResult());
    }

    @Test
    public void signOutEndsTheSessionAndAGuestSeesSignIn() throws Exception {
        signIn();
        HomeActivity home = start(HomeActivity.class);
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        assertEquals("Sign out", toolbar.getMenu().findItem(R.id.menu_logout).getTitle().toString());
        // Signing out opens the login screen, clears the session and finishes home.
        shadowOf(home).clickMenuItem(R.id.menu_logout);
        assertEquals(LoginActivity.class.getName(), screen(nextScreen(home)));
        assertFalse(SessionHelper.isLogin(app));
        assertTrue(home.isFinishing());
        // A new home screen started as a guest reuses the same menu item with the title "Sign in".
        Toolbar guest = start(HomeActivity.class).findViewById(R.id.toolbar);
        assertEquals("Sign in", guest.getMenu().findItem(R.id.menu_logout).getTitle().toString());
    }

    @Test
    public void pointsAnsweredWithAPageThatIsNotJsonShowsTheError() throws Exception {
        signIn();
        HomeActivity home = start(HomeActivity.class);
        // Armed after start, so the offers load normally and only the points request gets the
        // page.
        badGateway();
        shadowOf(home).clickMenuItem(R.id.menu_points);
        assertEquals("Bad Gateway", awaitToast());
    }

    @Test
    public void offersAnsweredWithAPageThatIsNotJsonShowTheError() throws Exception {
        // Armed before start, so the offers request made as the screen opens gets the page.
        badGateway();
        start(HomeActivity.class);
        assertEquals("Bad Gateway", awaitToast());
    }
}
