/*
 * Covers finding providers: by emirate and service on the location screen, in the results list and
 * its filter sheet, on the results map, and by name. It also covers the provider orders the server
 * itself returns. Tests reach each screen as a person would, choosing from drop-downs with pick
 * and reading list texts with rows, which scrolls each row into view first. Many checks rely on
 * the test server's fixed data, such as the eight city entries and three top services that
 * searchByLocation waits for. Two tests rebind a card by hand or open a fresh sheet, to show that
 * a reused view or a new sheet keeps no earlier choice.
 */
package app.autoclick.upclicks.com.autoclick;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Checkable;
import android.widget.RadioGroup;

import app.autoclick.upclicks.com.autoclick.Activites.ResultsActivity;
import app.autoclick.upclicks.com.autoclick.Activites.SearchByNameActivity;
import app.autoclick.upclicks.com.autoclick.Activites.ServiceByLocationActivity;
import app.autoclick.upclicks.com.autoclick.Adapters.CustomPagerAdapter;
import app.autoclick.upclicks.com.autoclick.Adapters.ProvidersAdapter;
import app.autoclick.upclicks.com.autoclick.Dialogs.FilterDialog;
import app.autoclick.upclicks.com.autoclick.Dialogs.ProviderMapDialog;
import app.autoclick.upclicks.com.autoclick.Fragments.ProvidersFragments.ProvidersMapFragment;
import app.autoclick.upclicks.com.autoclick.Models.Requestes.ProviderRequest;
import app.autoclick.upclicks.com.autoclick.Models.Responses.ProviderModel;
import app.autoclick.upclicks.com.autoclick.WebServices.ServiceBuilder;

