package com.zenviria.sdk.core.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import com.zenviria.sdk.common.data.network.NetworkApi;
import com.zenviria.sdk.common.data.network.ServiceGenerator;
import com.zenviria.sdk.common.data.network.models.OrderPaymentItemRequest;
import com.zenviria.sdk.common.data.network.models.PlaceOrderRequest;
import com.zenviria.sdk.common.data.network.models.ProgressRequestBody;
import com.zenviria.sdk.common.domain.models.CheckoutPrice;
import com.zenviria.sdk.common.domain.models.CollectOrder;
import com.zenviria.sdk.common.domain.models.CollectOrderStatus;
import com.zenviria.sdk.common.domain.models.LatLngDomain;
import com.zenviria.sdk.common.domain.models.PrintOptionsDomain;
import com.zenviria.sdk.common.domain.models.PrinterLocationDomain;
import com.zenviria.sdk.common.domain.models.UserDataDomain;
import com.zenviria.sdk.common.domain.models.UserDocumentsDomain;
import com.zenviria.sdk.common.domain.repository.CollectRepository;
import com.zenviria.sdk.common.domain.repository.LocationType;
import com.zenviria.sdk.common.presenters.DocumentViewModel;
import com.zenviria.sdk.core.data.repository.PaymentRepository;
import com.zenviria.sdk.core.di.components.ApplicationComponent;
import com.zenviria.sdk.core.di.components.DaggerApplicationComponent;
import com.zenviria.sdk.core.di.modules.AppModule;
import com.zenviria.stubs.server.StandInServer;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

