package com.zenviria.sdk.collect.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Bundle;

import com.zenviria.R;
import com.zenviria.sdk.common.analytics.PrinttAnalytics;
import com.zenviria.sdk.common.data.network.api.V2Api;
import com.zenviria.sdk.common.data.network.models.PlaceOrderRequest;
import com.zenviria.sdk.common.domain.models.CollectOrder;
import com.zenviria.sdk.core.data.repository.CollectRepositoryImpl;
import com.zenviria.sdk.core.navigation.model.ReceiptFragmentArg;
import com.zenviria.sdk.core.presentation.fragment.OrderReceiptFragmentArgs;
import com.zenviria.sdk.core.presentation.livedata.NavigationCommand;
import com.zenviria.testing.SignedInServer;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The click and collect status screen: a placed order shows as processing with its shop, cancel
 * cancels it on the server and shows it cancelled, and the receipt carries the order's totals.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectOrderStatusTest {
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
    public void processingThenCancelledAndTheReceipt() throws Exception {
        String documentId = backend.upload(3);
        Thread.sleep(300);
        CollectRepositoryImpl collect = new CollectRepositoryImpl(backend.api(V2Api.class));
        CollectOrder placed = SignedInServer.await(c -> collect.placeOrder(new PlaceOrderRequest(
                Collections.singletonList(Long.parseLong(documentId)), 2, true, false, false, false, 3,
                "click_and_collect", 104L), c));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        CollectOrderStatusViewModel status = new CollectOrderStatusViewModel(RuntimeEnvironment.getApplication(),
                collect, new PrinttAnalytics(RuntimeEnvironment.getApplication()));
        Bundle args = new Bundle();
        args.putLong("orderId", placed.getId());
        status.setArguments(args);
        status.resume();
        SignedInServer.runUntil(() -> status.getOrderStatusData().getValue() != null, 5000, 10);
        assertTrue(status.getOrderStatusData().getValue() instanceof OrderStatus.Processing);
        assertEquals("Euston Copy Centre", status.getOrderStatusData().getValue().getOrder().getLocationName());

        status.cancelOrder();
        SignedInServer.runUntil(() -> status.getOrderStatusData().getValue() instanceof OrderStatus.Canceled, 5000, 10);
        status.pause();

        status.showReceipt();
        SignedInServer.runUntil(() -> status.getNavigationCommand().getValue() != null, 3000, 10);
        NavigationCommand.To toReceipt = (NavigationCommand.To) status.getNavigationCommand().getValue();
        assertEquals(R.id.action_collect_status_to_receipt, toReceipt.getDirections().getActionId());
        ReceiptFragmentArg receipt = OrderReceiptFragmentArgs.fromBundle(toReceipt.getDirections().getArguments()).getReceiptFragmentArg();
        assertEquals(R.string.click_amp_collect, receipt.getServiceName());
        assertEquals(2, receipt.getNumberOfCopies());
        assertEquals(placed.getTotal(), receipt.getTotalPrice(), 0);
    }
}
