/*
 * Drives a self-service checkout against a local SignedInServer. Setup stores a bearer token and
 * the user flag the way a restarted signed-in app would, then creates a draft order on the server.
 * It wires the shared checkout state, PaymentViewModel and SelfServiceCheckoutViewModel, and hosts
 * a fragment whose PaymentHolder opens card selection. Setup finishes only after a card is entered
 * and the payment view model reports it is ready to pay. The test installs a payer hook that marks
 * the server's payment intent succeeded, places the order, and expects a succeeded status,
 * navigation to printing and an order that no longer waits for payment.
 */
package com.zenviria.sdk.core.payment.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.stripe.android.CustomerSession;
import com.stripe.android.Stripe;
import com.stripe.android.model.StripeIntent;
import com.zenviria.R;
import com.zenviria.sdk.common.analytics.PrinttAnalytics;
import com.zenviria.sdk.common.data.network.api.OrdersApi;
import com.zenviria.sdk.common.data.network.api.PaymentApi;
import com.zenviria.sdk.common.domain.models.OrderDomain;
import com.zenviria.sdk.common.domain.models.OrderPriceDomain;
import com.zenviria.sdk.common.domain.models.OrderStatus;
import com.zenviria.sdk.common.domain.models.PrintOptionsDomain;
import com.zenviria.sdk.common.domain.models.ServiceType;
import com.zenviria.sdk.common.presenters.DocumentViewModel;
import com.zenviria.sdk.core.data.repository.OrdersRepository;
import com.zenviria.sdk.core.data.repository.PaymentRepository;
import com.zenviria.sdk.core.data.repository.SelfServiceRepositoryImpl;
import com.zenviria.sdk.core.di.modules.InfrastructureModule_ProvideStripeFactory;
import com.zenviria.sdk.core.presentation.livedata.NavigationCommand;
import com.zenviria.sdk.core.presentation.shared_vm.shared_viewmodels.SharedSelfServiceViewModel;
import com.zenviria.sdk.self_service.checkout.SelfServiceCheckoutViewModel;
import com.zenviria.sdk.utils.SharedPrefsUtil;
import com.zenviria.testing.AppScreens;
import com.zenviria.testing.SignedInServer;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Paying a self-service order at checkout for a user still signed in from an earlier run: the card
 * is chosen through PaymentHolder's session, the place-order button's pay runs through
 * PaymentViewModel, the server's payment intent and the billing stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutPaymentTest {
    /**
     * Each test instance gets its own server, started in start and stopped in stop.
     */
    private final SignedInServer backend = new SignedInServer();
    private SelfServiceRepositoryImpl selfService;
    private PaymentViewModel payment;
    private SelfServiceCheckoutViewModel checkout;
    private OrderDomain draft;

    /** Joins the payment layer as the checkout fragments do. */
    public static class CheckoutHost extends Fragment {
        /**
         * The test must set this before the fragment is added, because onViewCreated calls init on
         * it.
         */
        PaymentHolder holder;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            return new FrameLayout(requireContext());
        }

        @Override
        public void onViewCreated(View view, Bundle state) {
            holder.init(this);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Activity results go to the holder after the base class has handled them.
            holder.handlePaymentActivityResult(requestCode, resultCode, data);
        }
    }

    @Before
    public void start() throws Exception {
        backend.start();
        android.app.Application app = RuntimeEnvironment.getApplication();
        // A restart of the app for a user signed in before: token and flag stored, no customer session.
        System.setProperty("zenviria.server", "http://127.0.0.1:" + backend.server.getPort());
        SharedPrefsUtil.saveString(app, SharedPrefsUtil.BEARER_ACCESS_TOKEN, backend.token());
        SharedPrefsUtil.saveBoolean(app, SharedPrefsUtil.USER_EXIST, true);
        // Any CustomerSession left over from an earlier test is ended before onCreate, so the app
        // starts without one.
        CustomerSession.endCustomerSession();
        // onCreate runs after the server property and both preferences are written, so start-up
        // code sees them.
        app.onCreate();

        selfService = new SelfServiceRepositoryImpl(new OrdersRepository(backend.api(OrdersApi.class)));
        String documentId = backend.upload(2);
        // createOrder answers through a callback, and SignedInServer.await blocks until it does.
        // The uploaded document's id string is parsed to an int for the order. The returned draft
        // carries the server id that statusOnServer reads back.
        draft = SignedInServer.await(c -> selfService.createOrder(new OrderDomain(null, ServiceType.SELF_SERVICE,
                OrderStatus.Draft.INSTANCE, true, "", "P101", Arrays.asList(Integer.parseInt(documentId)),
                new PrintOptionsDomain(), new OrderPriceDomain(), null, null, 0, null, null, null, null), c));
        DocumentViewModel document = new DocumentViewModel(documentId);
        document.setNumberOfPages(2);
        SharedSelfServiceViewModel shared = new SharedSelfServiceViewModel();
        shared.setOrder(draft);
        shared.setSelectedDocuments(Collections.singletonList(document));

        PrinttAnalytics analytics = new PrinttAnalytics(app);
        payment = new PaymentViewModel(new PaymentRepository(backend.api(PaymentApi.class)),
                InfrastructureModule_ProvideStripeFactory.proxyProvideStripe(app), analytics);
        checkout = new SelfServiceCheckoutViewModel(selfService, app, analytics);
        CheckoutHost host = new CheckoutHost();
        host.holder = new PaymentHolder(payment);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
        checkout.attachSharedVM(shared);
        checkout.setPaymentService(payment);
        checkout.init();

        // The session finds the customer's key, then the chosen card makes the order payable.
        host.holder.presentPaymentMethodSelection();
        AppScreens.enterCard(activity, "4000 0566 5566 1234");
        // Waits until isReadyToPay holds true before the selected card is read and cast to the
        // Card case.
        SignedInServer.runUntil(() -> Boolean.TRUE.equals(payment.isReadyToPay().getValue()), 5000, 10);
        SelectedPaymentMethod.Card card = (SelectedPaymentMethod.Card) payment.getSelectedPaymentMethod().getValue();
        assertEquals("1234", card.getPaymentMethod().getCard().getLast4());
    }

    @After
    public void stop() {
        // The payer hook is cleared so that a later test does not call this test's server. The
        // server property is removed before the server stops.
        Stripe.setPayerForTests(null);
        System.clearProperty("zenviria.server");
        backend.stop();
    }

    private OrderStatus statusOnServer() throws Exception {
        // Fetches the order again from the server by the draft's id, so the assertion sees server
        // state rather than view model state.
        return SignedInServer.<OrderDomain>await(c -> selfService.getOrder(draft.getId(), c)).getOrderStatus();
    }

    @Test
    public void aPaidOrderGoesOnToPrinting() throws Exception {
        // Set before placeOrder, so the payment step calls markPaymentIntentSucceeded on this
        // server.
        Stripe.setPayerForTests(backend.server::markPaymentIntentSucceeded);
        checkout.placeOrder();
        // The navigation command being set is the signal that checkout has finished, so the wait
        // ends there.
        SignedInServer.runUntil(() -> checkout.getNavigationCommand().getValue() != null, 5000, 10);

        assertEquals(StripeIntent.Status.Succeeded, payment.getPaymentStatus().getValue());
        NavigationCommand.To toPrinting = (NavigationCommand.To) checkout.getNavigationCommand().getValue();
        assertEquals(R.id.action_self_service_checkout_to_printing, toPrinting.getDirections().getActionId());
        // Checks only that the status has moved past WaitingForPayment, not which status it now
        // has.
        assertNotEquals(OrderStatus.WaitingForPayment.INSTANCE, statusOnServer());
    }
}
