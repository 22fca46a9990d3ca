package com.zenviria.sdk.services.orders;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zenviria.R;
import com.zenviria.sdk.collect.order.CollectOrderStatusFragmentArgs;
import com.google.gson.Gson;
import com.zenviria.sdk.common.data.network.ServiceGenerator;
import com.zenviria.sdk.common.data.network.api.OrdersApi;
import com.zenviria.sdk.common.data.network.api.PaymentApi;
import com.zenviria.sdk.common.data.network.api.V2Api;
import com.zenviria.sdk.common.data.network.models.OrderPaymentItemRequest;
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
import com.zenviria.sdk.core.data.repository.PaymentRepository;
import com.zenviria.sdk.core.presentation.livedata.NavigationCommand;
import com.zenviria.sdk.delivery.status.DeliveryStatusFragmentArgs;
import com.zenviria.sdk.services.orders.model.MyOrdersUIModel;
import com.zenviria.testing.SignedInServer;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Response;

/**
 * My orders: the user's orders from the server, the active ones first, and a row opens the status
 * screen of its service with that order.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {
    private final SignedInServer backend = new SignedInServer();

    @Before
    public void start() throws Exception {
        backend.start();
        backend.signInApp(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() {
        backend.stop();
    }

    private NavigationCommand.To open(MyOrdersViewModel orders, int row) {
        orders.openOrder(row);
        shadowOf(Looper.getMainLooper()).idle();
        return (NavigationCommand.To) orders.getNavigationCommand().getValue();
    }

    @Test
    public void activeOrdersFirstAndARowOpensItsStatus() throws Exception {
        DocumentViewModel document = new DocumentViewModel(backend.upload(2));
        document.setNumberOfPages(2);
        List<DocumentViewModel> documents = Collections.singletonList(document);
        Thread.sleep(300);

        // A click and collect order, cancelled, and a delivery order placed after it and paid.
        CollectRepositoryImpl collect = new CollectRepositoryImpl(backend.api(V2Api.class));
        CollectOrder collectOrder = SignedInServer.await(c -> collect.placeOrder(new PlaceOrderRequest(
                Collections.singletonList(Long.parseLong(document.getId())), 1, false, false, false, false, 2,
                "click_and_collect", 104L), c));
        SignedInServer.await(c -> collect.cancelOrder(collectOrder.getId(), c));
        // The app's own client: the orders list lives on a host of its own, which it redirects here.
        OrdersRepository ordersRepository = new OrdersRepository(ServiceGenerator.createService(
                OrdersApi.class, RuntimeEnvironment.getApplication(), new Gson()));
        DeliveryRepositoryImpl delivery = new DeliveryRepositoryImpl(ordersRepository);
        OrderDomain draft = SignedInServer.await(c -> delivery.createOrder(new OrderDomain(null, ServiceType.DELIVERY,
                OrderStatus.Draft.INSTANCE, true, "", "empty", Arrays.asList(Integer.parseInt(document.getId())),
                new PrintOptionsDomain(), new OrderPriceDomain(), null, null, 0, null, null, null, null), documents, c));
        draft.setDraft(false);
        OrderDomain placed = SignedInServer.await(c -> delivery.updateOrder(draft, documents, c));
        String secret = SignedInServer.await(c -> new PaymentRepository(backend.api(PaymentApi.class))
                .createPaymentIntent(new OrderPaymentItemRequest(placed.getId(), "delivery"), c));
        backend.server.markPaymentIntentSucceeded(secret);

        MyOrdersViewModel orders = new MyOrdersViewModel(ordersRepository);
        orders.getOrdersUIModelData().observeForever(rows -> { });
        orders.refresh();
        SignedInServer.runUntil(() -> orders.getOrdersUIModelData().getValue().size() == 2, 5000, 10);
        List<MyOrdersUIModel> rows = orders.getOrdersUIModelData().getValue();
        assertEquals(placed.getId().longValue(), rows.get(0).getId());
        assertEquals(collectOrder.getId(), rows.get(1).getId());

        NavigationCommand.To deliveryStatus = open(orders, 0);
        assertEquals(R.id.action_my_orders_to_delivery_order, deliveryStatus.getDirections().getActionId());
        assertEquals(placed.getId(), DeliveryStatusFragmentArgs.fromBundle(deliveryStatus.getDirections().getArguments()).getOrder().getId());
        NavigationCommand.To collectStatus = open(orders, 1);
        assertEquals(R.id.action_my_orders_to_collect_order, collectStatus.getDirections().getActionId());
        assertEquals(collectOrder.getId(), CollectOrderStatusFragmentArgs.fromBundle(collectStatus.getDirections().getArguments()).getOrderId());
    }

    @Test
    public void aRowOpensItsOwnOrderWhenAnOrderWithoutADateIsLeftOut() throws Exception {
        List<OrdersListResponse> answer = new Gson().fromJson("["
                + "{\"id\":1,\"status\":\"pending\",\"service_type\":\"delivery\",\"documents\":[],\"options\":{\"is_color\":false,\"is_duplex\":false,\"copies\":1}},"
                + "{\"id\":2,\"created_at\":\"2024-01-01T10:00:00Z\",\"status\":\"pending\",\"service_type\":\"self_service\","
                + "\"documents\":[],\"options\":{\"is_color\":false,\"is_duplex\":false,\"copies\":1}}]", new com.google.gson.reflect.TypeToken<List<OrdersListResponse>>() { }.getType());
        OrdersApi api = (OrdersApi) Proxy.newProxyInstance(OrdersApi.class.getClassLoader(), new Class<?>[]{OrdersApi.class},
                (proxy, method, args) -> Response.success(answer));
        MyOrdersViewModel orders = new MyOrdersViewModel(new OrdersRepository(api));
        orders.getOrdersUIModelData().observeForever(rows -> { });
        orders.refresh();
        SignedInServer.runUntil(() -> orders.getOrdersUIModelData().getValue().size() == 1, 5000, 10);

        NavigationCommand.To status = open(orders, 0);
        assertEquals(R.id.action_my_orders_to_self_service_order, status.getDirections().getActionId());
    }
}
