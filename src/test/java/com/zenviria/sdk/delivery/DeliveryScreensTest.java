/*
 * Drives the delivery flow through a real NavActivity under Robolectric, against a local signed-in
 * server that is started and signed in before each test and stopped afterwards. Shared helpers
 * move from one screen to the next in the order a user goes: options, checkout, address, card,
 * then place order. Each helper waits on a visible result before it returns, so later steps can
 * read the screen straight away. Payment fails unless a test sets a payer on the Stripe test hook.
 * stop clears that hook, so a payer set in one test does not reach the next.
 */
package com.zenviria.sdk.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.stripe.android.Stripe;

import com.zenviria.R;
import com.zenviria.presentation.home.NavActivity;
import com.google.gson.Gson;
import com.zenviria.sdk.common.data.network.ServiceGenerator;
import com.zenviria.sdk.common.data.network.api.OrdersApi;
import com.zenviria.sdk.common.domain.models.OrderDomain;
import com.zenviria.sdk.common.domain.models.OrderStatus;
import com.zenviria.sdk.common.domain.models.ServiceType;
import com.zenviria.sdk.common.domain.models.ServiceTypeDomain;
import com.zenviria.sdk.common.domain.models.ServiceTypeRequestDomain;
import com.zenviria.sdk.common.presenters.DocumentViewModel;
import com.zenviria.sdk.core.PrinttApi;
import com.zenviria.sdk.core.data.repository.OrdersRepository;
import com.zenviria.sdk.core.presentation.web.WebActivity;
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
import org.robolectric.shadows.ShadowDialog;

/**
 * The delivery flow's screens: options priced with the delivery service's table (binding's base
 * price included), checkout refusing to place the order without an address, the address screen
 * storing one that checkout then shows, a delivery method's fee, and paying: declined by the
 * billing stand-in, or paid and followed on the status screen to delivered, its tracking page and the receipt.
 */
@RunWith(RobolectricTestRunner.class)
public class DeliveryScreensTest {
    private final SignedInServer backend = new SignedInServer();

    /**
     * Clears the SDK once before the first test; stop does the same after each test, so every test
     * starts from the same cleared state.
     */
    @BeforeClass
    public static void freshSdk() throws Exception {
        AppUnderTest.forgetSdk();
    }

