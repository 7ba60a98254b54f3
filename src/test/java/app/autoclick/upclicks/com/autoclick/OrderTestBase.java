/*
 * Builds the inputs that the ordering screens are started with, and reads back what the server
 * stored, for the tests that extend it. Provider and order details are fetched through the app's
 * own Router and turned into the JSON extras for OrderNowActivity and FinishOrderActivity, so a
 * test can open a screen partway through the flow without clicking through the earlier ones. The
 * view helpers lay a RecyclerView out at a fixed size so its row holders exist. They also drain
 * the main looper so that work posted during layout has run before a test reads anything.
 */
package app.autoclick.upclicks.com.autoclick;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.autoclick.upclicks.com.autoclick.Activites.FinishOrderActivity;
import app.autoclick.upclicks.com.autoclick.Activites.OrderNowActivity;
import app.autoclick.upclicks.com.autoclick.Models.Requestes.CheckOutRequest;
import app.autoclick.upclicks.com.autoclick.Models.Requestes.OrderDetailsRequest;
import app.autoclick.upclicks.com.autoclick.Models.Requestes.OrderItem;
import app.autoclick.upclicks.com.autoclick.Models.Responses.CompanyService;
import app.autoclick.upclicks.com.autoclick.Models.Responses.OrderDetails;
import app.autoclick.upclicks.com.autoclick.Models.Responses.OrderService;
import app.autoclick.upclicks.com.autoclick.Models.Responses.ProviderModel;
import app.autoclick.upclicks.com.autoclick.WebServices.Router;
import app.autoclick.upclicks.com.autoclick.WebServices.ServiceBuilder;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Helpers of the ordering tests: the extras the screens are started with, list rows, the server's orders. */
public abstract class OrderTestBase extends ServerTestBase {
    protected Router router() {
        return ServiceBuilder.getRouter(app);
    }

    /** Services of a provider as ProviderActivity collects them: pairs of service id and count. */
    protected List<OrderService> services(ProviderModel provider, int... idAndCount) {
        // The varargs are read two at a time, so they must come in pairs: for (1, 2, 3, 1) the
        // loop takes id 1 with count 2, then id 3 with count 1.
        List<OrderService> list = new ArrayList<>();
        for (int i = 0; i < idAndCount.length; i += 2)
            for (CompanyService s : provider.getCompanyServices())
                if (s.getId() == idAndCount[i]) {
                    OrderService o = new OrderService();
                    // The int id is stored as a string through concatenation with "".
                    o.setCompanyServiceId("" + s.getId());
                    o.setPrice(s.getPrice());
                    o.setUsedCount(idAndCount[i + 1]);
                    list.add(o);
                }
        return list;
    }

    protected ProviderModel provider(int id) throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("Id", "" + id);
        map.put("ServiceId", "");
        // execute() runs the call synchronously on the test thread, and body() is read without a
        // status check, so a response that is not successful gives a null body and this line
        // throws.
        return router().getProviderDetails(map).execute().body().getResult();
    }

    /** The extras ProviderActivity.book gives OrderNowActivity. */
    protected Intent orderNowIntent(int providerId, int... idAndCount) throws Exception {
        // The total is each price times its count, summed: prices 30.0 and 45.0 at counts 2 and 1
        // give 105.0.
        ProviderModel provider = provider(providerId);
        double total = 0;
        for (OrderService s : services(provider, idAndCount))
            total += s.getPrice() * s.getUsedCount();
        Gson gson = new Gson();
        // services() is called a second time, on the same provider and pairs, so it builds an
        // equal list. "" + total turns 105.0 into "105.0", the form ProviderTest reads back from
        // "totals".
        return new Intent(app, OrderNowActivity.class).putExtra("provider", gson.toJson(provider))
                .putExtra("OrderServices", gson.toJson(services(provider, idAndCount))).putExtra("totals", "" + total);
    }

    /** The request OrderNowActivity.next gives FinishOrderActivity. */
    protected CheckOutRequest checkout(String couponId, String voucherId, int providerId, int... idAndCount) throws Exception {
        // The order item carries only the company, coupon and voucher. The provider is fetched
        // here just so the services carry its current prices.
        OrderItem item = new OrderItem();
        item.setCompanyId("" + providerId);
        item.setCouponId(couponId);
        item.setVoucherId(voucherId);
        CheckOutRequest request = new CheckOutRequest();
        request.setOrder(item);
        request.setOrderServices(services(provider(providerId), idAndCount));
        return request;
    }

    /**
     * Takes the same arguments as checkout() and puts its request, serialised by Gson, under
     * "CheckoutRequest".
     */
    protected Intent checkoutIntent(String couponId, String voucherId, int providerId, int... idAndCount) throws Exception {
        return new Intent(app, FinishOrderActivity.class)
                .putExtra("CheckoutRequest", new Gson().toJson(checkout(couponId, voucherId, providerId, idAndCount)));
    }

    protected OrderDetails order(int id) throws Exception {
        OrderDetailsRequest request = new OrderDetailsRequest();
        request.setOrderId("" + id);
        // This is the same kind of synchronous call as provider(), so tests see the status as the
        // server holds it at that moment.
        return router().getOrderDetails(request).execute().body().getResult();
    }

    /** The list laid out, once it holds the given number of rows. */
    protected static RecyclerView rows(View root, int id, int count) {
        // The wait on the row count comes first, so layout happens only after the rows have
        // arrived. Without an explicit measure and layout at 1080 by 4000 pixels, the list would
        // bind no holders and findViewHolderForAdapterPosition would find none.
        RecyclerView list = root.findViewById(id);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // Runs any work posted on the main looper during layout before the caller reads the rows.
        idle();
        return list;
    }

    /** The text of the snackbar the activity shows, waiting for it. */
    protected static String awaitSnackbar(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Looks under the whole decor view, since the snackbar is attached there rather than to a
        // view the caller names.
        await(() -> root.findViewById(android.support.design.R.id.snackbar_text) != null);
        return text(root, android.support.design.R.id.snackbar_text);
    }

    protected static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    protected static View row(RecyclerView list, int position) {
        // The position must already be laid out, as rows() ensures; otherwise the holder lookup
        // returns null and this line throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
