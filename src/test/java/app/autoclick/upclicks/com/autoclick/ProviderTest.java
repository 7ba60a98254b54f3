/*
 * Exercises the provider page and the wishlist screen against the test server. It covers details
 * and services, picking quantities into a running total, booking, reviews, the wishlist toggle,
 * and what the page does when its details fail to load. The static helpers open a page until its
 * first service row is bound, expand rows and press the quantity picker's buttons, and read the
 * footer total, so each test acts the way a person would. Effects on the server, such as the
 * wishlist's contents, are read back with synchronous Router calls. Some tests rebind a row holder
 * by hand to mimic the list recycling it.
 */
package app.autoclick.upclicks.com.autoclick;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import app.autoclick.upclicks.com.autoclick.Activites.OrderNowActivity;
import app.autoclick.upclicks.com.autoclick.Activites.ProviderActivity;
import app.autoclick.upclicks.com.autoclick.Activites.WishListActivity;
import app.autoclick.upclicks.com.autoclick.Adapters.ProviderServicesAdapter;
import app.autoclick.upclicks.com.autoclick.Dialogs.ReviewsDialog;
import app.autoclick.upclicks.com.autoclick.Models.Responses.CollectedServicesModel;
import app.autoclick.upclicks.com.autoclick.Models.Responses.CompanyService;
import app.autoclick.upclicks.com.autoclick.Models.Responses.OrderService;
import app.autoclick.upclicks.com.autoclick.Models.Responses.ProviderModel;
import app.autoclick.upclicks.com.autoclick.WebServices.Router;
import app.autoclick.upclicks.com.autoclick.WebServices.ServiceBuilder;

import com.daimajia.slider.library.Tricks.InfinitePagerAdapter;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.google.gson.Gson;
import com.travijuu.numberpicker.library.NumberPicker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The provider page, the wishlist screen. */
public class ProviderTest extends ServerTestBase {
    static ProviderActivity open(String providerId) {
        ProviderActivity page = start(ProviderActivity.class, new Intent().putExtra("providerId", providerId));
        RecyclerView services = page.findViewById(R.id.services_list);
        // The wait needs both a non-zero item count and a bound holder at position 0, since
        // callers read rows straight after this returns.
        await(() -> services.getAdapter().getItemCount() > 0 && services.findViewHolderForAdapterPosition(0) != null);
        return page;
    }

