/*
 * Checks that a self-service order the server cancels after payment ends in failure on the
 * printing screen, leads to a failed status screen and is tracked as a failed order. `start` and
 * `stop` bracket each test with the server and the Segment recording. The test first slows the
 * server's status steps, then builds a paid order with `paidOrder` and cancels it. It then runs
 * `followPrinting`, which sets the `printing` field that `resultScreen` reads, so those two must
 * run in that order.
 */
package com.zenviria.sdk.self_service.status.printing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.segment.analytics.integrations.TrackPayload;
import com.zenviria.R;
import com.zenviria.sdk.common.analytics.PrinttAnalytics;
import com.zenviria.sdk.common.data.network.api.OrdersApi;
import com.zenviria.sdk.common.data.network.api.PaymentApi;
import com.zenviria.sdk.common.data.network.api.V2Api;
import com.zenviria.sdk.common.data.network.models.CancelOrderRequest;
import com.zenviria.sdk.common.data.network.models.OrderPaymentItemRequest;
import com.zenviria.sdk.common.domain.models.OrderDomain;
import com.zenviria.sdk.common.domain.models.OrderPriceDomain;
import com.zenviria.sdk.common.domain.models.OrderStatus;
import com.zenviria.sdk.common.domain.models.PrintOptionsDomain;
import com.zenviria.sdk.common.domain.models.ServiceType;
import com.zenviria.sdk.core.data.repository.OrdersRepository;
import com.zenviria.sdk.core.data.repository.PaymentRepository;
import com.zenviria.sdk.core.data.repository.SelfServiceRepositoryImpl;
import com.zenviria.sdk.core.presentation.livedata.NavigationCommand;
import com.zenviria.sdk.core.presentation.shared_vm.shared_viewmodels.SharedSelfServiceViewModel;
import com.zenviria.sdk.self_service.status.SelfServiceStatusViewModel;
import com.zenviria.sdk.self_service.status.model.OrderStatusUIModel;
import com.zenviria.sdk.self_service.status.model.Status;
import com.zenviria.testing.AppUnderTest;
import com.zenviria.testing.SignedInServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The printing screen's failure branch: a paid self-service order cancelled on the server before it
 * prints ends as failed (tracked as a failed order) and the status screen shows the failure (the
 * way to success runs through SelfServiceScreensTest).
 */
@RunWith(RobolectricTestRunner.class)
public class PrintingStatusTest {
    /**
     * This is a plain field rather than a rule, so `start` and `stop` start and stop the server
     * around each test.
     */
    private final SignedInServer backend = new SignedInServer();
    private SelfServiceRepositoryImpl selfService;
    private SelfServicePrintingViewModel printing;
    /**
     * This is the list returned by `AppUnderTest.recordSegmentEvents`; the test polls it for the
     * "Order Failed" event.
     */
    private List<TrackPayload> tracked;

    @Before
    public void start() throws Exception {
        backend.start();
        selfService = new SelfServiceRepositoryImpl(new OrdersRepository(backend.api(OrdersApi.class)));
        // The permission is granted on the Robolectric application before any view model is built,
        // so code that checks for INTERNET finds it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        // Recording begins before anything can be tracked; `stop` undoes it through
        // `restoreSegment` before the server stops.
        tracked = AppUnderTest.recordSegmentEvents(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() throws Exception {
        AppUnderTest.restoreSegment();
        backend.stop();
    }

    /** A self-service order placed and paid on the server; answers it as placed. */
    private OrderDomain paidOrder() throws Exception {
        // `upload` answers the document id as a string, and the order wants integers, so a
        // non-numeric id would throw `NumberFormatException` here.
        String documentId = backend.upload(2);
        OrderDomain draft = SignedInServer.await(c -> selfService.createOrder(new OrderDomain(null, ServiceType.SELF_SERVICE,
                OrderStatus.Draft.INSTANCE, true, "", "P101", Arrays.asList(Integer.parseInt(documentId)),
                new PrintOptionsDomain(), new OrderPriceDomain(), null, null, 0, null, null, null, null), c));
        // The draft is placed by clearing its draft flag and sending it back; the server's answer
        // carries the id that the payment needs.
        draft.setDraft(false);
        OrderDomain placed = SignedInServer.await(c -> selfService.updateOrder(draft, c));
        // The payment intent's answer is a secret, and marking that secret as succeeded on the
        // server is what makes the order paid.
        String secret = SignedInServer.await(c -> new PaymentRepository(backend.api(PaymentApi.class))
                .createPaymentIntent(new OrderPaymentItemRequest(placed.getId(), "printt_now"), c));
        backend.server.markPaymentIntentSucceeded(secret);
        return placed;
    }

    /** Follows the order on the printing screen until it moves on; answers the statuses shown, the last one last. */
    private List<Status> followPrinting(OrderDomain placed) throws Exception {
        // The order reaches the printing view model only through the shared view model.
        SharedSelfServiceViewModel shared = new SharedSelfServiceViewModel();
        shared.setOrder(placed);
        printing = new SelfServicePrintingViewModel(selfService, new PrinttAnalytics(RuntimeEnvironment.getApplication()));
        List<Status> shown = new ArrayList<>();
        // The observer is added before `attachSharedVM` and `init`, so the first status emitted is
        // also recorded in order.
        printing.getOrderPrintingUIModelData().observeForever(model -> shown.add(model.getStatus()));
        printing.attachSharedVM(shared);
        printing.init();
        // The test waits up to 3 s for the first status, then calls `resume`, then polls every 500
        // ms for up to 20 s until a navigation command appears.
        SignedInServer.runUntil(() -> !shown.isEmpty(), 3000, 10);
        printing.resume();
        SignedInServer.runUntil(() -> printing.getNavigationCommand().getValue() != null, 20000, 500);
        return shown;
    }

    /** The status screen's model for the order the printing screen hands it. */
    private OrderStatusUIModel resultScreen() {
        // The cast throws `ClassCastException` if the printing screen issued anything other than a
        // `To` command.
        NavigationCommand.To toStatus = (NavigationCommand.To) printing.getNavigationCommand().getValue();
        assertEquals(R.id.action_self_service_printing_to_status, toStatus.getDirections().getActionId());
        SelfServiceStatusViewModel status = new SelfServiceStatusViewModel(RuntimeEnvironment.getApplication());
        // A fresh status view model is given the same arguments the navigation would hand it, so
        // this checks what the status screen would show.
        status.setArguments(toStatus.getDirections().getArguments());
        status.init();
        return status.getOrderStatusUIModelData().getValue();
    }

    @Test
    public void anOrderCancelledBeforePrintingEndsAsFailedAndIsTracked() throws Exception {
        // This is set before the order exists, so it applies to the order placed next.
        backend.server.setOrderStatusStepMillis(60_000);
        OrderDomain placed = paidOrder();
        // The order is cancelled, with reason "cancelled", before the printing screen is opened,
        // so that screen meets an order that is already cancelled.
        SignedInServer.await(c -> backend.api(V2Api.class).cancelOrder(placed.getId(), new CancelOrderRequest("cancelled"), c));
        List<Status> shown = followPrinting(placed);

        assertEquals(Status.Failed.INSTANCE, shown.get(shown.size() - 1));
        assertEquals(OrderStatusUIModel.Failed.INSTANCE, resultScreen());
        // Tracking can arrive after the navigation, so the test polls for up to 5 s, every 10 ms,
        // instead of checking once.
        SignedInServer.runUntil(() -> tracked.stream().anyMatch(e -> "Order Failed".equals(e.event())), 5000, 10);
    }
}
