/*
 * Places a delivery order on a local server through the delivery repository and feeds it to the
 * status view model. The test reads the status model after resume and again after the server has
 * cancelled the order. Creating the draft, placing it, setting the arguments, init and then resume
 * must happen in that order, since each step uses the previous one's result.
 */
package com.zenviria.sdk.delivery.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.zenviria.sdk.common.data.network.api.OrdersApi;
import com.zenviria.sdk.common.domain.models.OrderDomain;
import com.zenviria.sdk.common.domain.models.ServiceType;
import com.zenviria.sdk.common.presenters.DocumentViewModel;
import com.zenviria.sdk.core.data.repository.DeliveryRepositoryImpl;
import com.zenviria.sdk.core.data.repository.OrdersRepository;
import com.zenviria.sdk.common.data.network.models.OrderUpdateRequest;
import com.zenviria.testing.SignedInServer;

import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The delivery status screen's rule for an order that will not arrive: an order still waiting for
 * its payment shows as being printed, and once cancelled on the server it shows as failed.
 */
@RunWith(RobolectricTestRunner.class)
public class DeliveryStatusTest {
    /**
     * As a rule, the server is started and stopped around each test by JUnit.
     */
    @Rule
    public final SignedInServer backend = new SignedInServer();

    @Test
    public void aCancelledOrderShowsAsFailed() throws Exception {
        // The document's id is the one the server gave the upload. It is parsed back to an int for
        // the order's document list.
        DocumentViewModel document = new DocumentViewModel(backend.upload(2));
        document.setNumberOfPages(2);
        List<DocumentViewModel> documents = Arrays.asList(document);
        DeliveryRepositoryImpl delivery = new DeliveryRepositoryImpl(new OrdersRepository(backend.api(OrdersApi.class)));
        // The order is created as a draft with default print options and prices. Only the service
        // type and the one document matter here.
        OrderDomain draft = SignedInServer.await(c -> delivery.createOrder(
                new OrderDomain(null, ServiceType.DELIVERY, com.zenviria.sdk.common.domain.models.OrderStatus.Draft.INSTANCE,
                        true, "", "empty", Arrays.asList(Integer.parseInt(document.getId())),
                        new com.zenviria.sdk.common.domain.models.PrintOptionsDomain(), new com.zenviria.sdk.common.domain.models.OrderPriceDomain(),
                        null, null, 0, null, null, null, null), documents, c));
        // Clearing the draft flag and sending the update turns the draft into a placed order on
        // the server.
        draft.setDraft(false);
        OrderDomain placed = SignedInServer.await(c -> delivery.updateOrder(draft, documents, c));

        DeliveryStatusViewModel status = new DeliveryStatusViewModel(RuntimeEnvironment.getApplication(), delivery);
        Bundle args = new Bundle();
        args.putParcelable("order", placed);
        // The flag asks the view model to keep fetching the order after resume; without it the
        // later cancellation would never be seen.
        args.putBoolean("shouldRequestOrderUpdates", true);
        status.setArguments(args);
        status.init();
        status.resume();
        // Right after resume the order is still waiting for payment, and that shows as Printing.
        assertTrue(status.getOrderStatusUIModelData().getValue() instanceof OrderStatusUIModel.Printing);

        OrderUpdateRequest cancel = new OrderUpdateRequest();
        cancel.setStatus("cancelled");
        // Cancels the order directly through the API, outside the view model, as the server would.
        SignedInServer.await(c -> backend.api(OrdersApi.class).updateOrder(placed.getId(), cancel, c));
        // Polls at 5000 for up to 20000 so that at least one of the view model's refreshes can
        // pick up the cancellation.
        SignedInServer.runUntil(() -> status.getOrderStatusUIModelData().getValue() instanceof OrderStatusUIModel.Failed, 20000, 5000);
        // The Failed state carries the placed order's id.
        assertEquals(placed.getId().longValue(), ((OrderStatusUIModel.Failed) status.getOrderStatusUIModelData().getValue()).getOrderId());
    }
}