    static View row(ProviderActivity page, int position) {
        RecyclerView services = page.findViewById(R.id.services_list);
        // The position must already be bound, or the lookup returns null and this line throws.
        return services.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the service's row if it is closed and presses the picker's plus (or minus) times. */
    static void press(ProviderActivity page, int position, boolean plus, int times) {
        // A closed row hides its contet_layout, and the picker with it. The row is tapped and the
        // looper drained first, and a row that is already open is left as it is.
        if (row(page, position).findViewById(R.id.contet_layout).getVisibility() != View.VISIBLE) {
            assertTrue(row(page, position).performClick());
            shadowOf(getMainLooper()).idle();
        }
        // Child 2 of the picker is pressed for plus and child 0 for minus. Each click must be
        // handled, or assertTrue fails.
        ViewGroup picker = row(page, position).findViewById(R.id.quantity);
        for (int i = 0; i < times; i++)
            assertTrue(picker.getChildAt(plus ? 2 : 0).performClick());
    }

    static String total(ProviderActivity page) {
        // Service rows also use price_tv, so the footer total is found as the price_tv under
        // book_now's parent.
        return text((View) page.findViewById(R.id.book_now).getParent(), R.id.price_tv);
    }

    static List<String> names(Router router) throws Exception {
        List<String> names = new ArrayList<>();
        // Names are collected in the order the server returns them, so callers compare lists with
        // that order.
        for (ProviderModel p : router.getMyFav().execute().body().getResult())
            names.add(p.getCompanyName());
        return names;
    }

    @Test
    public void pageShowsTheProviderAndItsServices() {
        ProviderActivity page = open("1");
        View root = page.getWindow().getDecorView();
        assertEquals("Sparkle Car Wash", text(root, R.id.provider_name));
        assertEquals("Street 12, Al Quoz, Dubai", text(root, R.id.address_tv));
        assertEquals("2 reviews", text(root, R.id.review_count_tv));
        assertEquals(3, ((RecyclerView) page.findViewById(R.id.services_list)).getAdapter().getItemCount());
        assertEquals("Exterior Wash", text(row(page, 0), R.id.service_name_tv));
        assertEquals("30.0 AED", text(row(page, 0), R.id.price_tv));
        assertEquals("Full Detailing", text(row(page, 2), R.id.service_name_tv));
    }

    @Test
    public void quantitiesKeepARunningTotalAndBookOpensOrderNow() {
        ProviderActivity page = open("1");
        press(page, 0, true, 2);
        press(page, 1, true, 1);
        // Two of row 0 at 30.0 plus one of row 1 make 105.0, which puts row 1's price at 45.0.
        assertEquals("105.0 AED", total(page));
        click(page.getWindow().getDecorView(), R.id.book_now);
        Intent next = nextScreen(page);
        assertEquals(OrderNowActivity.class.getName(), next.getComponent().getClassName());
        // The extra carries the total without the " AED" suffix.
        assertEquals("105.0", next.getStringExtra("totals"));
        assertEquals(1, (int) new Gson().fromJson(next.getStringExtra("provider"), ProviderModel.class).getId());
        List<OrderService> lines = Arrays.asList(new Gson().fromJson(next.getStringExtra("OrderServices"), OrderService[].class));
        assertEquals(2, lines.size());
        // Service "1" was pressed twice and the other service once. The expected count is chosen
        // by id, so the check holds whichever order the lines arrive in.
        for (OrderService line : lines)
            assertEquals(line.getCompanyServiceId().equals("1") ? 2 : 1, (int) line.getUsedCount());
    }

    /** A quantity brought back to 0 drops the service; booking with none chosen asks for one. */
    @Test
    public void aServiceBackAtZeroIsDroppedAndBookingNothingAsksForAService() {
        ProviderActivity page = open("1");
        press(page, 2, true, 1);
        // One of the third service costs 150.0. Pressing minus brings it back to 0, the total
        // returns to 0.0, and the service is dropped, so book_now has nothing to send.
        assertEquals("150.0 AED", total(page));
        press(page, 2, false, 1);
        assertEquals("0.0 AED", total(page));
        click(page.getWindow().getDecorView(), R.id.book_now);
        assertEquals("Please select at least one service", awaitToast());
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    /** A row's holder bound to another service, as the list recycles it, shows and reports that service's own quantity and notes. */
    @Test
    public void aRecycledRowShowsAndReportsItsOwnServicesQuantityAndNotes() {
        ProviderActivity page = open("1");
        press(page, 0, true, 2);
        type(row(page, 0), R.id.notes_input, "wax too");
        RecyclerView list = page.findViewById(R.id.services_list);
        // The same holder is bound by hand to position 1 and then back to 0, as the list does when
        // recycling. picker is kept from the first lookup, so the checks are on one reused view.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        NumberPicker picker = holder.itemView.findViewById(R.id.quantity);
        list.getAdapter().bindViewHolder(holder, 1);
        // Service 1 has no quantity or notes yet, so the reused view must show 0 and empty notes
        // rather than row 0's 2 and "wax too".
        assertEquals(0, picker.getValue());
        assertEquals("", text(holder.itemView, R.id.notes_input));
        picker.getChildAt(2).performClick();
        type(holder.itemView, R.id.notes_input, "quick");
        list.getAdapter().bindViewHolder(holder, 0);
        // Rebound to position 0, the view shows 2 and the earlier notes again. The plus pressed
        // while it was bound to position 1 counted for that service, giving 2 × 30.0 + 1 × 45.0 =
        // 105.0.
        assertEquals(2, picker.getValue());
        assertEquals("wax too", text(holder.itemView, R.id.notes_input));
        assertEquals("105.0 AED", total(page));
        assertEquals("wax too", ((CollectedServicesModel) page.collectedServices.get(1)).getNotes());
        assertEquals("quick", ((CollectedServicesModel) page.collectedServices.get(2)).getNotes());
    }

    @Test
    public void aPriceWithAFractionCountsWholeInTheRowAndTheTotal() {
        ProviderActivity page = open("1");
        RecyclerView list = page.findViewById(R.id.services_list);
        // Gson reads the unquoted JSON leniently, giving a single service with id 9 priced at
        // 12.5.
        CompanyService wax = new Gson().fromJson("{id:9,name:Wax,price:12.5}", CompanyService.class);
        // The page's adapter is replaced so that the list's only row holds this fractional price.
        list.setAdapter(new ProviderServicesAdapter(page, Collections.singletonList(wax), page));
        await(() -> list.findViewHolderForAdapterPosition(0) != null);
        press(page, 0, true, 3);
        // Three at 12.5 make 37.5 in both the row and the total, so the fraction is kept rather
        // than rounded.
        assertEquals("37.5 AED", text(row(page, 0), R.id.price_tv));
        assertEquals("37.5 AED", total(page));
    }

    @Test
    public void wishlistToggleAddsAndRemovesOnTheServer() throws Exception {
        signIn();
        ProviderActivity page = open("3");
        View fav = page.findViewById(R.id.fav_btn);
        // The button is marked pressed before the click, as a touch would leave it.
        fav.setPressed(true);
        fav.performClick();
        assertEquals("Added to the wishlist", awaitToast());
        Router router = ServiceBuilder.getRouter(app);
        // After the add, the server's wishlist holds provider 3 alone.
        assertEquals(Collections.singletonList("Corniche Car Care"), names(router));
        fav.performClick();
        // The first toast has already been shown, so the wait checks the latest toast's text for
        // the removal message.
        await(() -> "Removed from the wishlist".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Collections.emptyList(), names(router));
    }

    @Test
    public void seeRatesShowsTheReviewsOrTheNoReviewsMessage() {
        ProviderActivity page = open("1");
        click(page.getWindow().getDecorView(), R.id.see_rates);
        await(() -> ShadowDialog.getLatestDialog() instanceof ReviewsDialog);
        RecyclerView reviews = ShadowDialog.getLatestDialog().findViewById(R.id.reviews_list);
        // Waits for the second review's holder, so both rows exist before they are read.
        await(() -> reviews.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Lina", text(reviews.findViewHolderForAdapterPosition(0).itemView, R.id.customer_name_tv));
        assertEquals("Spotless.", text(reviews.findViewHolderForAdapterPosition(1).itemView, R.id.comment_tv));
        // Provider 5 has no reviews, so the same button shows a toast instead of the list.
        ProviderActivity noReviews = open("5");
        click(noReviews.getWindow().getDecorView(), R.id.see_rates);
        assertEquals("No reviews yet", awaitToast());
    }

    @Test
    public void comingBackRefreshesThePageWithoutDoublingItsImages() throws Exception {
        signIn();
        // Built through an ActivityController rather than start(), so the test can later drive it
        // through pause, stop, restart and resume.
        ActivityController<ProviderActivity> controller = Robolectric.buildActivity(ProviderActivity.class,
                new Intent().putExtra("providerId", "1")).setup();
        ViewPagerEx slides = controller.get().findViewById(com.daimajia.slider.library.R.id.daimajia_slider_viewpager);
        // getRealCount counts slides without the infinite adapter's repeats; provider 1 has two
        // images.
        await(() -> slides.getAdapter() != null && ((InfinitePagerAdapter) slides.getAdapter()).getRealCount() == 2);
        // The provider is added to the wishlist directly at the server. The page can show it as
        // checked after resuming only if it reloaded its details.
        ServiceBuilder.getRouter(app).addToFav(Collections.singletonMap("CompanyId", "1")).execute();
        controller.pause().stop().restart().start().resume();
        ToggleButton fav = controller.get().findViewById(R.id.fav_btn);
        await(fav::isChecked);
        // Still 2 after the reload rather than 4, so the refresh did not add the images a second
        // time.
        assertEquals(2, ((InfinitePagerAdapter) slides.getAdapter()).getRealCount());
    }

    @Test
    public void seeRatesAndWishlistDoNothingWhileTheDetailsAreMissing() {
        // Provider 99 is not found, so the details request ends in the toast awaited next.
        ProviderActivity page = start(ProviderActivity.class, new Intent().putExtra("providerId", "99"));
        awaitToast();
        click(page.getWindow().getDecorView(), R.id.see_rates);
        View fav = page.findViewById(R.id.fav_btn);
        fav.setPressed(true);
        fav.performClick();
        shadowOf(getMainLooper()).idle();
        // The latest toast is still the load error, so neither tap showed a message of its own,
        // and no reviews dialog opened.
        assertEquals("No such company", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof ReviewsDialog);
    }

    @Test
    public void wishlistScreenListsTheMembersProvidersAndOpensOne() throws Exception {
        signIn();
        Router router = ServiceBuilder.getRouter(app);
        // Providers 1 and 3 are added through the router, in that order, before the screen opens.
        for (String id : Arrays.asList("1", "3")) {
            HashMap<String, String> add = new HashMap<>();
            add.put("CompanyId", id);
            router.addToFav(add).execute();
        }
        WishListActivity wishlist = start(WishListActivity.class);
        RecyclerView list = wishlist.findViewById(R.id.providers_list);
        await(() -> list.getAdapter().getItemCount() == 2);
        // SearchTest.rows scrolls to each row in turn, so every holder is bound before its name is
        // read.
        assertEquals(Arrays.asList("Sparkle Car Wash", "Corniche Car Care"), SearchTest.rows(list, R.id.provider_name));
        // Tapping the name on the second entry opens that provider's page with id "3".
        click(list.findViewHolderForAdapterPosition(1).itemView, R.id.provider_name);
        Intent next = nextScreen(wishlist);
        assertEquals(ProviderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("providerId"));
    }

    @Test
    public void reviewsAndDetailsAnsweredWithAPageThatIsNotJsonShowTheError() throws Exception {
        ProviderActivity page = open("1");
        badGateway();
        click(page.getWindow().getDecorView(), R.id.see_rates);
        assertEquals("Bad Gateway", awaitToast());
        // A second page start loads the details again. Waiting for two toasts covers the reviews
        // error and the details error.
        start(ProviderActivity.class, new Intent().putExtra("providerId", "1"));
        await(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("Bad Gateway", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wishlistAnsweredWithAPageThatIsNotJsonShowsTheError() throws Exception {
        signIn();
        badGateway();
        start(WishListActivity.class);
        assertEquals("Bad Gateway", awaitToast());
    }
}
