/*
 * Tests the My orders list and how its rows open orders. One test feeds the list a fixed answer of
 * two pending orders, one of them without `created_at`. That order is left out of the list, and
 * the test checks that row 0 opens the remaining self-service order rather than the order first in
 * the answer. The other test places a click-and-collect order (then cancels it), a self-service
 * order and a delivery order on the server. It opens `NavActivity` at My orders and checks the row
 * order, service names and statuses. For each row it opens the status screen, then the receipt,
 * then returns to the list.
 */
package com.zenviria.sdk.services.orders;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.zenviria.R;
import com.zenviria.presentation.home.NavActivity;
import com.zenviria.sdk.core.data.repository.SelfServiceRepositoryImpl;
import com.google.gson.Gson;
import com.zenviria.sdk.common.data.network.api.OrdersApi;
import com.zenviria.sdk.common.data.network.api.V2Api;
import com.zenviria.sdk.common.data.network.models.OrdersListResponse;
import com.zenviria.sdk.common.data.network.models.PlaceOrderRequest;
import com.zenviria.sdk.common.domain.models.CollectOrder;
import com.zenviria.sdk.common.domain.models.OrderDomain;
import com.zenviria.sdk.common.domain.models.OrderPriceDomain;
import com.zenviria.sdk.common.domain.models.OrderStatus;
import com.zenviria.sdk.common.domain.models.PrintOptionsDomain;
import com.zenviria.sdk.common.domain.models.ServiceType;
import com.zenviria.sdk.common.presenters.DocumentViewModel;
import com.zenviria.sdk.core.data.repository.CollectRepositoryImpl;
import com.zenviria.sdk.core.data.repository.DeliveryRepositoryImpl;
import com.zenviria.sdk.core.data.repository.OrdersRepository;
import com.zenviria.sdk.core.presentation.livedata.NavigationCommand;
import com.zenviria.testing.AppScreens;
import com.zenviria.testing.AppUnderTest;
import com.zenviria.testing.SignedInServer;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Response;

