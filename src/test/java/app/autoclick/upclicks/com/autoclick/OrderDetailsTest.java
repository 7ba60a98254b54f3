/*
 * Opens OrderDetailsActivity for an order id and checks the loaded fields, the services list and
 * when the review button appears. It then submits reviews through AddReviewDialog and reads the
 * provider back from the stub server. details waits for the status text as the sign the order has
 * loaded, and review fills and sends the dialog with 5 stars.
 */
package app.autoclick.upclicks.com.autoclick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;

import app.autoclick.upclicks.com.autoclick.Activites.OrderDetailsActivity;
import app.autoclick.upclicks.com.autoclick.Dialogs.AddReviewDialog;
import app.autoclick.upclicks.com.autoclick.Models.Responses.ProviderModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Order details; review a finished order once. */
public class OrderDetailsTest extends OrderTestBase {
    /**
     * Waits until the status text matches, which happens only once the order has loaded.
     */
    private View details(String orderId, String status) throws Exception {
        View root = start(OrderDetailsActivity.class, new Intent().putExtra("orderId", orderId)).getWindow().getDecorView();
        await(() -> status.equals(text(root, R.id.status_tv)));
        return root;
    }

    private static void review(View root) {
        click(root, R.id.add_rates);
        idle(); // ButterKnife takes one click per main-looper turn
        // After the looper turn, the latest dialog is the one the click opened.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AddReviewDialog);
        ((RatingBar) dialog.findViewById(R.id.rating_bar)).setRating(5);
        type(dialog, R.id.reason_text, "Like new");
        click(dialog, R.id.apply_btn);
    }

    @Test
    public void showsTheOrderWithItsServicesAndOffersAReviewOnlyWhenDone() throws Exception {
        signIn();
        View root = details("1", "Done");
        assertEquals("Sparkle Car Wash", text(root, R.id.provider_name));
        assertEquals("10/03/2024 10:00 AM", text(root, R.id.date_tv));
        // 105.0 is 2 x 30 + 45; the service rows show the unit price.
        assertEquals("105.0 AED", text(root, R.id.price_tv));
        RecyclerView services = rows(root, R.id.services_list, 2);
        assertEquals("2 X Exterior Wash", text(row(services, 0), R.id.service_name_tv));
        assertEquals("30.0 AED", text(row(services, 0), R.id.price_tv));
        assertEquals("Two cars", text(row(services, 0), R.id.notes_input));
        assertEquals("1 X Interior Cleaning", text(row(services, 1), R.id.service_name_tv));
        // A service with no notes hides the notes view.
        assertEquals(View.GONE, row(services, 1).findViewById(R.id.notes_input).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.add_rates).getVisibility());

        // Order 2 is still New, so it shows no review button.
        assertEquals(View.GONE, details("2", "New").findViewById(R.id.add_rates).getVisibility());
    }

    @Test
    public void reviewUpdatesTheProvidersRateAndASecondIsRefused() throws Exception {
        signIn();
        View root = details("1", "Done");
        review(root);
        assertEquals("Thank you for your review", awaitToast());
        ProviderModel provider = provider(1);
        // The provider had two reviews before this one.
        assertEquals(3, (int) provider.getReviewsCount());
        assertEquals(4.7, provider.getRate(), 0.01); // (5 + 4 + 5) / 3, one decimal

        review(root);
        // Waits for this exact text, since the earlier thank-you toast stays the latest until the
        // refusal arrives.
        await(() -> "This order was already reviewed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, (int) provider(1).getReviewsCount());
    }

    @Test
    public void orderAnsweredWithAPageThatIsNotJsonShowsTheError() throws Exception {
        signIn();
        badGateway();
        // Armed before start, so the order load itself fails.
        start(OrderDetailsActivity.class, new Intent().putExtra("orderId", "1"));
        assertEquals("Bad Gateway", awaitToast());
    }
}
