/*
 * The member's orders. A new order can be cancelled with a reason asked by
 * OrderCancellationDialog, after which the list is loaded again; details opens
 * OrderDetailsActivity.
 */
package app.autoclick.upclicks.com.autoclick.Activites;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import app.autoclick.upclicks.com.autoclick.Adapters.OrdersAdabter;
import app.autoclick.upclicks.com.autoclick.BaseActitvty;
import app.autoclick.upclicks.com.autoclick.Dialogs.LoadingDialog;
import app.autoclick.upclicks.com.autoclick.Dialogs.OrderCancellationDialog;
import app.autoclick.upclicks.com.autoclick.Models.Requestes.CancelOrderRequest;
import app.autoclick.upclicks.com.autoclick.Models.Responses.Order;
import app.autoclick.upclicks.com.autoclick.Presenters.OrdersPresenter;
import app.autoclick.upclicks.com.autoclick.R;
import app.autoclick.upclicks.com.autoclick.Views.CancelOrderView;
import app.autoclick.upclicks.com.autoclick.Views.OrdersView;

import java.util.ArrayList;
import java.util.List;

/**
 * One screen handles listing, cancelling and opening orders, so it serves as both presenter views
 * and as the adapter's click target.
 */
public class OrdersActivity extends BaseActitvty implements OrdersView, CancelOrderView, OrdersAdabter.ItemClickAction {
    LoadingDialog loading;
    /**
     * Order status code of a cancelled order.
     */
    static final int STATUS_CANCELLED = 3;
    /**
     * Owned here and given to the adapter; each load replaces its contents in place.
     */
    List<Order> orders = new ArrayList<>();
    OrdersAdabter ordersAdabter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders);
        setHeader(R.string.my_orders);
        loading = new LoadingDialog(this);
        ordersAdabter = new OrdersAdabter(this, orders, this);
        RecyclerView ordersList = findViewById(R.id.orders_list);
        ordersList.setAdapter(ordersAdabter);
        ordersList.setLayoutManager(new LinearLayoutManager(this));
        // The first load starts as soon as the list is ready; results come back through
        // onGetOrders.
        OrdersPresenter.getOrders(this, this);
    }

    @Override
    public void getOrdersShowProgress(boolean show) {
        loading.isShowing(show);
    }

    @Override
    public void onGetOrders(List<Order> loadedOrders) {
        // Clearing first keeps the list equal to the latest server answer rather than appending to
        // it.
        orders.clear();
        orders.addAll(loadedOrders);
        ordersAdabter.notifyDataSetChanged();
    }

    @Override
    public void onGetOrdersError(String error) {
        // A failed load leaves the list showing whatever it held before.
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onOrderCancleClicked(final Order order) {
        new OrderCancellationDialog(this, new OrderCancellationDialog.CansellationConfirm() {
            @Override
            public void onConfirm(String reason) {
                CancelOrderRequest request = new CancelOrderRequest();
                request.setOrderId(order.getId());
                // The cancel request carries the order id, the cancelled status code and the
                // reason typed in the dialog.
                request.setStatus(STATUS_CANCELLED);
                request.setReason(reason);
                OrdersPresenter.cancelOrder(OrdersActivity.this, request, OrdersActivity.this);
            }
        }).show();
    }

    @Override
    public void onOrderDetailsClicked(Order order) {
        // The details screen takes the order id as a string extra; for example, 7 becomes "7".
        startActivity(new Intent(this, OrderDetailsActivity.class).putExtra("orderId", "" + order.getId()));
    }

    @Override
    public void onOrderCanceled(String response) {
        // Shows the server's reply text, then loads the whole list again so the cancelled order's
        // new state appears.
        Toast.makeText(this, response, Toast.LENGTH_SHORT).show();
        OrdersPresenter.getOrders(this, this);
    }

    @Override
    public void onOrderCancelError(String error) {
        // A failed cancel leaves the list unchanged and does not reload it.
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }
}
