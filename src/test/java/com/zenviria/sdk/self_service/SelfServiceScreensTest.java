/*
 * Runs the self-service flow through a real NavActivity under Robolectric, against a local
 * signed-in server, with the device placed at the point the printers are near. A custom
 * application grants permissions and starts recording Segment events before the app starts, so the
 * tests can check what was tracked. The shared toCheckout helper goes from the map, through the
 * code reader and options, to checkout with a card entered. Each test then pays: declined by
 * default, or succeeding when a payer is set on the Stripe test hook. stop clears that hook and
 * the Segment recording after each test.
 */
package com.zenviria.sdk.self_service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.zenviria.PrinttApplication;
import com.zenviria.R;
import com.zenviria.presentation.camera.BarcodeReaderActivity;
import com.zenviria.presentation.home.NavActivity;
import com.zenviria.sdk.common.presenters.DocumentViewModel;
import com.segment.analytics.integrations.TrackPayload;
import com.stripe.android.Stripe;
import com.zenviria.sdk.common.data.network.api.OrdersApi;
import com.zenviria.sdk.common.domain.models.OrderDomain;
import com.zenviria.sdk.common.domain.models.OrderStatus;
import com.zenviria.sdk.core.data.repository.OrdersRepository;
import com.zenviria.sdk.core.data.repository.SelfServiceRepositoryImpl;
import com.zenviria.sdk.core.presentation.shared_vm.shared_viewmodels.SharedSelfServiceViewModel;
import com.zenviria.testing.AppScreens;
import com.zenviria.testing.AppUnderTest;
import com.zenviria.testing.SignedInServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The self-service flow's screens as a user meets them: the printers map opens from the
 * catalogue's intent, the printer's code opens the options screen with the server's price,
 * checkout shows the order and takes a card; a declined payment shows its message, is tracked and
 * leaves the order unpaid, a paid one is followed through printing to its result and receipt.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfServiceScreensTest.DeviceApp.class)
public class SelfServiceScreensTest {
    private final SignedInServer backend = new SignedInServer();
    /** The events the app tracks through Segment. */
    private static List<TrackPayload> tracked;

    /** The app as installed: the manifest's permissions granted before it starts. */
    public static class DeviceApp extends PrinttApplication {
        @Override
        public void onCreate() {
            shadowOf(this).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_FINE_LOCATION);
            try {
                // Recording starts before super.onCreate, so events sent while the app starts are
                // captured too. The checked exception is rethrown unchecked because onCreate
                // cannot throw it.
                tracked = AppUnderTest.recordSegmentEvents(this);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            super.onCreate();
        }
    }

    @BeforeClass
    public static void freshSdk() throws Exception {
        AppUnderTest.forgetSdk();
    }

    @Before
    public void start() throws Exception {
        backend.start();
        Application app = RuntimeEnvironment.getApplication();
        backend.signInApp(app);
        // The same point the map test uses, so the server's printers are near the device.
        AppScreens.standAt(51.5240, -0.1335);
    }

    @After
    public void stop() throws Exception {
        Stripe.setPayerForTests(null);
        // Undoes the Segment recording set up in DeviceApp.
        AppUnderTest.restoreSegment();
        backend.stop();
        AppUnderTest.forgetSdk();
    }

    /** Map → printer code → options (the server's price) → checkout, as a user goes; answers the screen. */
    private NavActivity toCheckout() throws Exception {
        ArrayList<DocumentViewModel> documents = new ArrayList<>();
        documents.add(backend.document(2));
        documents.add(backend.document(3));
        Intent open = NavActivity.Companion.getIntent(RuntimeEnvironment.getApplication(),
                NavActivity.NavDestinantion.SELF_SERVICE_MAP, documents);
        NavActivity activity = Robolectric.buildActivity(NavActivity.class, open).setup().get();
        assertEquals(R.id.nav_self_service_map, AppScreens.destination(activity));

        // Once the printers around have loaded, the action button starts the code reader.
        SignedInServer.runUntil(() -> {
            // The button starts the code reader only once the printers have loaded, so it is
            // clicked again on each check until a started activity shows up.
            activity.findViewById(R.id.actionButton).performClick();
            return shadowOf(activity).peekNextStartedActivityForResult() != null;
        }, 5000, 100);
        // Takes the reader's intent off the queue and then builds the reader from it.
        Intent read = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(BarcodeReaderActivity.class.getName(), read.getComponent().getClassName());
        BarcodeReaderActivity reader = Robolectric.buildActivity(BarcodeReaderActivity.class, read).setup().get();
        // "P101" is the code of printer 101, one of the printers around the device.
        AppScreens.type(reader, R.id.barcodeCodeInput, "P101");
        reader.findViewById(R.id.barcodeUseCodeButton).performClick();
        // Robolectric does not pass a result between activities on its own, so the reader's result
        // code and intent are handed to the nav activity here.
        shadowOf(activity).receiveResult(read, shadowOf(reader).getResultCode(), shadowOf(reader).getResultIntent());
        SignedInServer.runUntil(() -> AppScreens.destination(activity) == R.id.nav_self_service_options, 5000, 10);
        SignedInServer.runUntil(() -> ((TextView) activity.findViewById(R.id.totalPrice)).getText().length() > 0, 5000, 10);
        // The server's price for the two documents, 5 pages in all.
        assertEquals("£0.50", ((TextView) activity.findViewById(R.id.totalPrice)).getText().toString());

        activity.findViewById(R.id.proceedToCheckoutButton).performClick();
        SignedInServer.runUntil(() -> AppScreens.destination(activity) == R.id.nav_self_service_checkout, 5000, 10);
        // Runs the main-thread work that is still pending, so checkout has filled in its total
        // before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("£0.50", ((TextView) activity.findViewById(R.id.totalPriceTv)).getText().toString());
        // Print now stays disabled until a payment card is chosen.
        assertFalse(activity.findViewById(R.id.printtNowButton).isEnabled());

        // A card entered on the card screen shows and enables Print now.
        activity.findViewById(R.id.addPaymentMethod).performClick();
        AppScreens.enterCard(activity, "4000 0566 5566 1234");
        SignedInServer.runUntil(() -> activity.findViewById(R.id.printtNowButton).isEnabled(), 5000, 10);
        // Only the card's last four digits are shown.
        assertTrue(((TextView) activity.findViewById(R.id.cardNumberTv)).getText().toString().endsWith(" 1234"));
        return activity;
    }

