/*
 * Exercises OrderNowActivity for provider 1, as guest and as member. It covers the price lines,
 * applying a coupon or a voucher, the scheduled-order check and the hand-off to
 * FinishOrderActivity. next presses the order-now button and parses the CheckoutRequest JSON extra
 * from the started intent. It returns the order object and, through a one-element array, the
 * intent itself, so a test can start checkout with it. Totals are traced from the unit prices,
 * Exterior Wash 30 and Interior Cleaning 45. VOUCH20 is voucher 1 and VOUCH50 is voucher 2.
 */
package app.autoclick.upclicks.com.autoclick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.autoclick.upclicks.com.autoclick.Activites.FinishOrderActivity;
import app.autoclick.upclicks.com.autoclick.Activites.LoginActivity;
import app.autoclick.upclicks.com.autoclick.Activites.OrderNowActivity;
import app.autoclick.upclicks.com.autoclick.Dialogs.CouponDialog;
import app.autoclick.upclicks.com.autoclick.Dialogs.OrderConfirmedDialog;
import app.autoclick.upclicks.com.autoclick.Dialogs.VouchersDialog;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Order now: price, coupon or voucher (never both), order now or scheduled; guests asked to sign in. */
public class OrderNowTest extends OrderTestBase {
    /** Provider 1: 2 x Exterior Wash (30) + 1 x Interior Cleaning (45) = 105. */
    private OrderNowActivity screen() throws Exception {
        // The arguments read as provider 1, then service 1 twice and service 2 once, giving 2 x 30
        // + 45 = 105.
        return start(OrderNowActivity.class, orderNowIntent(1, 1, 2, 2, 1));
    }

    /** The order part of the CheckoutRequest handed to FinishOrderActivity by the order-now button. */
    private static JsonObject next(OrderNowActivity screen, Intent[] intent) {
        // button2 is the order-now button.
        click(screen.getWindow().getDecorView(), R.id.button2);
        intent[0] = nextScreen(screen);
        assertEquals(FinishOrderActivity.class.getName(), intent[0].getComponent().getClassName());
        JsonObject request = new JsonParser().parse(intent[0].getStringExtra("CheckoutRequest")).getAsJsonObject();
        // Two service lines, one per service id, whatever the quantities.
        assertEquals(2, request.getAsJsonArray("OrderServices").size());
        return request.getAsJsonObject("order");
    }

    @Test
    public void showsThePriceAndOrderNowOpensFinishOrder() throws Exception {
        OrderNowActivity screen = screen();
        View root = screen.getWindow().getDecorView();
        assertEquals("Sparkle Car Wash", text(root, R.id.provider_name));
        assertEquals("Total : 105.0 AED", text(root, R.id.real_price_tv));
        assertEquals("Discount: 0.0 AED", text(root, R.id.net_tv));
        assertEquals("Amount to pay: 105.0 AED", text(root, R.id.total_price_tv));
        JsonObject order = next(screen, new Intent[1]);
        assertEquals("1", order.get("CompanyId").getAsString());
        // With no discount and no schedule, none of these keys is written.
        assertFalse(order.has("CouponId") || order.has("VoucherId") || order.has("StartedAt"));
    }

    @Test
    public void couponTakesTenPercentOffHidesBothDiscountsAndIsStoredWithTheOrder() throws Exception {
        signIn();
        OrderNowActivity screen = screen();
        View root = screen.getWindow().getDecorView();
        click(root, R.id.rel_descount_copoun_btn);
        Dialog coupon = ShadowDialog.getLatestDialog();
        assertTrue(coupon instanceof CouponDialog);
        type(coupon.getWindow().getDecorView(), R.id.code_txt_input, "SAVE10");
        click(coupon.getWindow().getDecorView(), R.id.apply_btn);
        // The coupon check answers asynchronously, so the test waits until the coupon button
        // hides.
        await(() -> root.findViewById(R.id.rel_descount_copoun_btn).getVisibility() == View.GONE);
        assertEquals(View.GONE, root.findViewById(R.id.rel_vouchers_btn).getVisibility());
        // 10% of 105 is 10.5, leaving 105 - 10.5 = 94.5.
        assertEquals("Discount: 10.5 AED", text(root, R.id.net_tv));
        assertEquals("Amount to pay: 94.5 AED", text(root, R.id.total_price_tv));
        Intent[] intent = new Intent[1];
        assertEquals("1", next(screen, intent).get("CouponId").getAsString());

        // The handed-over intent is started as is, so the coupon travels into checkout.
        FinishOrderActivity finish = start(FinishOrderActivity.class, intent[0]);
        View form = finish.getWindow().getDecorView();
        type(form, R.id.address_input, "Street 9, Dubai");
        type(form, R.id.phone_input, "0501112233");
        click(form, R.id.order_now_btn);
        await(() -> ShadowDialog.getLatestDialog() instanceof OrderConfirmedDialog);
        String number = text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.textView5);
        // The stored price is the discounted 94.5, found by the number the confirmation showed.
        assertEquals(94.5, order(Integer.parseInt(number)).getPrice(), 0.001);

