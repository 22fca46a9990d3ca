package com.zenviria.stubs.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pusher.client.Pusher;
import com.pusher.client.PusherOptions;
import com.pusher.client.channel.PrivateChannelEventListener;
import com.pusher.client.util.HttpAuthorizer;
import com.zenviria.sdk.common.data.network.api.OrdersApi;
import com.zenviria.sdk.common.data.network.api.PaymentApi;
import com.zenviria.sdk.common.data.network.models.OrderPaymentItemRequest;
import com.zenviria.sdk.common.data.network.models.OrderRequest;
import com.zenviria.sdk.common.data.network.models.OrderResponse;
import com.zenviria.sdk.common.data.network.models.OrderUpdateRequest;
import com.zenviria.sdk.common.data.network.models.OrdersListResponse;
import com.zenviria.sdk.common.data.network.models.PaymentIntentResponse;
import com.zenviria.sdk.common.data.network.models.PrintOptionsRequest;

import java.io.File;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** The stand-in backend (stubs/server) as the app's Retrofit interfaces (OrdersApi, PaymentApi) and the Pusher client library reach it. */
public class StandInServerTest {
    private StandInServer server;
    private String base;
    private String token = "";
    private final OkHttpClient http = new OkHttpClient.Builder()
            .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .header("Authorization", "Bearer " + token).build()))
            .build();

    @Before
    public void start() throws Exception {
        server = new StandInServer();
        server.start(0);
        server.setDocumentProcessingMillis(200);
        server.setOrderStatusStepMillis(400);
        base = "http://127.0.0.1:" + server.getPort() + "/v5/api/";
        String basic = "Basic " + Base64.getEncoder().encodeToString("YOUR_CLIENT_ID:YOUR_CLIENT_SECRET".getBytes());
        String signUp = new OkHttpClient().newCall(new Request.Builder().url(base + "users/").header("Authorization", basic)
                .post(json("{\"email\":\"ann@example.test\",\"password\":\"secret1\",\"first_name\":\"Ann\",\"last_name\":\"Lee\"}"))
                .build()).execute().body().string();
        token = new JsonParser().parse(signUp).getAsJsonObject().get("access_token").getAsString();
    }

    @After
    public void stop() {
        server.stop();
    }

    private static RequestBody json(String s) {
        return RequestBody.create(MediaType.parse("application/json"), s);
    }

    private JsonObject call(Request.Builder request) throws Exception {
        return new JsonParser().parse(http.newCall(request.build()).execute().body().string()).getAsJsonObject();
    }

    private JsonObject uploadPdf(int pages) throws Exception {
        File file = File.createTempFile("pages", ".pdf");
        try (PDDocument doc = new PDDocument()) {
            for (int i = 0; i < pages; i++) doc.addPage(new PDPage());
            doc.save(file);
        }
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file)).build();
        return call(new Request.Builder().url(base + "documents/").post(body));
    }

    /** Calls a Kotlin suspend function of the app's Retrofit interfaces from Java. */
    @SuppressWarnings("unchecked")
    private <T> T await(Function<Continuation<T>, Object> call) throws InterruptedException {
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> call.apply((Continuation<T>) continuation));
    }

    private Retrofit retrofit() {
        return new Retrofit.Builder().baseUrl(base).client(http)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build();
    }

    @Test
    public void paidOrderMovesOnOnlyOnceTheBillingStandInSaysSo() throws Exception {
        int documentId = uploadPdf(3).get("id").getAsInt();
        Thread.sleep(500);
        OrdersApi orders = retrofit().create(OrdersApi.class);
        PaymentApi payments = retrofit().create(PaymentApi.class);

        OrderRequest draft = new OrderRequest();
        draft.setDocumentIds(Collections.singletonList(documentId));
        draft.setIsDraft(true);
        draft.setServiceType("delivery");
        PrintOptionsRequest options = new PrintOptionsRequest();
        options.setCopies(2);
        options.setIsColor(false);
        options.setIsDuplex(false);
        draft.setOptions(options);
        OrderResponse created = this.<Response<OrderResponse>>await(c -> orders.createOrder(draft, c)).body();
        assertEquals("draft", created.getStatus());
        assertEquals(3 * 2 * 8.0, created.getPrice().getSubtotal(), 0.0);

        OrderUpdateRequest placed = new OrderUpdateRequest();
        placed.setDocumentIds(Collections.singletonList(documentId));
        placed.setIsDraft(false);
        placed.setServiceType("delivery");
        placed.setOptions(options);
        placed.setStatus("draft");
        long id = created.getId();
        assertEquals("waiting for payment", this.<Response<OrderResponse>>await(c -> orders.updateOrder(id, placed, c)).body().getStatus());

        String secret = this.<Response<PaymentIntentResponse>>await(
                c -> payments.getPaymentIntent(new OrderPaymentItemRequest(id, "delivery"), c)).body().getClientSecret();
        assertEquals("ephemeral_key", this.<Response<JsonObject>>await(c -> payments.getStripeEphemeralKey(c)).body().get("object").getAsString());
        Thread.sleep(500);
        assertEquals("waiting for payment", this.<Response<OrderResponse>>await(c -> orders.getOrder(id, c)).body().getStatus());

        assertTrue(server.markPaymentIntentSucceeded(secret));
        assertEquals("pending", this.<Response<OrderResponse>>await(c -> orders.getOrder(id, c)).body().getStatus());
        Thread.sleep(1400);
        List<OrdersListResponse> list = this.<Response<List<OrdersListResponse>>>await(
                c -> orders.getOrders("http://127.0.0.1:" + server.getPort() + "/orders", 1000, 0, c)).body();
        assertEquals(1, list.size());
        assertEquals("delivered", list.get(0).getStatus());
    }

    @Test
    public void pusherClientGetsTheProcessedPageCountOnItsPrivateChannel() throws Exception {
        long userId = call(new Request.Builder().url(base + "users/me/")).get("id").getAsLong();
        HttpAuthorizer authorizer = new HttpAuthorizer(base + "pusher/auth/");
        authorizer.setHeaders(Collections.singletonMap("Authorization", "Bearer " + token));
        PusherOptions options = new PusherOptions().setAuthorizer(authorizer).setHost("127.0.0.1")
                .setWsPort(server.getPort()).setEncrypted(false);
        Pusher pusher = new Pusher("YOUR_PUSHER_APP_KEY", options);
        BlockingQueue<String> events = new ArrayBlockingQueue<>(4);
        pusher.connect();
        pusher.subscribePrivate("private-" + userId, new PrivateChannelEventListener() {
            @Override public void onSubscriptionSucceeded(String channelName) { events.add("subscribed"); }
            @Override public void onAuthenticationFailure(String message, Exception e) { events.add("auth failed: " + message); }
            @Override public void onEvent(String channelName, String eventName, String data) { events.add(data); }
        }, "document-processing");
        try {
            assertEquals("subscribed", events.poll(5, TimeUnit.SECONDS));
            uploadPdf(4);
            JsonObject event = new JsonParser().parse(events.poll(5, TimeUnit.SECONDS)).getAsJsonObject();
            assertTrue(event.get("is_successful").getAsBoolean());
            assertEquals(4, event.get("pages").getAsInt());
        } finally {
            pusher.disconnect();
        }
    }
}
