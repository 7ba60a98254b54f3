/*
 * Drives FinishOrderActivity through its form and checks both what the screen shows and what the
 * stub server kept. Each test signs in and starts the screen from a checkout intent, which carries
 * an optional coupon id, an optional voucher id, a provider and service/quantity pairs. It then
 * fills or leaves empty the address and phone fields and presses order-now. Results are read back
 * through the router: when nothing is sent, the order count stays at the two orders the signed-in
 * user already has, and a new order comes back as number 3. The location test swaps in a Geocoder
 * shadow whose static list decides what address, if any, the screen finds.
 */
package app.autoclick.upclicks.com.autoclick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import app.autoclick.upclicks.com.autoclick.Activites.FinishOrderActivity;
import app.autoclick.upclicks.com.autoclick.Activites.HomeActivity;
import app.autoclick.upclicks.com.autoclick.Dialogs.OrderConfirmedDialog;
import app.autoclick.upclicks.com.autoclick.Models.Requestes.VouchersRequest;
import app.autoclick.upclicks.com.autoclick.Models.Responses.OrderDetails;
import app.autoclick.upclicks.com.autoclick.Models.Responses.Voucher;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

/** Finish order: payment method, address typed or from location, phone; the order stored with its discount. */
public class CheckoutTest extends OrderTestBase {
    /**
     * Fills both required fields with valid values so a test can reach the order request; the
     * voucher test later reads the address back from the stored order.
     */
    private static void fill(View form) {
        type(form, R.id.address_input, "Street 9, Abu Dhabi");
        type(form, R.id.phone_input, "0501112233");
    }

    /**
     * Asks the stub server for the signed-in user's orders through the app's router and counts
     * them. Tests compare the count against 2 to show that a refused form sent no order.
     */
    private int orderCount() throws Exception {
        return router().getOrders().execute().body().getResult().size();
    }

    @Test
    public void emptyAddressThenEmptyPhoneIsFlaggedAndNothingSent() throws Exception {
        signIn();
        View form = start(FinishOrderActivity.class, checkoutIntent(null, null, 1, 1, 1)).getWindow().getDecorView();
        // Both fields are empty here, but only the address gets an error: the phone check is not
        // reached while the address is missing.
        click(form, R.id.order_now_btn);
        assertEquals("Please enter your address", ((EditText) form.findViewById(R.id.address_input)).getError().toString());
        assertNull(((EditText) form.findViewById(R.id.phone_input)).getError());
        type(form, R.id.address_input, "Street 9, Abu Dhabi");
        // Lets the main looper run before the next click, since a second click in the same turn is
        // not taken.
        idle();
        click(form, R.id.order_now_btn);
        assertEquals("Please enter your phone number", ((EditText) form.findViewById(R.id.phone_input)).getError().toString());
        // Runs any request the click could have posted before counting, so a count of 2 means no
        // order was sent.
        idle();
        assertEquals(2, orderCount());
    }

    @Test
    public void orderWithVoucherIsConfirmedStoredWithItsPriceAndTheVoucherUsed() throws Exception {
        signIn();
        // provider 2: 1 x Oil Change (120) + 2 x Tyre Change (80) = 280, less VOUCH50
        FinishOrderActivity finish = start(FinishOrderActivity.class, checkoutIntent(null, "2", 2, 4, 1, 5, 2));
        View form = finish.getWindow().getDecorView();
        // Picks online payment before filling the form; the order is still confirmed and stored
        // with this choice.
        form.findViewById(R.id.online_pay_radio_btn).performClick();
        fill(form);
        click(form, R.id.order_now_btn);
        // The order goes out on a background call, so the test waits for the confirmation dialog
        // instead of checking at once.
        await(() -> ShadowDialog.getLatestDialog() instanceof OrderConfirmedDialog);
        OrderConfirmedDialog confirmed = (OrderConfirmedDialog) ShadowDialog.getLatestDialog();
        // The dialog shows the new order's number, which is 3 because the user already has two
        // orders.
        assertEquals("3", text(confirmed.getWindow().getDecorView(), R.id.textView5));

        OrderDetails order = order(3);
        // Traced: 120 + 2 x 80 = 280, and voucher 2 takes 50 off, giving 230.
        assertEquals(230.0, order.getPrice(), 0.001);
        // A just-placed order is stored with status 0.
        assertEquals(0, (int) order.getOrderStatus());
        assertEquals("Street 9, Abu Dhabi", order.getAddress());
        // Two stored lines, one per service id in the intent, although three units were ordered.
        assertEquals(2, order.getOrderServices().size());
        // Status 1 asks for the user's used vouchers, so finding id 2 among them shows the order
        // spent the voucher it carried.
        VouchersRequest used = new VouchersRequest();
        used.setStatus(1);
        List<Voucher> vouchers = router().getVouchers(used).execute().body().getResult().getVouchers();
        assertTrue(vouchers.stream().anyMatch(v -> v.getId() == 2));

        // Closing the confirmation leaves checkout for the home screen.
        confirmed.cancel();
        assertEquals(HomeActivity.class.getName(), nextScreen(finish).getComponent().getClassName());
    }