    @Before
    public void start() throws Exception {
        // The server has to run before the app signs in against it.
        backend.start();
        backend.signInApp(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() throws Exception {
        // Resets the payment hook. Without this, a payer set by the paid-order test would make a
        // later declined-payment test succeed.
        Stripe.setPayerForTests(null);
        backend.stop();
        AppUnderTest.forgetSdk();
    }

    private static String text(Activity activity, int id) {
        // Throws ClassCastException if the id is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Enters the card to pay with from the checkout screen's add payment. */
    private static void chooseCard(Activity activity) throws Exception {
        activity.findViewById(R.id.addPaymentMethod).performClick();
        AppScreens.enterCard(activity, "4242 4242 4242 4242");
        // The card screen returns to checkout, and checkout shows the card number once the card
        // has been taken. Waiting for that keeps placeOrder from running before a card is set.
        SignedInServer.runUntil(() -> ((TextView) activity.findViewById(R.id.cardNumberTv)).getText().length() > 0, 5000, 10);
    }

    /** From the catalogue's intent with two documents (2 and 3 pages) to the options screen, priced. */
    private NavActivity openOptions() throws Exception {
        ArrayList<DocumentViewModel> documents = new ArrayList<>();
        documents.add(backend.document(2));
        documents.add(backend.document(3));
        // Keeps the last DELIVERY entry in the service list. If there is none, null is passed on
        // to the intent.
        ServiceTypeDomain delivery = null;
        for (ServiceTypeDomain service : PrinttApi.getComponent().userRepository()
                .getServiceType(new ServiceTypeRequestDomain(5)).toBlocking().first()) {
            if (service.getServiceType() == ServiceType.DELIVERY) delivery = service;
        }
        Intent open = NavActivity.Companion.getIntent(RuntimeEnvironment.getApplication(),
                NavActivity.NavDestinantion.DELIVERY_OPTIONS, documents, delivery);
        NavActivity activity = Robolectric.buildActivity(NavActivity.class, open).setup().get();
        assertEquals(R.id.nav_delivery_options, AppScreens.destination(activity));
        // An empty subtotal means the prices have not arrived yet.
        SignedInServer.runUntil(() -> text(activity, R.id.subtotalPrice).length() > 0, 5000, 10);
        return activity;
    }

    private static void proceedToCheckout(Activity activity) throws Exception {
        activity.findViewById(R.id.proceedToCheckoutButton).performClick();
        SignedInServer.runUntil(() -> AppScreens.destination(activity) == R.id.nav_delivery_checkout, 5000, 10);
        // Waits for the destination first and then for the total, since checkout fills in its
        // price after it opens.
        SignedInServer.runUntil(() -> text(activity, R.id.totalPriceTv).length() > 0, 5000, 10);
    }

    /** On checkout: add, change, the address screen; saves an address and comes back to checkout. */
    private static void addAddress(Activity activity) throws Exception {
        activity.findViewById(R.id.addAddressClickFrame).performClick();
        SignedInServer.runUntil(() -> AppScreens.destination(activity) == R.id.nav_delivery_address, 3000, 10);
        ((EditText) activity.findViewById(R.id.firstNameEt)).setText("Ann");
        ((EditText) activity.findViewById(R.id.lastNameEt)).setText("Lee");
        ((EditText) activity.findViewById(R.id.addressLine1Et)).setText("12 Market Street");
        ((EditText) activity.findViewById(R.id.cityEt)).setText("Leeds");
        ((EditText) activity.findViewById(R.id.postCodeEt)).setText("LS1 6AB");
        ((EditText) activity.findViewById(R.id.phoneNumberEt)).setText("07700 900123");
        activity.findViewById(R.id.saveAddressButton).performClick();
        SignedInServer.runUntil(() -> AppScreens.destination(activity) == R.id.nav_delivery_checkout, 5000, 10);
        // A visible address on checkout shows that the address was stored and read back, not only
        // that the screen closed.
        SignedInServer.runUntil(() -> activity.findViewById(R.id.userAddressTv).getVisibility() == View.VISIBLE, 5000, 10);
    }

    /** Place order, then the confirmation sheet's place order. */
    private static void placeOrder(Activity activity) throws Exception {
        activity.findViewById(R.id.placeOrderButton).performClick();
        // Place order opens a confirmation dialog first. Its top button is the one that places the
        // order.
        SignedInServer.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 3000, 10);
        ShadowDialog.getLatestDialog().findViewById(R.id.topButton).performClick();
    }

    private OrderStatus statusOnServer() throws Exception {
        // Uses a separate repository to read the orders straight from the server, so the check
        // does not depend on what the screens hold.
        List<OrderDomain> orders = SignedInServer.await(c -> new OrdersRepository(
                ServiceGenerator.createService(OrdersApi.class, RuntimeEnvironment.getApplication(), new Gson())).getOrders(1000, 0, c));
        // Each test places at most one order, so exactly one order on the server is that test's
        // order.
        assertEquals(1, orders.size());
        return orders.get(0).getOrderStatus();
    }

    @Test
    public void optionsCheckoutAndAddress() throws Exception {
        NavActivity activity = openOptions();
        // Five black and white pages at 8p; comb binding's base price is the table's £2.00.
        assertEquals("£0.40", text(activity, R.id.subtotalPrice));
        View binding = activity.findViewById(R.id.bindingView);
        assertTrue(((TextView) binding.findViewById(R.id.descriptionTv)).getText().toString().contains("£2.00"));

        proceedToCheckout(activity);
        // No address has been added yet, so place order shows the empty-address view instead of
        // placing the order.
        activity.findViewById(R.id.placeOrderButton).performClick();
        SignedInServer.runUntil(() -> activity.findViewById(R.id.emptyDeliveryAddressView).getVisibility() == View.VISIBLE, 3000, 10);

        addAddress(activity);
        assertEquals("Ann Lee\n12 Market Street, LS1 6AB", text(activity, R.id.userAddressTv));
    }

    @Test
    public void anotherDeliveryMethodChangesTheFee() throws Exception {
        NavActivity activity = openOptions();
        proceedToCheckout(activity);
        // The table's standard post, £2.99, until first class (£4.99) is chosen.
        assertEquals("£2.99", text(activity, R.id.deliverFeePriceTv));
        RecyclerView methods = activity.findViewById(R.id.deliveryMethodsRv);
        View firstClass = null;
        // Only the rows the RecyclerView has laid out are its children. If no laid-out row starts
        // with "First class", firstClass stays null and the click below throws.
        for (int i = 0; i < methods.getChildCount(); i++) {
            View row = methods.getChildAt(i);
            if (((TextView) row.findViewById(R.id.deliveryTypeText)).getText().toString().startsWith("First class")) firstClass = row;
        }
        firstClass.performClick();
        SignedInServer.runUntil(() -> text(activity, R.id.deliverFeePriceTv).equals("£4.99"), 5000, 10);
    }

    @Test
    public void anUnpaidOrderShowsTheFailureAndStaysUnpaid() throws Exception {
        NavActivity activity = openOptions();
        proceedToCheckout(activity);
        addAddress(activity);
        chooseCard(activity);
        placeOrder(activity);
        // No payer is set in this test, so the payment is declined.
        SignedInServer.runUntil(() -> AppScreens.dialogTexts().contains("Your card was declined."), 5000, 10);
        assertEquals(R.id.nav_delivery_checkout, AppScreens.destination(activity));
        // The decline leaves the order on the server waiting for payment instead of moving it on.
        assertEquals(OrderStatus.WaitingForPayment.INSTANCE, statusOnServer());
    }

    @Test
    public void aPaidOrderIsFollowedToDeliveredAndItsReceipt() throws Exception {
        // The payer marks the payment intent as succeeded on the server, so the app's payment goes
        // through.
        Stripe.setPayerForTests(backend.server::markPaymentIntentSucceeded);
        // Sets how often the server moves the order to its next status, in milliseconds, so the
        // status screen sees each step.
        backend.server.setOrderStatusStepMillis(2000);
        NavActivity activity = openOptions();
        proceedToCheckout(activity);
        addAddress(activity);
        chooseCard(activity);
        // The total is read before placing the order so the receipt can be compared with what
        // checkout charged.
        String total = text(activity, R.id.totalPriceTv);
        placeOrder(activity);
        SignedInServer.runUntil(() -> AppScreens.destination(activity) == R.id.nav_delivery_order_status, 5000, 10);
        // The screen polls the order every 5 s of the app's clock while the server moves it on.
        SignedInServer.runUntil(() -> text(activity, R.id.statusTv).equals("On the way"), 20000, 1000);
        SignedInServer.runUntil(() -> text(activity, R.id.statusTv).equals("Delivered"), 20000, 1000);
        assertEquals(OrderStatus.Delivered.INSTANCE, statusOnServer());
        activity.findViewById(R.id.trackButton).performClick();
        Intent tracking = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), tracking.getComponent().getClassName());
        // The tracking address ends with the order id shown on screen minus its first character.
        // For example, a shown id of "#42" would need ".../tracking/42".
        assertTrue(tracking.getStringExtra(WebActivity.UrlIntentExtraName).endsWith("/tracking/" + text(activity, R.id.orderIdTv).substring(1)));

        activity.findViewById(R.id.viewReceiptButton).performClick();
        SignedInServer.runUntil(() -> AppScreens.destination(activity) == R.id.nav_order_receipt, 3000, 10);
        // The receipt's total must equal the checkout total recorded before payment.
        assertEquals(total, text(activity, R.id.totalPriceTv));
    }
}
