/*
 * Exercises SDK presenters obtained from the SDK entry point's getInstance getters. One
 * RecordingView is shared by all of them: it records each callback's name in calls and its
 * non-null argument in values. A server for the whole class starts once with 100 ms document
 * processing. Before each test, a new account with a unique address is created and signed in
 * through the component's authorization repository; after each test, AppUnderTest.forgetSdk runs.
 * A test calls a presenter and then awaits the callback by name. Clearing values between steps
 * lets the same callback name be awaited again.
 */
package com.zenviria.sdk.core.presenters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;

import com.zenviria.sdk.common.domain.models.AdvertsDomain;
import com.zenviria.sdk.common.domain.models.OrderDomainOld;
import com.zenviria.sdk.common.domain.models.OrderStatusOld;
import com.zenviria.sdk.common.domain.models.PrintJobRequestDomain;
import com.zenviria.sdk.common.domain.models.PrintJobResponseDomain;
import com.zenviria.sdk.common.domain.models.PrintOptionsDomain;
import com.zenviria.sdk.common.domain.models.PrintOptionsRequestDomain;
import com.zenviria.sdk.common.domain.models.PrintPriceDomain;
import com.zenviria.sdk.common.domain.models.PrintPriceRequestDomain;
import com.zenviria.sdk.common.domain.models.PrintStationsDomain;
import com.zenviria.sdk.common.domain.models.PrinterDomain;
import com.zenviria.sdk.common.domain.models.ServiceType;
import com.zenviria.sdk.common.domain.models.UserDataDomain;
import com.zenviria.sdk.common.presenters.DashboardPresenter;
import com.zenviria.sdk.common.presenters.OrderPresenter;
import com.zenviria.sdk.common.presenters.PrintOptionsPresenter;
import com.zenviria.sdk.common.presenters.PrintStatusPresenter;
import com.zenviria.sdk.common.presenters.PrinterLocationPresenter;
import com.zenviria.sdk.common.presenters.PrinterLocationVM;
import com.zenviria.sdk.common.presenters.PrinterPresenter;
import com.zenviria.sdk.common.presenters.ShowPrinters;
import com.zenviria.sdk.common.presenters.UserAddressUpdateVM;
import com.zenviria.sdk.common.presenters.UserAddressViewModel;
import com.zenviria.sdk.common.presenters.UserDataViewModel;
import com.zenviria.sdk.common.presenters.base.BaseView;
import com.zenviria.sdk.core.PrinttApi;
import com.zenviria.testing.AppUnderTest;
import com.zenviria.testing.SignedInServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The SDK presenters PrinttApi hands out that no screen of this app uses, each driven as an
 * outside caller would: PrinttApi.getInstance().getXxxPresenter(), setView with this test's own
 * view, against the stand-in server (stubs/server) with a signed-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkPresentersTest {

    /** One view for every presenter: it records what each is told. */
    static final class RecordingView implements BaseView, DashboardPresenter.View, PrinterLocationPresenter.View,
            PrinterPresenter.View, PrintStatusPresenter.View, OrderPresenter.View, PrintOptionsPresenter.View {
        /**
         * Lists every callback name in arrival order, including callbacks with null arguments.
         * Both collections are concurrent because callbacks are recorded while the test thread
         * polls them.
         */
        final List<String> calls = new CopyOnWriteArrayList<>();
        /**
         * Keeps the latest argument for each callback name. A null argument leaves no entry, so
         * awaiting a callback whose argument is null never succeeds.
         */
        final Map<String, Object> values = new ConcurrentHashMap<>();

        private void told(String call, Object value) {
            calls.add(call);
            // Skipping null also keeps ConcurrentHashMap, which rejects null values, from
            // throwing.
            if (value != null) values.put(call, value);
        }

        @Override public void showError(String errorMsg) { told("showError", errorMsg); }
        @Override public void showProgress(String title, String message) { }
        @Override public void showProgress() { }
        @Override public void hideProgress() { told("hideProgress", null); }
        @Override public void showToastMessage(String message) { told("showToastMessage", message); }
        @Override public Context getContext() { return RuntimeEnvironment.getApplication(); }
        @Override public void showInfoAlertDialog(String infoMessage) { told("showInfoAlertDialog", infoMessage); }
        /**
         * Recorded under the same name as showInfoAlertDialog, with the title dropped.
         */
        @Override public void showInfoAlertDialogWithTitle(String title, String infoMessage) { told("showInfoAlertDialog", infoMessage); }

        @Override public void delieverUserData(UserDataViewModel user) { told("delieverUserData", user); }
        @Override public void showPrinters(List<PrinterLocationVM> printers) { told("showPrinters", printers); }
        /**
         * A null printer is stored as "none", because a null value would not be recorded and so
         * could not be awaited.
         */
        @Override public void onPrinterCodeReceived(PrinterDomain printer) { told("onPrinterCodeReceived", printer == null ? "none" : printer); }

        @Override public void showAdverts(AdvertsDomain advert) { told("showAdverts", advert); }
        @Override public void searchingForPrinter() { told("searchingForPrinter", null); }
        @Override public void printerFound() { told("printerFound", null); }
        @Override public void failedToFindPrinter() { told("failedToFindPrinter", null); }
        @Override public void startedPrinting(PrintJobResponseDomain job) { told("startedPrinting", job); }
        @Override public void finishedPrinting(PrintJobResponseDomain job) { told("finishedPrinting", job); }
        @Override public void printingFailed(PrintJobResponseDomain job) { told("printingFailed", job); }
        @Override public void printingFailedNetwork() { told("printingFailedNetwork", null); }

        @Override public void orderStart(OrderDomainOld order) { told("orderStart", order); }
        @Override public void orderSuccess(OrderDomainOld order) { told("orderSuccess", order); }
        @Override public void orderFailed(OrderDomainOld order) { told("orderFailed", order); }
        @Override public void orderReceived(OrderDomainOld order) { told("orderReceived", order); }
        @Override public void ordersReceived(List<OrderDomainOld> orders) { told("ordersReceived", orders); }

        @Override public void showUserAddress(UserAddressViewModel address) { told("showUserAddress", address); }
        @Override public void updatePrintingPrice(PrintPriceDomain price) { told("updatePrintingPrice", price); }
        @Override public void showCalculatingPrice() { told("showCalculatingPrice", null); }
        @Override public void updateUserAddress(UserAddressUpdateVM address) { told("updateUserAddress", address); }
        @Override public void setUserData(UserDataDomain user) { told("setUserData", user); }

        @SuppressWarnings("unchecked")
        <T> T await(String call) throws Exception {
            // The wait also ends early once any failure callback has been seen. Because calls is
            // never cleared, one failure makes every later await in the same test stop at once and
            // then fail its assertion with the calls and keys seen.
            SignedInServer.runUntil(() -> values.containsKey(call) || calls.contains("showError")
                    || calls.contains("orderFailed") || calls.contains("printingFailedNetwork"), 10000, 10);
            assertTrue("expected " + call + ", was told " + calls + " " + values.keySet(), values.containsKey(call));
            // This is an unchecked cast: if the caller's target type does not match the stored
            // argument, a ClassCastException is raised at the assignment.
            return (T) values.get(call);
        }
    }

    /**
     * JUnit creates a new test instance for each test, so every test starts with empty calls and
     * values.
     */
    private final RecordingView view = new RecordingView();

    @BeforeClass
    public static void startServer() throws Exception {
        AppUnderTest.startServer();
        // Documents finish processing 100 ms after upload, which is well inside
        // processedDocument's 400 ms sleep.
        AppUnderTest.server().setDocumentProcessingMillis(100);
    }

    @AfterClass
    public static void stopServer() {
        AppUnderTest.stopServer();
    }

    /** A user with an account on the server, signed in through the SDK's own repository. */
    @Before
    public void signIn() throws Exception {
        // INTERNET is granted before any SDK network call is made.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        // nanoTime makes the address unique for each test, so accountOnServer never meets an
        // existing account on the shared server.
        String email = "sdk" + System.nanoTime() + "@example.com";
        AppUnderTest.accountOnServer(email, "secret1", "Ann", "Lee");
        List<Object> result = new CopyOnWriteArrayList<>();
        // Either the signed-in marker or the error lands in result, and the assertion after the
        // wait shows which one it was.
        PrinttApi.getComponent().authorizationRepository().signIn(email, "secret1")
                .subscribe(nothing -> result.add("signed in"), result::add);
        SignedInServer.runUntil(() -> !result.isEmpty(), 10000, 10);
        assertEquals("signed in", result.get(0));
        // The address is kept in values under "email" for the dashboard test; any test that clears
        // values drops it.
        view.values.put("email", email);
    }

    @After
    public void forgetSdk() throws Exception {
        AppUnderTest.forgetSdk();
    }

    /** One processed document of the signed-in user; answers its server id. */
    private static int processedDocument(int pages) throws Exception {
        int id = Integer.parseInt(AppUnderTest.uploadDocument(pages).getId());
        // The sleep runs past the server's 100 ms processing time set in startServer, so the
        // document is processed before a presenter uses it.
        Thread.sleep(400);
        return id;
    }

    @Test
    public void theDashboardIsHandedTheSignedInUser() throws Exception {
        DashboardPresenter dashboard = PrinttApi.getInstance().getDashboardPresenter();
        dashboard.setView(view);
        dashboard.getUserData();
        // The stored user is handed over at once, then again when the refreshed profile is stored.
        SignedInServer.runUntil(() -> view.values.containsKey("delieverUserData")
                && "Ann".equals(((UserDataViewModel) view.values.get("delieverUserData")).getFirstName()), 10000, 10);
        // values keeps only the latest delieverUserData, so after the wait it holds the profile
        // whose first name matched.
        UserDataViewModel user = (UserDataViewModel) view.values.get("delieverUserData");
        assertEquals(view.values.get("email"), user.getMail());
    }

    @Test
    public void theMapShowsThePrintersInItsArea() throws Exception {
        PrinterLocationPresenter map = PrinttApi.getInstance().getPrinterLocationPresenter();
        map.setView(view);
        map.setShowPrinters(ShowPrinters.ALL);
        // The device location lies inside the bounds passed below: latitude 51.5246 is between
        // 51.52 and 51.53, and longitude -0.134 is between -0.14 and -0.125.
        Location here = new Location("test");
        here.setLatitude(51.5246);
        here.setLongitude(-0.134);
        // Central London: the two self-service printers there, none of Manchester's.
        map.getPrinterLocations(51.53, 51.52, -0.125, -0.14, here);
        List<PrinterLocationVM> printers = view.await("showPrinters");
        List<String> names = new ArrayList<>();
        for (PrinterLocationVM printer : printers) names.add(printer.getName());
        // Sorted because the order in which printers arrive is not asserted.
        Collections.sort(names);
        assertEquals(java.util.Arrays.asList("Library Printer", "Student Union Printer"), names);
    }

    @Test
    public void aPrinterIsFoundByItsCodeAndAnUnknownCodeFindsNone() throws Exception {
        PrinterPresenter printers = PrinttApi.getInstance().getPrinterPresenter();
        printers.setView(view);
        printers.findPrinterByCode("P102");
        PrinterDomain printer = view.await("onPrinterCodeReceived");
        // The code P102 resolves to a printer with id "102".
        assertEquals("102", printer.getId());

        // Without this clear, the first printer would still be in values and would satisfy the
        // next await at once.
        view.values.clear();
        printers.findPrinterByCode("NOPE");
        // An unknown code reaches the view as a null printer, which is recorded as "none".
        assertEquals("none", view.await("onPrinterCodeReceived"));
    }

    @Test
    public void printingAtTheNearestBeaconReportsTheJobAndAnAdvert() throws Exception {
        int document = processedDocument(2);
        PrintStatusPresenter status = PrinttApi.getInstance().getPrintStatusPresenter();
        status.setView(view);
        // Two beacons share major id 1. Minor 102 at -40 is a stronger signal than minor 101 at
        // -90, and the job is expected at printer P102, the stronger one.
        PrintStationsDomain far = new PrintStationsDomain();
        far.setMajorId(1);
        far.setMinorId(101);
        far.setRssi(-90);
        PrintStationsDomain near = new PrintStationsDomain();
        near.setMajorId(1);
        near.setMinorId(102);
        near.setRssi(-40);
        PrintJobRequestDomain request = new PrintJobRequestDomain();
        request.setDocumentIds(Collections.singletonList(document));
        request.setPrintStations(java.util.Arrays.asList(far, near));
        request.setPrintOptions(new PrintOptionsRequestDomain());
        status.startPrintingProcess(request);
        PrintJobResponseDomain job = view.await("startedPrinting");
        // calls.get(0) is reliable here because calls starts empty in each test and signIn records
        // nothing in the view.
        assertEquals("searchingForPrinter", view.calls.get(0));
        assertEquals(PrintJobResponseDomain.PrintStatus.queued, job.getStatus());
        assertEquals("P102", job.getPrinterNumber());
        assertEquals("Student Union Printer", job.getPrintStationName());

        // getAdverts is called on the same presenter after the job has started.
        status.getAdverts();
        AdvertsDomain advert = view.await("showAdverts");
        assertEquals("Get 10% off", advert.getCallToActionText());
        assertTrue(advert.getAssetUrl().endsWith("/assets/advert-students.png"));
    }

    @Test
    public void printingWhereNoBeaconIsHeardFindsNoPrinterAndARefusedJobIsReported() throws Exception {
        int document = processedDocument(1);
        PrintStatusPresenter status = PrinttApi.getInstance().getPrintStatusPresenter();
        status.setView(view);
        PrintJobRequestDomain request = new PrintJobRequestDomain();
        request.setDocumentIds(Collections.singletonList(document));
        request.setPrintStations(Collections.emptyList());
        request.setPrintOptions(new PrintOptionsRequestDomain());
        status.startPrintingProcess(request);
        // Polls calls directly because failedToFindPrinter has no argument and so never lands in
        // values.
        SignedInServer.runUntil(() -> view.calls.contains("failedToFindPrinter"), 10000, 10);

        // The server refuses a job with no documents; the error reaches the view.
        request.setDocumentIds(Collections.emptyList());
        // The same request object is sent again, now with an empty document list.
        status.startPrintingProcess(request);
        SignedInServer.runUntil(() -> view.calls.contains("printingFailedNetwork"), 10000, 10);
    }

    @Test
    public void aSavedOrderComesBackAndSubmittedOrdersAreListed() throws Exception {
        int document = processedDocument(3);
        OrderPresenter orders = PrinttApi.getInstance().getOrderPresenter();
        orders.setView(view);
        OrderDomainOld draft = new OrderDomainOld(ServiceType.SELF_SERVICE);
        draft.setDocumentIds(Collections.singletonList(document));
        draft.setIsDraft(true);
        draft.setPrinter("P101");
        draft.setOptions(new PrintOptionsDomain());
        // The draft has no id yet, so saving it creates the order; the reply carries the new id
        // and a DRAFT status.
        orders.saveOrder(draft);
        OrderDomainOld saved = view.await("orderSuccess");
        assertNotNull(saved.getId());
        assertEquals(OrderStatusOld.DRAFT, saved.getStatus());
        assertTrue(saved.getIsDraft());

        // Saved again with its id, the draft is updated: placed, it waits for its payment.
        saved.setIsDraft(false);
        saved.setOptions(new PrintOptionsDomain());
        // Clearing values makes the second orderSuccess wait for the new reply instead of
        // returning the first.
        view.values.clear();
        orders.saveOrder(saved);
        OrderDomainOld placed = view.await("orderSuccess");
        assertEquals(saved.getId(), placed.getId());
        assertEquals(false, placed.getIsDraft());

        view.values.clear();
        orders.getOrder(placed.getId());
        OrderDomainOld received = view.await("orderReceived");
        assertEquals("Waiting for your payment", received.getStatusMessage());
        // The server status maps to OrderStatusOld.UNKNOWN, while the message text carries the
        // waiting state.
        assertEquals(OrderStatusOld.UNKNOWN, received.getStatus());

        // values is not cleared here, but ordersReceived is a new key, so no older entry can
        // satisfy the await.
        orders.getOrders();
        List<OrderDomainOld> listed = view.await("ordersReceived");
        // The fresh user has one order even though saveOrder ran twice, because the second save
        // updated the same id.
        assertEquals(1, listed.size());
        assertEquals(placed.getId(), listed.get(0).getId());
        assertEquals(ServiceType.SELF_SERVICE, listed.get(0).getServiceType());
    }

    @Test
    public void theNewPriceGrowsWithTheCopies() throws Exception {
        int document = processedDocument(4);
        PrintOptionsPresenter options = PrinttApi.getInstance().getPrintOptionsPresenter();
        options.setView(view);
        PrintOptionsRequestDomain one = new PrintOptionsRequestDomain();
        one.setCopies(1);
        options.getNewPrice(new PrintPriceRequestDomain(Collections.singletonList(document), one));
        PrintPriceDomain single = view.await("updatePrintingPrice");
        // showCalculatingPrice is the first recorded call, ahead of the price itself.
        assertEquals("showCalculatingPrice", view.calls.get(0));
        // Points come to pages times copies: 4 pages at 1 copy give 4, and 3 copies give 12.
        assertEquals("4", single.getPoints());

        PrintOptionsRequestDomain three = new PrintOptionsRequestDomain();
        three.setCopies(3);
        view.values.clear();
        options.getNewPrice(new PrintPriceRequestDomain(Collections.singletonList(document), three));
        PrintPriceDomain triple = view.await("updatePrintingPrice");
        assertEquals("12", triple.getPoints());
        // Totals arrive as strings, so they are compared as doubles.
        assertTrue(Double.parseDouble(triple.getTotalPrice()) > Double.parseDouble(single.getTotalPrice()));
    }
}