import com.daimajia.slider.library.Tricks.InfinitePagerAdapter;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Search by location and the results list, the results map, search by name. */
public class SearchTest extends ServerTestBase {
    /** The text of view id in each row of the list, scrolling to each row as a person would. */
    static List<String> rows(RecyclerView list, int id) {
        // Only rows near the visible area have holders, so each position is scrolled to and the
        // looper drained before its holder is looked up.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(getMainLooper()).idle();
            texts.add(text(list.findViewHolderForAdapterPosition(i).itemView, id));
        }
        return texts;
    }

    /** Opens the drop-down and taps its item at position. */
    static void pick(AutoCompleteTextView spinner, int position) {
        // The looper is drained after each step, so the popup is showing and the selection is set
        // before performCompletion acts as a tap on the selected item.
        spinner.showDropDown();
        shadowOf(getMainLooper()).idle();
        spinner.setListSelection(position);
        shadowOf(getMainLooper()).idle();
        assertTrue(spinner.isPopupShowing());
        spinner.performCompletion();
    }

    /** The search-by-location screen once its emirates and top categories have arrived. */
    ServiceByLocationActivity searchByLocation() {
        ServiceByLocationActivity search = start(ServiceByLocationActivity.class);
        AutoCompleteTextView cities = search.findViewById(R.id.city_sp);
        RecyclerView services = search.findViewById(R.id.services_list);
        // Eight city entries, counting "All", and three services mark that both lists have loaded.
        await(() -> cities.getAdapter().getCount() == 8 && services.getAdapter().getItemCount() == 3);
        return search;
    }

    ResultsActivity results(Intent intent) {
        ResultsActivity results = start(ResultsActivity.class, intent);
        await(() -> results.findViewById(R.id.providers_list) != null);
        return results;
    }

    @Test
    public void emiratesAndServicesLoadAndTheSearchFieldFiltersServices() {
        ServiceByLocationActivity search = searchByLocation();
        AutoCompleteTextView cities = search.findViewById(R.id.city_sp);
        assertEquals("All", cities.getAdapter().getItem(0));
        assertEquals("Dubai", cities.getAdapter().getItem(2));
        RecyclerView services = search.findViewById(R.id.services_list);
        assertEquals(Arrays.asList("Car Wash", "Maintenance", "Car Care"), rows(services, R.id.service_name_tv));
        ((SearchView) search.findViewById(R.id.search_input)).setQuery("car", false);
        await(() -> services.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("Car Wash", "Car Care"), rows(services, R.id.service_name_tv));
    }

    @Test
    public void pickingAServiceOrApplyOpensResultsForTheChosenIds() {
        ServiceByLocationActivity search = searchByLocation();
        // City position 2 is Dubai. Tapping service row 0 then opens results with serviceId "1"
        // and emirateId "2".
        pick(search.findViewById(R.id.city_sp), 2);
        RecyclerView services = search.findViewById(R.id.services_list);
        assertTrue(services.findViewHolderForAdapterPosition(0).itemView.performClick());
        Intent next = nextScreen(search);
        assertEquals(ResultsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("serviceId"));
        assertEquals("2", next.getStringExtra("emirateId"));
        // After the tap the row's checkbox stays checked.
        assertTrue(((Checkable) services.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkBox)).isChecked());
        // Tapping the checkbox of row 2 also opens results, this time for service "3".
        click(services.findViewHolderForAdapterPosition(2).itemView, R.id.checkBox);
        assertEquals("3", nextScreen(search).getStringExtra("serviceId"));
        pick(search.findViewById(R.id.city_sp), 3);
        // Apply uses the last service picked, 3, together with the city now at position 3.
        click(search.getWindow().getDecorView(), R.id.apply_btn);
        next = nextScreen(search);
        assertEquals(ResultsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("serviceId"));
        assertEquals("3", next.getStringExtra("emirateId"));
        // a new search screen starts without those choices
        ServiceByLocationActivity again = searchByLocation();
        click(again.getWindow().getDecorView(), R.id.apply_btn);
        next = nextScreen(again);
        // The concatenation is empty only when both extras are empty strings, since a null extra
        // would add "null".
        assertEquals("", next.getStringExtra("serviceId") + next.getStringExtra("emirateId"));
    }

    @Test
    public void resultsListTheProvidersAndTheFilterSheetSortsThem() {
        searchByLocation();
        // The empty emirateId leaves results unfiltered by emirate, which the four providers
        // listed below bear out.
        ResultsActivity results = results(new Intent().putExtra("serviceId", "1").putExtra("emirateId", ""));
        RecyclerView list = results.findViewById(R.id.providers_list);
        await(() -> list.getAdapter().getItemCount() == 4);
        assertEquals(Arrays.asList("Sparkle Car Wash", "Corniche Car Care", "Mountain Road Motors", "East Coast Detailing"),
                rows(list, R.id.provider_name));
        shadowOf(results).clickMenuItem(R.id.menu_filter);
        FilterDialog filter = (FilterDialog) ShadowDialog.getLatestDialog();
        View sheet = filter.getWindow().getDecorView();
        AutoCompleteTextView categories = sheet.findViewById(R.id.categories_sp);
        await(() -> categories.getAdapter().getCount() == 4);
        pick(categories, 1);
        ((RadioGroup) sheet.findViewById(R.id.options_group)).check(R.id.sort_lowest_price);
        click(sheet, R.id.apply_btn);
        // ResultsActivity.providers is read directly, and the wait ends once the sorted order has
        // arrived.
        await(() -> "Mountain Road Motors".equals(ResultsActivity.providers.get(0).getCompanyName()));
        RecyclerView sorted = results.findViewById(R.id.providers_list);
        assertEquals(Arrays.asList("Mountain Road Motors", "Corniche Car Care", "Sparkle Car Wash", "East Coast Detailing"),
                rows(sorted, R.id.provider_name));
    }

    @Test
    public void aFilterSheetClosedUnappliedLeavesNoChoiceToTheNext() {
        ServiceByLocationActivity search = searchByLocation();
        List<String> applied = new ArrayList<>();
        // Each sheet's callback records the three choices joined together. The first sheet is
        // cancelled after a sort is picked, so the second sheet, applied untouched, must record a
        // single empty string.
        FilterDialog closed = new FilterDialog(search, (service, emirate, sort) -> applied.add(service + emirate + sort));
        closed.show();
        ((RadioGroup) closed.findViewById(R.id.options_group)).check(R.id.sort_lowest_price);
        closed.cancel();
        FilterDialog next = new FilterDialog(search, (service, emirate, sort) -> applied.add(service + emirate + sort));
        next.show();
        shadowOf(getMainLooper()).idle();
        click(next.getWindow().getDecorView(), R.id.apply_btn);
        assertEquals(Arrays.asList(""), applied);
    }

    @Test
    public void mapShowsAMarkerPerProviderAndAMarkerOpensItsSheet() {
        searchByLocation();
        ResultsActivity results = results(new Intent().putExtra("serviceId", "7").putExtra("emirateId", ""));
        ((TabLayout) results.findViewById(R.id.tabs)).getTabAt(1).select();
        ProvidersMapFragment fragment = (ProvidersMapFragment) ((CustomPagerAdapter) ((ViewPager) results.findViewById(R.id.pager)).getAdapter()).getItem(1);
        // The wait covers both the creation of the fragment's map and the arrival of its three
        // markers.
        await(() -> fragment.map != null && fragment.map.getMarkers().size() == 3);
        List<String> titles = new ArrayList<>();
        for (Marker marker : fragment.map.getMarkers())
            titles.add(marker.getTitle());
        // Sorting by natural order keeps the check independent of the order in which the markers
        // were added.
        titles.sort(null);
        assertEquals(Arrays.asList("Blue Wave Garage", "Desert Auto Service", "Mountain Road Motors"), titles);
        Marker marker = fragment.map.getMarkers().get(0);
        // Clicking the first marker must open a ProviderMapDialog that shows the marker's title as
        // the provider name.
        fragment.map.clickMarker(marker);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProviderMapDialog);
        assertEquals(marker.getTitle(), text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.provider_name));
    }

    @Test
    public void searchByNameListsMatchesAndATapOnANumberDialsIt() {
        SearchByNameActivity search = start(SearchByNameActivity.class);
        type(search.getWindow().getDecorView(), R.id.search_input, "car");
        RecyclerView list = search.findViewById(R.id.providers_list);
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("Sparkle Car Wash", "Corniche Car Care"), rows(list, R.id.provider_name));
        click(list.findViewHolderForAdapterPosition(1).itemView, R.id.phone_tv);
        Intent dial = nextScreen(search);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The tap on a number dials it rather than calling it directly, so nothing is placed
        // without the user's action.
        assertEquals(Uri.parse("tel:+97160000303"), dial.getData());
        // a card bound again to another provider, as the list recycles it, shows that one's slides, address and price alone
        ProviderModel bare = new Gson().fromJson("{companyImages:[{}]}", ProviderModel.class);
        ProvidersAdapter adapter = new ProvidersAdapter(search, search, Arrays.asList(SearchByNameActivity.providers.get(0), bare));
        ProvidersAdapter.ProviderVH card = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(card, 0);
        adapter.bindViewHolder(card, 1);
        ViewPagerEx slides = card.itemView.findViewById(com.daimajia.slider.library.R.id.daimajia_slider_viewpager);
        assertEquals(1, ((InfinitePagerAdapter) slides.getAdapter()).getRealCount());
        assertEquals(View.GONE, card.itemView.findViewById(R.id.address_tv).getVisibility());
        assertEquals(View.GONE, card.itemView.findViewById(R.id.servicePrice).getVisibility());
    }

    /** The server's provider filters (category with emirate) and the two sort orders the screens above leave out. */
    @Test
    public void serverFiltersAndSortsProviders() throws Exception {
        // Category 1 with emirate 2 matches provider 1 alone.
        assertEquals(Arrays.asList(1), ids(request(1, 2, null)));
        // With no filter, sort values 0 and 2 each return all six providers in their own order.
        assertEquals(Arrays.asList(3, 1, 2, 6, 4, 5), ids(request(null, null, 0)));
        assertEquals(Arrays.asList(6, 3, 1, 2, 4, 5), ids(request(null, null, 2)));
    }

    ProviderRequest request(Integer category, Integer emirate, Integer order) {
        ProviderRequest request = new ProviderRequest();
        // Only the values given are set; the rest keep the request's defaults.
        if (category != null) request.setCategoryId(category);
        if (emirate != null) request.setEmirateId(emirate);
        if (order != null) request.setOrder(order);
        return request;
    }

    List<Integer> ids(ProviderRequest request) throws Exception {
        List<Integer> ids = new ArrayList<>();
        for (ProviderModel p : ServiceBuilder.getRouter(app).getProvidersList(request).execute().body().getResult())
            ids.add(p.getId());
        return ids;
    }

    @Test
    public void emiratesAndServicesAnsweredWithAPageThatIsNotJsonShowTheError() throws Exception {
        badGateway();
        start(ServiceByLocationActivity.class);
        // The screen makes two requests, so two error toasts are expected before the latest one is
        // read.
        await(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("Bad Gateway", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchByNameAnsweredWithAPageThatIsNotJsonShowsTheError() throws Exception {
        badGateway();
        SearchByNameActivity search = start(SearchByNameActivity.class);
        // Typing the query starts the search whose reply fails.
        type(search.getWindow().getDecorView(), R.id.search_input, "car");
        assertEquals("Bad Gateway", awaitToast());
    }
}