    @Test
    public void couponAndVoucherTogetherAreRefused() throws Exception {
        signIn();
        // Coupon id 1 and voucher id 1 are both set on the same checkout.
        View form = start(FinishOrderActivity.class, checkoutIntent("1", "1", 1, 1, 1)).getWindow().getDecorView();
        fill(form);
        click(form, R.id.order_now_btn);
        // The refusal is shown as a toast and the count stays at 2, so no order was stored.
        assertEquals("A coupon and a voucher can't be used together", awaitToast());
        assertEquals(2, orderCount());
    }

    /** Robolectric's ShadowGeocoder keeps its addresses per instance; the screen makes its own Geocoder. */
    @Implements(Geocoder.class)
    public static class PlacesGeocoder {
        /**
         * Static so that whatever Geocoder instance the screen creates reads the same list; tests
         * set it before the click that looks up the address.
         */
        static List<Address> addresses;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            // Ignores the coordinates and the limit and returns the list as set, so an empty list
            // plays the case where nothing is found.
            return addresses;
        }
    }

    @Test
    @Config(shadows = PlacesGeocoder.class)
    public void addressFromLocationOrTheCannotUseLocationMessage() throws Exception {
        signIn();
        // Grants both location permissions and enables GPS up front, so the first click fails only
        // for lack of a fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        FinishOrderActivity finish = start(FinishOrderActivity.class, checkoutIntent(null, null, 1, 1, 1));
        View form = finish.getWindow().getDecorView();
        CheckBox useLocation = form.findViewById(R.id.location_check);
        EditText address = form.findViewById(R.id.address_input);

        useLocation.performClick(); // no fix yet
        // With no last known location, the screen shows a toast and leaves the box unchecked.
        assertEquals("Cannot get your location", awaitToast());
        assertFalse(useLocation.isChecked());

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(25.2);
        fix.setLongitude(55.27);
        // The fix is set as GPS's last known location, which is what the second click reads.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Address found = new Address(Locale.US);
        found.setAddressLine(0, "Sheikh Zayed Road");
        found.setAddressLine(1, "Dubai");
        PlacesGeocoder.addresses = Collections.singletonList(found);
        useLocation.performClick();
        idle();
        // Each address line is followed by one space, so two lines give "Sheikh Zayed Road Dubai "
        // with a trailing space, and the field is then locked.
        assertEquals("Sheikh Zayed Road Dubai ", address.getText().toString());
        assertFalse(address.isEnabled());

        useLocation.performClick(); // unchecked: the field opens for typing again
        // An empty list makes the next lookup find nothing, and the screen writes its message into
        // the address field itself.
        PlacesGeocoder.addresses = Collections.emptyList();
        useLocation.performClick();
        idle();
        assertEquals("No address found for your location", address.getText().toString());
    }

    @Test
    public void orderAnsweredWithAPageThatIsNotJsonShowsTheError() throws Exception {
        signIn();
        FinishOrderActivity finish = start(FinishOrderActivity.class, checkoutIntent(null, null, 1, 1, 1));
        View form = finish.getWindow().getDecorView();
        // Armed after the screen is up, so the page that is not JSON answers the order request
        // sent by the click.
        badGateway();
        fill(form);
        click(form, R.id.order_now_btn);
        assertEquals("Bad Gateway", awaitToast());
        // The error ends the flow, and no confirmation dialog is shown.
        assertFalse(ShadowDialog.getLatestDialog() instanceof OrderConfirmedDialog);
    }
}
