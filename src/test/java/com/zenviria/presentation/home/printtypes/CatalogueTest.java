/*
 * Each test first calls openCatalogue, which fills the three fields: Home signed in with uploaded
 * documents, the intent Home recorded for the catalogue, and the catalogue activity built from
 * that intent. Activities are never started for real: each flow is built with Robolectric from the
 * intent its starter recorded, and finished results are handed back by hand with receiveResult.
 * Taps are followed by idling the main looper, so posted fragment and navigation work has run
 * before views are read. The server runs once for the class, and the SDK is forgotten after every
 * test.
 */
package com.zenviria.presentation.home.printtypes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.zenviria.R;
import com.zenviria.presentation.home.HomeActivity;
import com.zenviria.presentation.home.NavActivity;
import com.zenviria.sdk.common.domain.models.OrderDomain;
import com.zenviria.sdk.common.domain.models.OrderPriceDomain;
import com.zenviria.sdk.common.domain.models.OrderStatus;
import com.zenviria.sdk.common.domain.models.PrintOptionsDomain;
import com.zenviria.sdk.common.domain.models.ServiceType;
import com.zenviria.sdk.delivery.status.DeliveryStatusFragmentArgs;
import com.zenviria.sdk.common.presenters.DocumentViewModel;
import com.zenviria.testing.AppScreens;
import com.zenviria.testing.AppUnderTest;
import com.zenviria.testing.SignedInServer;

