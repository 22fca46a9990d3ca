/*
 * Walks the click and collect flow through NavActivity's destinations under Robolectric, against a
 * SignedInServer started and signed in before each test. The user's position is fixed with
 * AppScreens.standAt. Helpers build on one another: openShopMap uploads two documents and reaches
 * the map, toCheckout taps a shop pin and goes on through options to checkout, and chooseCard and
 * placeOrder pay. Payment results come from a Stripe payer set per test, and the server's order
 * status step controls how fast a paid order advances. Each test clears the payer and resets the
 * SDK afterwards.
 */
package com.zenviria.sdk.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;


import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.stripe.android.Stripe;
import com.zenviria.PrinttApplication;
import com.zenviria.R;
import com.zenviria.presentation.home.NavActivity;
import com.zenviria.sdk.common.data.network.api.V2Api;
import com.zenviria.sdk.common.data.network.models.ActivateVoucherRequest;
import com.zenviria.sdk.common.domain.models.CheckoutPrice;
import com.zenviria.sdk.common.domain.models.CollectOrder;
import com.zenviria.sdk.common.domain.models.CollectOrderStatus;
import com.zenviria.sdk.common.domain.models.PrintOptionsDomain;
import com.zenviria.sdk.common.domain.models.ServiceType;
import com.zenviria.sdk.common.domain.models.ServiceTypeDomain;
import com.zenviria.sdk.common.domain.models.ServiceTypeRequestDomain;
import com.zenviria.sdk.common.presenters.DocumentViewModel;
import com.zenviria.sdk.core.PrinttApi;
import com.zenviria.sdk.core.data.repository.CollectRepositoryImpl;
import com.zenviria.sdk.utils.TextUtils;
import com.zenviria.testing.AppScreens;
import com.zenviria.testing.AppUnderTest;
import com.zenviria.testing.SignedInServer;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The click and collect flow's screens as a user meets them: details, the shop map around the
 * user (or, far from any shop, around a place typed in its search), the chosen shop's options, checkout with the server's price, and paying: declined by the
 * billing stand-in, or paid and followed on the status screen: to ready to collect and the
 * receipt, or cancelled while still processing, and done closing the flow.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CollectScreensTest.DeviceApp.class)
public class CollectScreensTest {
    /**
     * Positions of the two shop pins the tests tap. They are used to find each pin's point on
     * screen.
     */
    private static final LatLng EUSTON_COPY_CENTRE = new LatLng(51.527, -0.133);
    private static final LatLng NORTHERN_QUARTER_PRINTS = new LatLng(53.4839, -2.236);
    /**
     * One server per test instance, started in start and stopped in stop.
     */
    private final SignedInServer backend = new SignedInServer();
    /**
     * Filled by openShopMap with the uploaded documents, which are later reused for the
     * independent price quote.
     */
    private final ArrayList<DocumentViewModel> documents = new ArrayList<>();

