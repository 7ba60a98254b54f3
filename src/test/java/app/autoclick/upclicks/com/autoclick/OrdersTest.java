/*
 * Drives the signed-in member's orders screen against the test server: the order list, the
 * cancellation dialog, the details screen and replies that are not JSON. Each test first calls
 * list(), which signs in, starts OrdersActivity and waits for two rows; the screen and root fields
 * it sets are then used by the test's later steps. Outcomes are checked on screen and also by
 * reading the order back from the server with order().
 */
package app.autoclick.upclicks.com.autoclick;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.autoclick.upclicks.com.autoclick.Activites.OrderDetailsActivity;
import app.autoclick.upclicks.com.autoclick.Activites.OrdersActivity;
import app.autoclick.upclicks.com.autoclick.Dialogs.OrderCancellationDialog;
import app.autoclick.upclicks.com.autoclick.Models.Requestes.CancelOrderRequest;
import app.autoclick.upclicks.com.autoclick.Presenters.OrdersPresenter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My orders: list, cancel with a reason, open details; only a new order can be cancelled. */
public class OrdersTest extends OrderTestBase {
    private OrdersActivity screen;
    private View root;

    /**
     * This must run before screen or root is used, since both stay null until it does.
     */
    private RecyclerView list() throws Exception {
        signIn();
        screen = start(OrdersActivity.class);
        root = screen.getWindow().getDecorView();
        // The server's data is expected to hold exactly two orders for this member; any other
        // count means the wait is never met.
        return rows(root, R.id.orders_list, 2);
    }

    @Test
    public void listsTheMembersOrdersNewestFirstAndOpensDetails() throws Exception {
        RecyclerView list = list();
        assertEquals("Desert Auto Service", text(row(list, 0), R.id.provider_name));
        assertEquals("New", text(row(list, 0), R.id.status_tv));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.cancle_btn).getVisibility());
        assertEquals("Sparkle Car Wash", text(row(list, 1), R.id.provider_name));
        assertEquals("Done", text(row(list, 1), R.id.status_tv));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.cancle_btn).getVisibility());
        click(row(list, 1), R.id.details_btn);
        Intent next = nextScreen(screen);
        assertEquals(OrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("orderId"));
    }

    @Test
    public void cancellingTheNewOrderWithAReasonIsStoredAndTheListReloads() throws Exception {
        RecyclerView list = list();
        // Row 0 is the "New" order and is the only row with a visible cancel button.
        click(row(list, 0), R.id.cancle_btn);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(OrderCancellationDialog.class, ShadowDialog.getLatestDialog().getClass());
        type(dialog, R.id.reason_text, "Booked twice");
        click(dialog, R.id.apply_btn);
        assertEquals("Order cancelled", awaitToast());
        // rows() runs again inside the condition, so the reloaded list is laid out anew before row
        // 0's status is read on each poll.
        await(() -> "Cancelled".equals(text(row(rows(root, R.id.orders_list, 2), 0), R.id.status_tv)));
        // The order shown first is order 2, and after the cancel the server stores status 3 for
        // it.
        assertEquals(3, (int) order(2).getOrderStatus());
    }

    @Test
    public void cancellingAnOrderThatIsNotNewIsRefusedWithTheServersMessage() throws Exception {
        list();
        CancelOrderRequest request = new CancelOrderRequest();
        request.setOrderId(1);
        request.setStatus(3);
        request.setReason("Too late");
        // The presenter is called directly for order 1, which is "Done" and has no cancel button
        // on screen. The toast therefore carries the server's own refusal, and the stored status
        // stays 4.
        OrdersPresenter.cancelOrder(screen, request, screen);
        assertEquals("Only a new order can be cancelled", awaitToast());
        assertEquals(4, (int) order(1).getOrderStatus());
    }

    @Test
    public void cancelAndListAnsweredWithAPageThatIsNotJsonShowTheError() throws Exception {
        RecyclerView list = list();
        badGateway();
        click(row(list, 0), R.id.cancle_btn);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        type(dialog, R.id.reason_text, "Booked twice");
        click(dialog, R.id.apply_btn);
        assertEquals("Bad Gateway", awaitToast());
        // A second start requests the list again. Waiting for two toasts covers the cancel's error
        // and the reload's error.
        start(OrdersActivity.class);
        await(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("Bad Gateway", ShadowToast.getTextOfLatestToast());
    }
}