import io.intercom.android.sdk.MessengerUnavailableActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * The print services catalogue as Home opens it for two selected documents of 2 and 3 pages: the
 * three services in catalogue order with the server's prices for 5 pages and their labels, the
 * info screens with their prices, Get started into each flow's first screen, and the hand-back
 * of a finished order (catalogue closed, result to Home).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class CatalogueTest {
    /**
     * Set by openCatalogue; it starts the catalogue and finally receives the finished order's
     * result.
     */
    private HomeActivity home;
    /**
     * Kept so the catalogue's result can be delivered to Home against the same intent Home started
     * it with.
     */
    private Intent catalogueIntent;
    /**
     * Built from catalogueIntent, because Robolectric only records the activity Home starts and
     * does not create it.
     */
    private PrintTypesActivity catalogue;

    @BeforeClass
    public static void startServer() throws Exception {
        AppUnderTest.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppUnderTest.stopServer();
    }

    @After
    public void forgetSdk() throws Exception {
        AppUnderTest.forgetSdk();
    }

    /**
     * Signed in, two documents of 2 and 3 pages selected → print: the catalogue Home starts, once
     * its cards show.
     */
    private void openCatalogue(String email) throws Exception {
        // The counts 2 and 3 add up to the 5 pages that the price labels quote.
        openCatalogue(email, 2, 3);
    }

    /**
     * Documents are uploaded one per count, in the given order, and passed to Home together.
     */
    private void openCatalogue(String email, int... pages) throws Exception {
        home = (HomeActivity) AppUnderTest.signedInHome(email);
        List<DocumentViewModel> documents = new ArrayList<>();
        for (int count : pages) {
            documents.add(AppUnderTest.uploadDocument(count));
        }
        home.goToPrintServices(documents);
        // Takes the next start Home recorded, so nothing else may be started between
        // goToPrintServices and this line.
        catalogueIntent = shadowOf(home).getNextStartedActivityForResult().intent;
        catalogue = Robolectric.buildActivity(PrintTypesActivity.class, catalogueIntent).setup().get();
        // getChildCount counts laid-out rows only; the tall screen set on the class lets all three
        // cards be laid out before the wait ends.
        SignedInServer.runUntil(() -> cards().getAdapter() != null && cards().getChildCount() == 3, 5000, 10);
    }

    private RecyclerView cards() {
        return catalogue.findViewById(R.id.recycler_view);
    }

    /**
     * Rows are read by child index, which matches the adapter position only while the list is
     * unscrolled.
     */
    private String card(int position, int id) {
        return ((TextView) cards().getChildAt(position).findViewById(id)).getText().toString();
    }

    /**
     * The main looper is idled so the fragment or activity the tap opens exists before the caller
     * looks it up.
     */
    private void tapCard(int position) {
        cards().getChildAt(position).findViewById(R.id.background).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * requireView throws when the fragment has no view yet, which fails the test at the read.
     */
    private String text(Fragment fragment, int id) {
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }

    /** The NavActivity the catalogue (or one of its screens) started, opened from its intent. */
    private NavActivity nextFlow() {
        // Each call consumes one recorded start, so it must follow exactly one Get started or card
        // tap that launches a flow.
        return Robolectric.buildActivity(NavActivity.class, shadowOf(catalogue).getNextStartedActivityForResult().intent).setup().get();
    }

    @Test
    public void servicesInCatalogueOrderWithTheServersPricesFor5PagesAndTheirLabels() throws Exception {
        openCatalogue("catalogue0@example.com");
        assertEquals("Self service", card(0, R.id.title));
        assertEquals("Delivery", card(1, R.id.title));
        assertEquals("Click & Collect", card(2, R.id.title));
        // data.json: 5 × 10p, minimum 50p; 5 × 8p, minimum £2 plus £2.99 post; 5 × 9p + 50p fee, minimum £1.50.
        assertEquals("£0.50 for 5 pages", card(0, R.id.pricePerPages));
        // 5 × 8p = 40p is under the £2 minimum, so £2 is charged and the £2.99 post added: £4.99.
        assertEquals("£4.99 for 5 pages", card(1, R.id.pricePerPages));
        // 5 × 9p + 50p = 95p is under the £1.50 minimum, so the minimum shows.
        assertEquals("£1.50 for 5 pages", card(2, R.id.pricePerPages));

        assertEquals("Limited access", card(0, R.id.label));
        // The expected delivery day is three days from the device clock, formatted with the UK
        // locale as the card's label.
        Calendar arrives = Calendar.getInstance();
        arrives.add(Calendar.DAY_OF_YEAR, 3);
        assertEquals("by " + new SimpleDateFormat("EEEE MMM. d", Locale.UK).format(arrives.getTime()), card(1, R.id.label));
        // The label is also the assertion message, so a failure shows what the card said.
        assertTrue(card(2, R.id.label), card(2, R.id.label).matches("(Today|Tomorrow) \\d\\d:\\d\\d"));
        for (int i = 0; i < 3; i++) {
            assertEquals(View.GONE, cards().getChildAt(i).findViewById(R.id.service_disabled_overlay).getVisibility());
        }
    }

    @Test
    public void aServiceTheServerDisablesForTheSelectionIsCoveredAndGetStartedOff() throws Exception {
        // Self-service takes at most 200 pages (data.json); delivery and collect take more.
        openCatalogue("toomany@example.com", 150, 60);
        // 150 + 60 = 210 pages exceeds self-service's 200, so only that card is covered.
        assertEquals(View.VISIBLE, cards().getChildAt(0).findViewById(R.id.service_disabled_overlay).getVisibility());
        assertEquals(View.GONE, cards().getChildAt(1).findViewById(R.id.service_disabled_overlay).getVisibility());
        // With nothing tapped the first card is the selection, and it is the disabled one, so Get
        // started is off.
        assertFalse(catalogue.findViewById(R.id.get_started).isEnabled());
    }

    @Test
    public void eachInfoScreenOpensWithItsPrices() throws Exception {
        openCatalogue("catalogue1@example.com");
        // Card 0 is already the selection and opens its info screen on one tap; the other cards
        // are tapped twice before their screens are looked up.
        tapCard(0);
        Fragment self = catalogue.getSupportFragmentManager().findFragmentByTag("selfService");
        assertEquals("10p per page", text(self, R.id.b_w_price));
        assertEquals("30p per page", text(self, R.id.color_price));
        assertEquals("50p", text(self, R.id.minimum_charge_price));
        // Self-service has no initial fee, so that group is hidden.
        assertEquals(View.GONE, self.requireView().findViewById(R.id.initial_fee_group).getVisibility());
        // popBackStack only enqueues the pop; the idle runs it before the next card is tapped.
        catalogue.getSupportFragmentManager().popBackStack();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        tapCard(1);
        tapCard(1);
        Fragment delivery = catalogue.getSupportFragmentManager().findFragmentByTag("delivery");
        assertEquals("8p per page", text(delivery, R.id.b_w_price));
        assertEquals("25p per page", text(delivery, R.id.color_price));
        assertEquals("£0.50 per sheet", text(delivery, R.id.lamination_price));
        assertEquals("£2.00 per document", text(delivery, R.id.binding_price));
        // The delivery info screen lists two delivery methods from the server.
        assertEquals(2, ((RecyclerView) delivery.requireView().findViewById(R.id.deliveryMethodsRv)).getAdapter().getItemCount());
        catalogue.getSupportFragmentManager().popBackStack();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // Click and collect's info screen is the first screen of its flow.
        tapCard(2);
        tapCard(2);
        // Unlike the other two, collect's info screen is a NavActivity, so it is reached through
        // the recorded start.
        NavActivity collect = nextFlow();
        assertEquals(R.id.nav_collect_details, AppScreens.destination(collect));
        // £1.50 is the same minimum that the collect card showed for 5 pages.
        assertEquals("From £1.50", ((TextView) collect.findViewById(R.id.fromPriceTv)).getText().toString());
    }

    @Test
    public void getStartedOpensEachFlowsFirstScreen() throws Exception {
        openCatalogue("catalogue2@example.com");
        // Nothing tapped: the first card, self-service.
        catalogue.findViewById(R.id.get_started).performClick();
        // The start destination of each built flow depends on which card was selected when Get
        // started was pressed.
        assertEquals(R.id.nav_self_service_map, AppScreens.destination(nextFlow()));

        tapCard(1);
        catalogue.findViewById(R.id.get_started).performClick();
        NavActivity delivery = nextFlow();
        assertEquals(R.id.nav_delivery_options, AppScreens.destination(delivery));
        assertEquals(View.VISIBLE, delivery.findViewById(R.id.toolbar).getVisibility());
        assertEquals("Print options", ((TextView) delivery.findViewById(R.id.title_text)).getText().toString());

        tapCard(2);
        catalogue.findViewById(R.id.get_started).performClick();
        assertEquals(R.id.nav_collect_map, AppScreens.destination(nextFlow()));
    }

    @Test
    public void aFlowEndingOnItsStatusScreenClosesTheCatalogueBackToHome() throws Exception {
        openCatalogue("catalogue3@example.com");
        // Delivery's info screen, then its Get started.
        tapCard(1);
        tapCard(1);
        Fragment info = catalogue.getSupportFragmentManager().findFragmentByTag("delivery");
        // The info screen's own Get started starts the flow from the catalogue, so the start is
        // read from the catalogue's recorded intents.
        info.requireView().findViewById(R.id.get_started).performClick();
        ShadowActivity.IntentForResult started = shadowOf(catalogue).getNextStartedActivityForResult();
        NavActivity flow = Robolectric.buildActivity(NavActivity.class, started.intent).setup().get();

        // The order placed, the flow shows its status screen as its only screen (as checkout leaves it).
        NavController nav = Navigation.findNavController(flow, R.id.nav_host_fragment);
        // The order is built by hand and passed as the status screen's argument, in place of a
        // real checkout.
        OrderDomain placed = new OrderDomain(1L, ServiceType.DELIVERY, OrderStatus.Draft.INSTANCE, false, "", "empty",
                Arrays.asList(1), new PrintOptionsDomain(), new OrderPriceDomain(), null, null, 5, null, null, null, null);
        // Popping up to the delivery graph inclusively leaves the status screen as the only entry
        // on the back stack.
        nav.navigate(R.id.nav_delivery_order_status, new DeliveryStatusFragmentArgs.Builder(placed).build().toBundle(),
                new NavOptions.Builder().setPopUpTo(R.id.delivery_graph, true).build());
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // The status screen's help item shows and opens the support chat's messenger.
        androidx.appcompat.widget.Toolbar toolbar = flow.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().findItem(R.id.action_help).isVisible());
        shadowOf(flow).clickMenuItem(R.id.action_help);
        // The support chat's start is recorded on the application, not on the flow activity.
        assertEquals(MessengerUnavailableActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // Closing it ends the flow with orderFinished, which the delivery info screen hands on.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(flow.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(flow).getResultCode());
        // Results do not pass between activities built this way, so the flow's code and intent are
        // handed to the catalogue explicitly.
        shadowOf(catalogue).receiveResult(started.intent, shadowOf(flow).getResultCode(), shadowOf(flow).getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertTrue(catalogue.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(catalogue).getResultCode());
        Intent result = shadowOf(catalogue).getResultIntent();
        // The catalogue passes orderFinished on to Home through its own result intent.
        assertTrue(result.getBooleanExtra(NavActivity.ORDER_FINISHED_KEY, false));

        shadowOf(home).receiveResult(catalogueIntent, Activity.RESULT_OK, result);
        // Home shows its press-back-again toast once it has handled the finished order, and it
        // stays open.
        SignedInServer.runUntil(() -> "Please click BACK again to exit".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 2000, 50);
        assertFalse(home.isFinishing());
    }

    @Test
    public void tryDeliveryWhereNoShopIsNearShowsTheDeliveryInfo() throws Exception {
        openCatalogue("trydelivery@example.com");
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        // Location permission and a position are set before the collect map opens, since the map's
        // bottom button depends on where the user stands.
        AppScreens.standAt(57.1497, -2.0943);

        tapCard(2);
        catalogue.findViewById(R.id.get_started).performClick();
        ShadowActivity.IntentForResult started = shadowOf(catalogue).getNextStartedActivityForResult();
        NavActivity map = Robolectric.buildActivity(NavActivity.class, started.intent).setup().get();
        TextView tryDelivery = map.findViewById(R.id.bottomButton);
        // The button's text can change after it first appears, so the wait checks both that it is
        // shown and what it says.
        SignedInServer.runUntil(() -> tryDelivery.isShown() && "Try delivery instead".equals(tryDelivery.getText().toString()), 5000, 10);
        tryDelivery.performClick();
        SignedInServer.runUntil(map::isFinishing, 5000, 50);

        // The map's result is delivered to the catalogue, which should open the delivery info
        // screen instead of finishing.
        shadowOf(catalogue).receiveResult(started.intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Fragment delivery = catalogue.getSupportFragmentManager().findFragmentByTag("delivery");
        assertEquals("8p per page", text(delivery, R.id.b_w_price));
        // Unlike a finished order, this result leaves the catalogue open.
        assertFalse(catalogue.isFinishing());
    }
}