        // the coupon belongs to that order screen, not to the next one
        assertFalse(next(screen(), new Intent[1]).has("CouponId"));
    }

    @Test
    public void voucherTakesItsAmountOffAndHidesBothDiscounts() throws Exception {
        signIn();
        OrderNowActivity screen = screen();
        View root = screen.getWindow().getDecorView();
        click(root, R.id.rel_vouchers_btn);
        await(() -> ShadowDialog.getLatestDialog() instanceof VouchersDialog);
        // Waits until both available vouchers are laid out, worth 20 and 50.
        RecyclerView list = rows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.avalible_list, 2);
        assertEquals("20.0", text(row(list, 0), R.id.decount_amount_tv));
        assertEquals("50.0", text(row(list, 1), R.id.decount_amount_tv));
        // Uses the 20 voucher: 105 - 20 = 85.
        click(row(list, 0), R.id.use_btn);
        await(() -> root.findViewById(R.id.rel_vouchers_btn).getVisibility() == View.GONE);
        assertEquals(View.GONE, root.findViewById(R.id.rel_descount_copoun_btn).getVisibility());
        assertEquals("Discount: 20.0 AED", text(root, R.id.net_tv));
        assertEquals("Amount to pay: 85.0 AED", text(root, R.id.total_price_tv));
        JsonObject order = next(screen, new Intent[1]);
        // The 20 voucher is id 1.
        assertEquals("1", order.get("VoucherId").getAsString());
        assertFalse(order.has("CouponId"));
    }

    @Test
    public void guestPressingCouponOrVoucherIsAskedToSignIn() throws Exception {
        OrderNowActivity screen = screen();
        View root = screen.getWindow().getDecorView();
        click(root, R.id.rel_vouchers_btn);
        // A guest gets a sign-in prompt instead of the vouchers dialog.
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please sign in to use a voucher", ask.getContentView().getText().toString());
        ask.dismiss();
        // Lets the dismissal finish before the next click.
        idle();
        click(root, R.id.rel_descount_copoun_btn);
        ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please sign in to use a coupon", ask.getContentView().getText().toString());
        // The positive button leads to the login screen.
        ask.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), nextScreen(screen).getComponent().getClassName());
    }

    @Test
    public void scheduledOrderWithoutDateAndTimeFlagsBoth() throws Exception {
        OrderNowActivity screen = screen();
        View root = screen.getWindow().getDecorView();
        // Checking scheduled order reveals the date and time fields.
        root.findViewById(R.id.scedule_order_check).performClick();
        assertEquals(View.VISIBLE, root.findViewById(R.id.time_layout).getVisibility());
        click(root, R.id.button2);
        // Unlike checkout, both missing fields are flagged in one press.
        assertEquals("Please pick a date", ((TextView) root.findViewById(R.id.to_input)).getError().toString());
        assertEquals("Please pick a time", ((TextView) root.findViewById(R.id.from_input)).getError().toString());
        // Runs posted work first, so the null check covers any start the click could have posted.
        idle();
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void couponEmptyOrExpiredIsRefused() throws Exception {
        signIn();
        View root = screen().getWindow().getDecorView();
        click(root, R.id.rel_descount_copoun_btn);
        View coupon = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(coupon, R.id.apply_btn);
        // An empty code is flagged on the field itself.
        assertEquals("Please enter the code", ((TextView) coupon.findViewById(R.id.code_txt_input)).getError().toString());
        type(coupon, R.id.code_txt_input, "OLD20");
        idle();
        click(coupon, R.id.apply_btn);
        // OLD20 is refused, and the screen keeps the coupon button and no discount.
        assertEquals("This coupon has expired", awaitToast());
        assertEquals(View.VISIBLE, root.findViewById(R.id.rel_descount_copoun_btn).getVisibility());
        assertEquals("Discount: 0.0 AED", text(root, R.id.net_tv));
    }

    @Test
    public void voucherAlreadyUsedOrWorthMoreThanTheTotalIsRefused() throws Exception {
        signIn();
        OrderNowActivity screen = start(OrderNowActivity.class, orderNowIntent(1, 1, 1)); // total 30
        View root = screen.getWindow().getDecorView();
        click(root, R.id.rel_vouchers_btn);
        await(() -> ShadowDialog.getLatestDialog() instanceof VouchersDialog);
        RecyclerView list = rows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.avalible_list, 2);
        // meanwhile VOUCH20 is spent on another order
        assertTrue(router().makeOrder(checkout(null, "1", 2, 4, 1)).execute().isSuccessful());
        // The list was loaded before the voucher was spent elsewhere, so row 0 still offers it and
        // the use is refused.
        click(row(list, 0), R.id.use_btn);
        assertEquals("This voucher was already used", awaitToast());
        idle();
        click(row(list, 1), R.id.use_btn); // VOUCH50 > 30
        // This refusal comes as a snackbar on the screen, not a toast.
        assertEquals("The voucher is worth more than the order total", awaitSnackbar(screen));
        assertEquals("Discount: 0.0 AED", text(root, R.id.net_tv));
        assertEquals(View.VISIBLE, root.findViewById(R.id.rel_vouchers_btn).getVisibility());
    }

    @Test
    public void couponAnsweredWithAPageThatIsNotJsonShowsTheError() throws Exception {
        signIn();
        View root = screen().getWindow().getDecorView();
        // Armed after the screen has loaded, so only the coupon check gets the page.
        badGateway();
        click(root, R.id.rel_descount_copoun_btn);
        View coupon = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        type(coupon, R.id.code_txt_input, "SAVE10");
        click(coupon, R.id.apply_btn);
        assertEquals("Bad Gateway", awaitToast());
        assertEquals("Discount: 0.0 AED", text(root, R.id.net_tv));
    }
}