    @Test
    public void aDeclinedPaymentShowsTheFailureTracksItAndLeavesTheOrderUnpaid() throws Exception {
        NavActivity activity = toCheckout();
        activity.findViewById(R.id.printtNowButton).performClick();
        SignedInServer.runUntil(() -> AppScreens.dialogTexts().contains("Your card was declined."), 5000, 10);
        // The tracking event can arrive after the dialog, so the test waits for it separately.
        SignedInServer.runUntil(() -> tracked.stream().anyMatch(e -> "Payment Failed".equals(e.event())), 5000, 10);

        TrackPayload failed = tracked.stream().filter(e -> "Payment Failed".equals(e.event())).findFirst().get();
        // The event carries the same message the dialog shows.
        assertEquals("Your card was declined.", failed.properties().getString("error_message"));
        assertEquals(R.id.nav_self_service_checkout, AppScreens.destination(activity));
        // The order is read from the shared view model scoped to the self-service navigation
        // graph, which is where the flow's screens keep the current order.
        long orderId = new ViewModelProvider(Navigation.findNavController(activity, R.id.nav_host_fragment)
                .getViewModelStoreOwner(R.id.self_service_graph)).get(SharedSelfServiceViewModel.class).getOrder().getId();
        OrderDomain onServer = SignedInServer.await(c ->
                new SelfServiceRepositoryImpl(new OrdersRepository(backend.api(OrdersApi.class))).getOrder(orderId, c));
        // The decline leaves the order on the server waiting for payment.
        assertEquals(OrderStatus.WaitingForPayment.INSTANCE, onServer.getOrderStatus());
    }

    @Test
    public void aPaidOrderPrintsToSuccessShowsTheReceiptAndFinishes() throws Exception {
        // A payer that marks the payment intent as succeeded, so this payment goes through.
        Stripe.setPayerForTests(backend.server::markPaymentIntentSucceeded);
        NavActivity activity = toCheckout();
        activity.findViewById(R.id.printtNowButton).performClick();
        SignedInServer.runUntil(() -> AppScreens.destination(activity) == R.id.nav_self_service_printing, 5000, 10);
        // Polls every 500 for up to 30000 while the order goes through printing to its result.
        SignedInServer.runUntil(() -> AppScreens.destination(activity) == R.id.nav_self_service_status, 30000, 500);
        assertTrue(AppScreens.visibleTexts(activity).contains("All done!"));

        activity.findViewById(R.id.viewReceiptButton).performClick();
        SignedInServer.runUntil(() -> AppScreens.destination(activity) == R.id.nav_order_receipt, 5000, 10);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("£0.50", ((TextView) activity.findViewById(R.id.totalPriceTv)).getText().toString());

        // Back on the result, Done first asks for a rating, then closes the flow as a finished order.
        activity.onBackPressed();
        SignedInServer.runUntil(() -> AppScreens.destination(activity) == R.id.nav_self_service_status, 5000, 10);
        activity.findViewById(R.id.doneButton).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The first Done shows the rate-us dialog instead of closing the flow.
        assertTrue(AppScreens.dialogTexts().contains(activity.getString(R.string.rate_us)));
        activity.findViewById(R.id.doneButton).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The second Done finishes the activity with RESULT_OK and the order-finished flag set in
        // its result.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra(NavActivity.ORDER_FINISHED_KEY, false));
    }
}
