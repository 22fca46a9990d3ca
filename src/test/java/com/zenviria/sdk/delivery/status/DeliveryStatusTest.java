package com.zenviria.sdk.delivery.status;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.zenviria.sdk.common.data.network.api.OrdersApi;
import com.zenviria.sdk.common.data.network.api.PaymentApi;
import com.zenviria.sdk.common.domain.models.OrderDomain;
import com.zenviria.sdk.common.domain.models.ServiceType;
import com.zenviria.sdk.common.presenters.DocumentViewModel;
import com.zenviria.sdk.core.data.repository.DeliveryRepositoryImpl;
import com.zenviria.sdk.core.data.repository.OrdersRepository;
import com.zenviria.sdk.core.data.repository.PaymentRepository;
import com.zenviria.sdk.common.data.network.models.OrderPaymentItemRequest;
import com.zenviria.testing.SignedInServer;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The delivery status screen follows a paid order on the server through printing and on its way
 * to delivered.
 */
@RunWith(RobolectricTestRunner.class)
public class DeliveryStatusTest {
    private final SignedInServer backend = new SignedInServer();

    @Before
    public void start() throws Exception {
        backend.start();
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void followsThePaidOrderToDelivered() throws Exception {
        DocumentViewModel document = new DocumentViewModel(backend.upload(2));
        document.setNumberOfPages(2);
        List<DocumentViewModel> documents = Arrays.asList(document);
        Thread.sleep(300);
        DeliveryRepositoryImpl delivery = new DeliveryRepositoryImpl(new OrdersRepository(backend.api(OrdersApi.class)));
        OrderDomain draft = SignedInServer.await(c -> delivery.createOrder(
                new OrderDomain(null, ServiceType.DELIVERY, com.zenviria.sdk.common.domain.models.OrderStatus.Draft.INSTANCE,
                        true, "", "empty", Arrays.asList(Integer.parseInt(document.getId())),
                        new com.zenviria.sdk.common.domain.models.PrintOptionsDomain(), new com.zenviria.sdk.common.domain.models.OrderPriceDomain(),
                        null, null, 0, null, null, null, null), documents, c));
        draft.setDraft(false);
        OrderDomain placed = SignedInServer.await(c -> delivery.updateOrder(draft, documents, c));
        String secret = SignedInServer.await(c -> new PaymentRepository(backend.api(PaymentApi.class))
                .createPaymentIntent(new OrderPaymentItemRequest(placed.getId(), "delivery"), c));
        backend.server.markPaymentIntentSucceeded(secret);

        DeliveryStatusViewModel status = new DeliveryStatusViewModel(RuntimeEnvironment.getApplication(), delivery);
        Bundle args = new Bundle();
        args.putParcelable("order", placed);
        args.putBoolean("shouldRequestOrderUpdates", true);
        status.setArguments(args);
        status.init();
        status.resume();
        SignedInServer.runUntil(() -> status.getOrderStatusUIModelData().getValue() instanceof OrderStatusUIModel.Delivered, 20000, 5000);
        assertEquals(placed.getId().longValue(), ((OrderStatusUIModel.Delivered) status.getOrderStatusUIModelData().getValue()).getOrderId());
    }
}