    /** The app as installed: the manifest's permissions granted before it starts. */
    public static class DeviceApp extends PrinttApplication {
        @Override
        public void onCreate() {
            // Permissions are granted before super.onCreate, so anything the application does at
            // startup already sees location and network allowed.
            shadowOf(this).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_FINE_LOCATION);
            super.onCreate();
        }
    }

    @BeforeClass
    public static void freshSdk() throws Exception {
        // Clears SDK state left by earlier test classes before this one's first sign-in.
        AppUnderTest.forgetSdk();
    }

    @Before
    public void start() throws Exception {
        // The server starts before signInApp, so the app is signed in against a running backend.
        backend.start();
        Application app = RuntimeEnvironment.getApplication();
        backend.signInApp(app);
        // The user stands by Euston station, between the two London shops.
        AppScreens.standAt(51.5245, -0.1320);
    }

    @After
    public void stop() throws Exception {
        // Clears the test payer so a payer set by one test does not apply to the next.
        Stripe.setPayerForTests(null);
        backend.stop();
        AppUnderTest.forgetSdk();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the pin at the place on the shop map, as a finger would. */
    private static void tapPin(Activity activity, LatLng place) {
        // The map view sits somewhere inside the container, so it is found by type.
        MapView mapView = find(activity.findViewById(R.id.printtMapView), MapView.class);
        PointF[] at = new PointF[1];
        // The callback runs on the main looper. Idling it is what fills at[0] before it is read.
        mapView.getMapAsync(map -> at[0] = map.getProjection().toScreenLocation(place));
        shadowOf(Looper.getMainLooper()).idle();
        // The pin's dot sits just above its point.
        float x = at[0].x, y = at[0].y - 8 * activity.getResources().getDisplayMetrics().density;
        // The touches go to the map view's last child, where the pins are drawn.
        View pins = mapView.getChildAt(mapView.getChildCount() - 1);
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the same spot make a tap.
        pins.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        pins.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Depth-first search that returns the first view of the type, the view itself included, or
     * null if none is found.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Enters the card to pay with from the checkout screen's add payment. */
    private static void chooseCard(Activity activity) throws Exception {
        activity.findViewById(R.id.addPaymentMethod).performClick();
        AppScreens.enterCard(activity, "4242 4242 4242 4242");
        // Polls every 10 ms, for up to 5000 ms, until the entered card enables place order.
        SignedInServer.runUntil(() -> activity.findViewById(R.id.placeOrderButton).isEnabled(), 5000, 10);
    }

    /** From the catalogue's intent with two documents (2 and 3 pages): details, then the shop map. */
    private NavActivity openShopMap() throws Exception {
        // Two documents, with 2 and 3 pages, for 5 pages in all.
        documents.add(backend.document(2));
        documents.add(backend.document(3));
        ServiceTypeDomain collect = null;
        // The last CLICK_AND_COLLECT service found is used. If the server lists none, collect
        // stays null.
        for (ServiceTypeDomain service : PrinttApi.getComponent().userRepository()
                .getServiceType(new ServiceTypeRequestDomain(5)).toBlocking().first()) {
            if (service.getServiceType() == ServiceType.CLICK_AND_COLLECT) collect = service;
        }
        Intent open = NavActivity.Companion.getIntent(RuntimeEnvironment.getApplication(),
                NavActivity.NavDestinantion.CLICK_AND_COLLECT_DETAILS, documents, collect);
        NavActivity activity = Robolectric.buildActivity(NavActivity.class, open).setup().get();
        assertEquals(R.id.nav_collect_details, AppScreens.destination(activity));
        assertTrue(text(activity, R.id.fromPriceTv).startsWith("From £"));

        activity.findViewById(R.id.getStartedButton).performClick();
        SignedInServer.runUntil(() -> AppScreens.destination(activity) == R.id.nav_collect_map, 3000, 10);
        return activity;
    }

    /** From the shop map: the Euston shop's pin and "select store", its options, and on to checkout. */
    private NavActivity toCheckout() throws Exception {
        NavActivity activity = openShopMap();
        // The tap is repeated every 100 ms until the shop's name shows. A tap made before the pins
        // are drawn finds nothing.
        SignedInServer.runUntil(() -> {
            tapPin(activity, EUSTON_COPY_CENTRE);
            return AppScreens.visibleTexts(activity).contains("Euston Copy Centre");
        }, 5000, 100);
        // The shop's sheet comes up; the user reads it once it has settled.
        SignedInServer.runUntil(() -> BottomSheetBehavior.from(activity.findViewById(R.id.printerInfoView)).getState()
                == BottomSheetBehavior.STATE_COLLAPSED, 3000, 100);
        activity.findViewById(R.id.actionButton).performClick();
        SignedInServer.runUntil(() -> AppScreens.destination(activity) == R.id.nav_collect_options, 3000, 10);
        // The Euston shop's own black and white price, 8p a page (the service's table says 9p).
        SignedInServer.runUntil(() -> text(activity, R.id.subtotalPrice).length() > 0, 5000, 10);
        // 5 pages at 8p a page gives £0.40.
        assertEquals("£0.40", text(activity, R.id.subtotalPrice));

        activity.findViewById(R.id.proceedToCheckoutButton).performClick();
        SignedInServer.runUntil(() -> AppScreens.destination(activity) == R.id.nav_collect_checkout, 3000, 10);
        SignedInServer.runUntil(() -> text(activity, R.id.totalPriceTv).length() > 0, 5000, 10);
        assertEquals("Euston Copy Centre", text(activity, R.id.locationNameTv));
        return activity;
    }

    /** Place order, then the confirmation sheet's place order. */
    private static void placeOrder(Activity activity) throws Exception {
        activity.findViewById(R.id.placeOrderButton).performClick();
        SignedInServer.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 3000, 10);
        // The confirmation sheet's top button is its place order.
        ShadowDialog.getLatestDialog().findViewById(R.id.topButton).performClick();
    }

    private CollectOrderStatus statusOnServer(long orderId) throws Exception {
        CollectRepositoryImpl collect = new CollectRepositoryImpl(backend.api(V2Api.class));
        // await runs the suspending getOrder and returns its order, whose status the server
        // reports.
        return SignedInServer.<CollectOrder>await(c -> collect.getOrder(orderId, c)).getStatus();
    }

    /** The status view's title, or "" while the status screen has not drawn it yet. */
    private static String orderStatusTitle(Activity activity) {
        View container = activity.findViewById(R.id.orderStatusContainer);
        // Either view may be absent before the status screen draws, which gives "".
        TextView title = container == null ? null : container.findViewById(R.id.titleTv);
        return title == null ? "" : title.getText().toString();
    }

    @Test
    public void detailsMapOptionsCheckoutWithTheVoucherAndADeclinedPayment() throws Exception {
        // The voucher is activated before checkout so the checkout shows its 10% line.
        backend.api(V2Api.class).activateVoucher(new ActivateVoucherRequest("WELCOME10")).toBlocking().first();
        NavActivity activity = toCheckout();

        CollectRepositoryImpl collect = new CollectRepositoryImpl(backend.api(V2Api.class));
        // Fetches the price separately, with default print options, the same documents and
        // location 104. The screen must show the same subtotal and total, formatted the way the
        // app formats prices.
        CheckoutPrice quote = SignedInServer.await(c -> collect.getCheckoutPrice(new PrintOptionsDomain(), documents, 104L, c));
        assertEquals(TextUtils.getPriceFormated(quote.getSubtotal(), true), text(activity, R.id.subtotalPriceTv));
        assertEquals(TextUtils.getPriceFormated(quote.getTotal(), true), text(activity, R.id.totalPriceTv));
        assertTrue(AppScreens.visibleTexts(activity).contains("10% off your order"));

        chooseCard(activity);
        placeOrder(activity);
        // The payment is declined because no payer is set in this test. The flow stays on
        // checkout.
        SignedInServer.runUntil(() -> AppScreens.dialogTexts().contains("Your card was declined."), 5000, 10);
        assertEquals(R.id.nav_collect_checkout, AppScreens.destination(activity));
    }

    @Test
    public void farFromAnyShopAPlaceTypedAsCoordinatesShowsTheShopsThere() throws Exception {
        // Aberdeen: no shop is near, so the map says it is not available here yet.
        AppScreens.standAt(57.1497, -2.0943);
        NavActivity activity = openShopMap();
        TextView anotherLocation = activity.findViewById(R.id.topButton);
        SignedInServer.runUntil(() -> anotherLocation.isShown()
                && "Enter another location".equals(anotherLocation.getText().toString()), 5000, 10);
        anotherLocation.performClick();
        EditText search = find(activity.findViewById(R.id.placeSearchContainer), EditText.class);
        SignedInServer.runUntil(search::isShown, 3000, 10);
        // The search takes "latitude, longitude", here the Northern Quarter shop's position.
        search.setText("53.4839, -2.236");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        SignedInServer.runUntil(() -> {
            tapPin(activity, NORTHERN_QUARTER_PRINTS);
            return AppScreens.visibleTexts(activity).contains("Northern Quarter Prints");
        }, 5000, 100);
        // Once the shop is shown, the "not available here" sheet is hidden.
        assertEquals(BottomSheetBehavior.STATE_HIDDEN,
                BottomSheetBehavior.from(activity.findViewById(R.id.bottomDialogView)).getState());
    }

    @Test
    public void changingTheAddressGoesBackToTheShopMap() throws Exception {
        NavActivity activity = toCheckout();
        activity.findViewById(R.id.changeAddressTv).performClick();
        SignedInServer.runUntil(() -> AppScreens.destination(activity) == R.id.nav_collect_map, 3000, 10);
    }

    @Test
    public void aPaidOrderIsFollowedToReadyToCollectAndItsReceipt() throws Exception {
        // The payer marks the payment intent as succeeded on the server, so the order is placed as
        // paid.
        Stripe.setPayerForTests(backend.server::markPaymentIntentSucceeded);
        // The server moves the order on to its next status every 1000 ms.
        backend.server.setOrderStatusStepMillis(1000);
        NavActivity activity = toCheckout();
        String total = text(activity, R.id.totalPriceTv);
        chooseCard(activity);
        placeOrder(activity);
        SignedInServer.runUntil(() -> AppScreens.destination(activity) == R.id.nav_collect_order_status, 5000, 10);
        // The screen asks for the order once a minute of the app's clock while the server moves it on.
        SignedInServer.runUntil(() -> orderStatusTitle(activity).equals("Printing your order"), 20000, 20000);
        // Once printing, the order can no longer be cancelled.
        assertEquals("View receipt", text(activity, R.id.leftBtn));
        // Both waits poll the title until the server has moved the order to the next status.
        SignedInServer.runUntil(() -> orderStatusTitle(activity).equals("Ready to collect"), 20000, 20000);

        activity.findViewById(R.id.leftBtn).performClick();
        SignedInServer.runUntil(() -> AppScreens.destination(activity) == R.id.nav_order_receipt, 3000, 10);
        // The receipt's total must equal the checkout total read before paying.
        assertEquals(total, text(activity, R.id.totalPriceTv));
    }

    @Test
    public void cancellingWhileProcessingShowsItCancelled() throws Exception {
        Stripe.setPayerForTests(backend.server::markPaymentIntentSucceeded);
        // A step of 600000 ms keeps the order at "Order accepted" long enough to cancel it.
        backend.server.setOrderStatusStepMillis(600_000);
        NavActivity activity = toCheckout();
        chooseCard(activity);
        placeOrder(activity);
        SignedInServer.runUntil(() -> AppScreens.destination(activity) == R.id.nav_collect_order_status, 5000, 10);
        SignedInServer.runUntil(() -> orderStatusTitle(activity).equals("Order accepted"), 5000, 10);
        // The id as displayed. Its first character is dropped below before it is parsed as a
        // number.
        String id = ((TextView) activity.findViewById(R.id.orderStatusContainer).findViewById(R.id.orderIdTv)).getText().toString();

        assertEquals("Cancel order", text(activity, R.id.leftBtn));
        activity.findViewById(R.id.leftBtn).performClick();
        SignedInServer.runUntil(() -> orderStatusTitle(activity).equals("Order " + id + " cancelled"), 5000, 10);
        // The server itself must record the order as cancelled, not just the screen.
        assertEquals(CollectOrderStatus.Canceled.INSTANCE, statusOnServer(Long.parseLong(id.substring(1))));

        // Done closes the flow and tells the catalogue the order is finished.
        activity.findViewById(R.id.rightBtn).performClick();
        SignedInServer.runUntil(activity::isFinishing, 3000, 10);
        // The result intent's ORDER_FINISHED_KEY tells the caller the order is finished.
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra(NavActivity.ORDER_FINISHED_KEY, false));
    }
}