import io.realm.Realm;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's network layer (AuthorizationRepositoryImpl, RestApi, NetworkInterceptor and the Kotlin
 * repositories, from the SDK's Dagger graph pointed at the stand-in server in stubs/server by the
 * zenviria.server setting): every answer it maps is computed by the server from the input.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {
    private StandInServer server;
    private ApplicationComponent component;

    @Before
    public void start() throws Exception {
        server = new StandInServer();
        // Port 0 lets the system choose a free port, which is read back with getPort below.
        server.start(0);
        // The later sleeps of 600 and 1000 are set above these 300 and 400 delays, so the server
        // has moved on by the time they end.
        server.setDocumentProcessingMillis(300);
        server.setOrderStatusStepMillis(400);
        // This must be set before the component is built, because the graph is meant to be pointed
        // at this server by this setting.
        System.setProperty(ServiceGenerator.SERVER_PROPERTY, "http://127.0.0.1:" + server.getPort());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        // Realm is initialised before the graph is built, so any Realm-backed object in it can
        // open the default Realm.
        Realm.init(app);
        component = DaggerApplicationComponent.builder().appModule(new AppModule(app)).build();
    }

    @After
    public void stop() {
        // Cleared so that later tests in the same JVM don't pick up the port of a stopped server.
        System.clearProperty(ServiceGenerator.SERVER_PROPERTY);
        server.stop();
    }

    /** Waits, letting the main looper run, until one result has come. */
    private static Object awaitOne(List<Object> results) throws InterruptedException {
        // Polls for up to 500 rounds of 10 ms, about five seconds, and idles the main looper each
        // round so callbacks posted to the main thread can run.
        for (int i = 0; i < 500 && results.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Success and error handlers add to the same list, so a failure shows up as a Throwable in
        // place of "done" in the caller's assertion.
        assertEquals(1, results.size());
        return results.get(0);
    }

    /**
     * runBlocking starts a coroutine and hands its continuation to call, which passes it as the
     * trailing Continuation argument that a suspend function takes when called from Java; the
     * function's result becomes T.
     */
    @SuppressWarnings("unchecked")
    private <T> T await(Function<Continuation<T>, Object> call) throws InterruptedException {
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> call.apply((Continuation<T>) continuation));
    }

    /**
     * Writes a blank PDF with exactly the given number of pages to a temporary file, so the page
     * count the server reports can be checked against the input.
     */
    private static File pdf(int pages) throws Exception {
        File file = File.createTempFile("document", ".pdf");
        try (PDDocument doc = new PDDocument()) {
            for (int i = 0; i < pages; i++) doc.addPage(new PDPage());
            doc.save(file);
        }
        return file;
    }

    private static DocumentViewModel document(String id, int pages) {
        DocumentViewModel d = new DocumentViewModel(id);
        d.setNumberOfPages(pages);
        return d;
    }

    private void signUp() throws InterruptedException {
        List<Object> signedUp = new ArrayList<>();
        // Success adds "done" and any error is added as the Throwable itself, which awaitOne then
        // reports.
        component.authorizationRepository().signUp("Ann", "Lee", "ann@example.test", "secret1", "03/15/1990", "07700900000")
                .subscribe(nothing -> signedUp.add("done"), signedUp::add);
        assertEquals("done", awaitOne(signedUp));
    }

    private UserDocumentsDomain uploadAndProcess(int pages) throws Exception {
        ProgressRequestBody.UploadCallbacks quiet = new ProgressRequestBody.UploadCallbacks() {
            @Override public void onProgressUpdate(int percentage) { }
            @Override public void onError() { }
            @Override public void onFinish() { }
        };
        // toBlocking().first() waits for the upload's first emission.
        UserDocumentsDomain uploaded = component.networkApi().uploadFile(pdf(pages).getPath(), quiet).toBlocking().first();
        // Waits longer than the server's 300 ms processing time, so the next listing reports the
        // page count; the object returned here is still the one taken at upload time.
        Thread.sleep(600);
        return uploaded;
    }

    @Test
    public void signedInUserUploadsAndHasACollectOrderPricedPaidAndMovedOn() throws Exception {
        signUp();
        String signUpToken = component.dataCache().getToken();
        List<Object> signedIn = new ArrayList<>();
        component.authorizationRepository().signIn("ann@example.test", "secret1")
                .subscribe(nothing -> signedIn.add("done"), signedIn::add);
        assertEquals("done", awaitOne(signedIn));
        // Signing in must replace the token saved at sign-up.
        assertTrue(!signUpToken.equals(component.dataCache().getToken()));
        String userId = component.dataCache().getUserId();
        NetworkApi api = component.networkApi();
        UserDataDomain me = api.getUser(userId).toBlocking().first();
        assertEquals("Ann", me.getFirstName());

        UserDocumentsDomain uploaded = uploadAndProcess(3);
        // The status is read from the object captured at upload time, before the sleep, so it
        // still reads PROCESSING.
        assertEquals(UserDocumentsDomain.FileStatus.PROCESSING, uploaded.getFileStatus());
        assertEquals(Integer.valueOf(3), api.getDocuments().toBlocking().first().get(0).getNumberOfPages());

        List<PrinterLocationDomain> shops = await(c -> component.mapRepository()
                .getPrinterLocations(new LatLngDomain(51.52, -0.13), LocationType.Collect.INSTANCE, c));
        assertEquals(2, shops.size());                           // the London shops, not Manchester's
        long shop = shops.get(0).getId();

        CollectRepository collect = component.collectRepository();
        PrintOptionsDomain options = new PrintOptionsDomain();
        // The two prices share options, shop and document id, and differ only in page count, so
        // the larger subtotal shows the server prices from the pages sent.
        double threePages = this.<CheckoutPrice>await(c -> collect.getCheckoutPrice(
                options, Collections.singletonList(document(uploaded.getId(), 3)), shop, c)).getSubtotal();
        double thirtyPages = this.<CheckoutPrice>await(c -> collect.getCheckoutPrice(
                options, Collections.singletonList(document(uploaded.getId(), 30)), shop, c)).getSubtotal();
        assertTrue(thirtyPages > threePages);

        // The document id is parsed as a Long here, so the uploaded id must be numeric.
        PlaceOrderRequest request = new PlaceOrderRequest(Collections.singletonList(Long.valueOf(uploaded.getId())),
                1, false, false, false, false, 3, "click_and_collect", shop);
        CollectOrder placed = await(c -> collect.placeOrder(request, c));
        assertEquals(CollectOrderStatus.WaitingForPayment.INSTANCE, placed.getStatus());
        // The string returned for the payment intent is what the server accepts later in
        // markPaymentIntentSucceeded.
        String secret = await(c -> new PaymentRepository(component.paymentApi())
                .createPaymentIntent(new OrderPaymentItemRequest(placed.getId(), "collect"), c));
        // Creating the intent alone doesn't move the order on from waiting for payment.
        assertEquals(CollectOrderStatus.WaitingForPayment.INSTANCE,
                this.<CollectOrder>await(c -> collect.getOrder(placed.getId(), c)).getStatus());
        assertTrue(server.markPaymentIntentSucceeded(secret));
        assertEquals(CollectOrderStatus.Pending.INSTANCE, this.<CollectOrder>await(c -> collect.getOrder(placed.getId(), c)).getStatus());
        // Sleeping past the server's 400 ms step lets the order go from pending to success.
        Thread.sleep(1000);
        assertEquals(CollectOrderStatus.Success.INSTANCE, this.<CollectOrder>await(c -> collect.getOrder(placed.getId(), c)).getStatus());
    }

    @Test
    public void anExpiredAccessTokenIsRefreshedAndTheCallReplayed() throws Exception {
        // A one-second lifetime applies to the token issued at sign-up.
        server.setAccessTokenTtlSeconds(1);
        signUp();
        String expired = component.dataCache().getToken();
        // Restored before the refresh, so the new token outlives the rest of the test.
        server.setAccessTokenTtlSeconds(3600);
        // 1100 ms passes the one-second lifetime, so the saved token has expired.
        Thread.sleep(1100);

        // The call is made with an expired token, yet it returns the user, and the cache then
        // holds a different token, so the layer refreshed it and replayed the call.
        UserDataDomain me = component.networkApi().getUser(component.dataCache().getUserId()).toBlocking().first();
        assertEquals("Lee", me.getLastName());
        assertTrue(!expired.equals(component.dataCache().getToken()));
    }
}
