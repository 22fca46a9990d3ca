package com.zenviria.sdk.core.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParser;
import com.zenviria.sdk.common.data.network.api.FileDownloadApi;
import com.zenviria.sdk.common.data.network.api.MapApi;
import com.zenviria.sdk.common.data.network.api.PaymentApi;
import com.zenviria.sdk.common.data.network.api.PrinttAppApi;
import com.zenviria.sdk.common.data.network.api.V2Api;
import com.zenviria.sdk.common.data.network.models.OrderPaymentItemRequest;
import com.zenviria.sdk.common.data.network.models.PlaceOrderRequest;
import com.zenviria.sdk.common.data.network.models.ProgressRequestBody;
import com.zenviria.sdk.common.domain.models.CollectOrder;
import com.zenviria.sdk.common.domain.models.CollectOrderStatus;
import com.zenviria.sdk.common.domain.models.LatLngDomain;
import com.zenviria.sdk.common.domain.models.PrintOptionsDomain;
import com.zenviria.sdk.common.domain.models.PrinterLocationDomain;
import com.zenviria.sdk.common.domain.models.UserDocumentsDomain;
import com.zenviria.sdk.common.domain.repository.LocationType;
import com.zenviria.sdk.common.presenters.DocumentViewModel;
import com.zenviria.sdk.core.data.network.RestApi;
import com.zenviria.sdk.core.data.repository.CollectRepositoryImpl;
import com.zenviria.sdk.core.data.repository.MapRepositoryImpl;
import com.zenviria.sdk.core.data.repository.PaymentRepository;
import com.zenviria.stubs.server.StandInServer;

import java.io.File;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's network layer (its Retrofit interfaces, RestApi and the Kotlin repositories) against the
 * stand-in backend in stubs/server: every answer it maps is computed by the server from the input.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {
    private StandInServer server;
    private Retrofit retrofit;
    private String token;

    @Before
    public void start() throws Exception {
        server = new StandInServer();
        server.start(0);
        server.setDocumentProcessingMillis(100);
        server.setOrderStatusStepMillis(400);
        String base = "http://127.0.0.1:" + server.getPort() + "/v5/api/";
        String basic = "Basic " + Base64.getEncoder().encodeToString("YOUR_CLIENT_ID:YOUR_CLIENT_SECRET".getBytes());
        String signUp = new OkHttpClient().newCall(new Request.Builder().url(base + "users/").header("Authorization", basic)
                .post(RequestBody.create(MediaType.parse("application/json"),
                        "{\"email\":\"ann@example.test\",\"password\":\"secret1\",\"first_name\":\"Ann\",\"last_name\":\"Lee\"}"))
                .build()).execute().body().string();
        token = new JsonParser().parse(signUp).getAsJsonObject().get("access_token").getAsString();
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(
                chain.request().newBuilder().header("Authorization", "Bearer " + token).build())).build();
        retrofit = new Retrofit.Builder().baseUrl(base).client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build();
    }

    @After
    public void stop() {
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private <T> T await(Function<Continuation<T>, Object> call) throws InterruptedException {
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> call.apply((Continuation<T>) continuation));
    }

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

    @Test
    public void uploadIsCountedAndACollectOrderIsPricedPlacedPaidAndMovesOn() throws Exception {
        RestApi restApi = new RestApi(retrofit.create(PrinttAppApi.class), RuntimeEnvironment.getApplication(),
                retrofit.create(FileDownloadApi.class), null);
        ProgressRequestBody.UploadCallbacks quiet = new ProgressRequestBody.UploadCallbacks() {
            @Override public void onProgressUpdate(int percentage) { }
            @Override public void onError() { }
            @Override public void onFinish() { }
        };
        UserDocumentsDomain uploaded = restApi.uploadFile(pdf(3).getPath(), quiet).toBlocking().first();
        assertEquals(UserDocumentsDomain.FileStatus.PROCESSING, uploaded.getFileStatus());
        Thread.sleep(400);
        UserDocumentsDomain processed = restApi.getDocuments().toBlocking().first().get(0);
        assertEquals(Integer.valueOf(3), processed.getNumberOfPages());
        assertEquals(UserDocumentsDomain.FileStatus.READY_FOR_DOWNLOAD, processed.getFileStatus());

        MapRepositoryImpl map = new MapRepositoryImpl(retrofit.create(MapApi.class));
        List<PrinterLocationDomain> shops = await(c -> map.getPrinterLocations(new LatLngDomain(51.52, -0.13), LocationType.Collect.INSTANCE, c));
        assertEquals(2, shops.size());                           // the London shops, not Manchester's
        long shop = shops.get(0).getId();

        CollectRepositoryImpl collect = new CollectRepositoryImpl(retrofit.create(V2Api.class));
        PrintOptionsDomain options = new PrintOptionsDomain();
        double threePages = this.<com.zenviria.sdk.common.domain.models.CheckoutPrice>await(c -> collect.getCheckoutPrice(
                options, Collections.singletonList(document(processed.getId(), 3)), shop, c)).getSubtotal();
        double thirtyPages = this.<com.zenviria.sdk.common.domain.models.CheckoutPrice>await(c -> collect.getCheckoutPrice(
                options, Collections.singletonList(document(processed.getId(), 30)), shop, c)).getSubtotal();
        assertTrue(thirtyPages > threePages);

        PlaceOrderRequest request = new PlaceOrderRequest(Collections.singletonList(Long.valueOf(processed.getId())),
                1, false, false, false, false, 3, "click_and_collect", shop);
        CollectOrder placed = await(c -> collect.placeOrder(request, c));
        assertEquals(CollectOrderStatus.WaitingForPayment.INSTANCE, placed.getStatus());

        PaymentRepository payments = new PaymentRepository(retrofit.create(PaymentApi.class));
        String secret = await(c -> payments.createPaymentIntent(new OrderPaymentItemRequest(placed.getId(), "collect"), c));
        assertEquals(CollectOrderStatus.WaitingForPayment.INSTANCE,
                this.<CollectOrder>await(c -> collect.getOrder(placed.getId(), c)).getStatus());
        assertTrue(server.markPaymentIntentSucceeded(secret));
        assertEquals(CollectOrderStatus.Pending.INSTANCE, this.<CollectOrder>await(c -> collect.getOrder(placed.getId(), c)).getStatus());
        Thread.sleep(1000);
        assertEquals(CollectOrderStatus.Success.INSTANCE, this.<CollectOrder>await(c -> collect.getOrder(placed.getId(), c)).getStatus());
    }
}