/**
 * My orders: the user's orders from the server, the active ones first, and a row opens the status
 * screen of its service and from there the receipt; a row opens its own order when some orders
 * are left out of the list.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {
    /**
     * This is not a rule: `start` and `stop` manage it per test.
     */
    private final SignedInServer backend = new SignedInServer();

    /**
     * Forgetting the SDK before the class gives the first test fresh singletons too, as each later
     * test gets after `stop`.
     */
    @BeforeClass
    public static void freshSdk() throws Exception {
        AppUnderTest.forgetSdk();
    }

    @Before
    public void start() throws Exception {
        backend.start();
        // The app is signed in anew on each test's Robolectric application, since `stop` drops the
        // SDK state.
        backend.signInApp(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() throws Exception {
        backend.stop();
        // The app's SDK singletons keep the first Application they were given; the next test's app starts them anew.
        AppUnderTest.forgetSdk();
    }

    /**
     * Idling the main looper lets the navigation command posted by `openOrder` land before it is
     * read; the cast fails if the command is not a `To`.
     */
    private NavigationCommand.To open(MyOrdersViewModel orders, int row) {
        orders.openOrder(row);
        shadowOf(Looper.getMainLooper()).idle();
        return (NavigationCommand.To) orders.getNavigationCommand().getValue();
    }

    @Test
    public void aRowOpensItsOwnOrderWhenAnOrderWithoutADateIsLeftOut() throws Exception {
        // Order 1 (delivery) has no `created_at`; order 2 (self-service) is dated. Both are
        // pending and have no documents.
        List<OrdersListResponse> answer = new Gson().fromJson("["
                + "{\"id\":1,\"status\":\"pending\",\"service_type\":\"delivery\",\"documents\":[],\"options\":{\"is_color\":false,\"is_duplex\":false,\"copies\":1}},"
                + "{\"id\":2,\"created_at\":\"2024-01-01T10:00:00Z\",\"status\":\"pending\",\"service_type\":\"self_service\","
                + "\"documents\":[],\"options\":{\"is_color\":false,\"is_duplex\":false,\"copies\":1}}]", new com.google.gson.reflect.TypeToken<List<OrdersListResponse>>() { }.getType());
        // Every method called on this proxy, whatever its arguments, answers the same successful
        // response with the two-order list.
        OrdersApi api = (OrdersApi) Proxy.newProxyInstance(OrdersApi.class.getClassLoader(), new Class<?>[]{OrdersApi.class},
                (proxy, method, args) -> Response.success(answer));
        MyOrdersViewModel orders = new MyOrdersViewModel(new OrdersRepository(api));
        // An active observer is kept on the rows, as a shown screen would keep one.
        orders.getOrdersUIModelData().observeForever(rows -> { });
        orders.refresh();
        // A single row means the undated order 1 was left out.
        SignedInServer.runUntil(() -> orders.getOrdersUIModelData().getValue().size() == 1, 5000, 10);

        NavigationCommand.To status = open(orders, 0);
        // Row 0 must open order 2's self-service screen, even though the undated delivery order is
        // at position 0 in the server's answer.
        assertEquals(R.id.action_my_orders_to_self_service_order, status.getDirections().getActionId());
    }

    /** The row's view on the list now shown, or null while there is none. */
    private static android.view.View row(NavActivity activity, int row) {
        // The list is null until the fragment's layout exists, and the holder is null until that
        // row is bound, so callers poll this until it is non-null.
        RecyclerView list = activity.findViewById(R.id.ordersRecyclerView);
        RecyclerView.ViewHolder holder = list == null ? null : list.findViewHolderForAdapterPosition(row);
        return holder == null ? null : holder.itemView;
    }

    private static String text(NavActivity activity, int row, int id) {
        // This throws `NullPointerException` if the row is not yet shown, so callers wait for the
        // row first.
        return ((TextView) row(activity, row).findViewById(id)).getText().toString();
    }

    /** Taps the row: its status screen; the status screen's "View receipt": the receipt; then back to the list. */
    private static void openRowAndReceipt(NavActivity activity, int row, int status, int receiptButton) throws Exception {
        // Each step waits for the screen it leads to, because the taps and network answers take
        // effect asynchronously.
        SignedInServer.runUntil(() -> row(activity, row) != null, 5000, 10);
        row(activity, row).performClick();
        SignedInServer.runUntil(() -> AppScreens.destination(activity) == status, 5000, 10);
        TextView receipt = activity.findViewById(receiptButton);
        // The button is tapped only once it reads "View receipt".
        SignedInServer.runUntil(() -> activity.getString(R.string.view_receipt).contentEquals(receipt.getText()), 5000, 10);
        receipt.performClick();
        SignedInServer.runUntil(() -> AppScreens.destination(activity) == R.id.nav_order_receipt, 5000, 10);
        // Popping back to My orders without removing it leaves the list showing, so the next row
        // can be opened.
        Navigation.findNavController(activity, R.id.nav_host_fragment).popBackStack(R.id.nav_my_orders, false);
    }

    @Test
    public void theScreenListsAnOrderOfEachServiceAndEachRowOpensItsStatusAndReceipt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        // The uploaded document has two pages; its numeric id is used by all three orders.
        int document = Integer.parseInt(backend.upload(2));
        OrdersRepository ordersRepository = new OrdersRepository(backend.api(OrdersApi.class));
        CollectRepositoryImpl collect = new CollectRepositoryImpl(backend.api(V2Api.class));
        CollectOrder collectOrder = SignedInServer.await(c -> collect.placeOrder(new PlaceOrderRequest(
                Collections.singletonList((long) document), 1, false, false, false, false, 2, "click_and_collect", 104L), c));
        // This order is cancelled straight away, which makes it the one non-active order and so
        // the last row.
        SignedInServer.await(c -> collect.cancelOrder(collectOrder.getId(), c));
        SelfServiceRepositoryImpl selfService = new SelfServiceRepositoryImpl(ordersRepository);
        OrderDomain draft = SignedInServer.await(c -> selfService.createOrder(new OrderDomain(null, ServiceType.SELF_SERVICE,
                OrderStatus.Draft.INSTANCE, true, "", "P101", Arrays.asList(document),
                new PrintOptionsDomain(), new OrderPriceDomain(), null, null, 0, null, null, null, null), c));
        // The self-service draft is placed but never paid, so it stays active.
        draft.setDraft(false);
        SignedInServer.await(c -> selfService.updateOrder(draft, c));
        DeliveryRepositoryImpl delivery = new DeliveryRepositoryImpl(ordersRepository);
        // The delivery repository takes the page count along with the order, both to create it and
        // to update it.
        DocumentViewModel pages = new DocumentViewModel(String.valueOf(document));
        pages.setNumberOfPages(2);
        OrderDomain deliveryDraft = SignedInServer.await(c -> delivery.createOrder(new OrderDomain(null, ServiceType.DELIVERY,
                OrderStatus.Draft.INSTANCE, true, "", "empty", Arrays.asList(document), new PrintOptionsDomain(),
                new OrderPriceDomain(), null, null, 0, null, null, null, null), Collections.singletonList(pages), c));
        deliveryDraft.setDraft(false);
        SignedInServer.await(c -> delivery.updateOrder(deliveryDraft, Collections.singletonList(pages), c));

        // The activity is launched directly at the My orders destination.
        NavActivity activity = Robolectric.buildActivity(NavActivity.class, NavActivity.Companion.getIntent(
                RuntimeEnvironment.getApplication(), NavActivity.NavDestinantion.MY_ORDERS, null)).setup().get();
        // The test waits for the third row, which means all three orders are bound.
        SignedInServer.runUntil(() -> row(activity, 2) != null, 5000, 10);
        // The unpaid ones (waiting for payment) are active and come first, newest first; the cancelled one last.
        assertEquals(activity.getString(R.string.delivery), text(activity, 0, R.id.serviceName));
        assertEquals(activity.getString(R.string.printt_now), text(activity, 1, R.id.serviceName));
        assertEquals(activity.getString(R.string.click_amp_collect), text(activity, 2, R.id.serviceName));
        assertEquals("Pending", text(activity, 0, R.id.orderStatus));
        assertEquals("Cancelled", text(activity, 2, R.id.orderStatus));

        openRowAndReceipt(activity, 0, R.id.nav_delivery_order_status, R.id.viewReceiptButton);
        openRowAndReceipt(activity, 1, R.id.nav_self_service_status, R.id.viewReceiptButton);
        // The collect status screen shows its receipt on `leftBtn` instead of `viewReceiptButton`.
        openRowAndReceipt(activity, 2, R.id.nav_collect_order_status, R.id.leftBtn);
    }
}
