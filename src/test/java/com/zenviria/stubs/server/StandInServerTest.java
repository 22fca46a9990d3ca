package com.zenviria.stubs.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pusher.client.Pusher;
import com.pusher.client.PusherOptions;
import com.pusher.client.channel.PrivateChannelEventListener;
import com.pusher.client.util.HttpAuthorizer;
import com.zenviria.sdk.common.data.network.api.PaymentApi;
import com.zenviria.sdk.common.data.network.models.OrderPaymentItemRequest;
import com.zenviria.sdk.common.data.network.models.PaymentIntentResponse;

import java.io.File;
import java.util.Base64;
import java.util.Collections;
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
import retrofit2.converter.gson.GsonConverterFactory;

/** The stand-in backend (stubs/server) as the app's Retrofit interfaces and the Pusher client library reach it. */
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
    private static <T> T await(Function<Continuation<T>, Object> call) throws InterruptedException {
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> call.apply((Continuation<T>) continuation));
    }

    @Test
    public void paidOrderMovesOnOnlyOnceTheBillingStandInSaysSo() throws Exception {
        JsonObject document = uploadPdf(3);
        Thread.sleep(500);
        JsonObject order = call(new Request.Builder().url(base + "orders/").post(json("{\"document_ids\":[" + document.get("id")
                + "],\"is_draft\":false,\"service_type\":\"self_service\",\"printer\":\"P101\",\"options\":{\"copies\":2}}")));
        assertEquals(3 * 2 * 10.0, order.getAsJsonObject("price").get("subtotal").getAsDouble(), 0.0);
        String orderUrl = base + "orders/" + order.get("id").getAsLong() + "/";

        PaymentApi payments = new Retrofit.Builder().baseUrl(base).client(http)
                .addConverterFactory(GsonConverterFactory.create()).build().create(PaymentApi.class);
        Response<PaymentIntentResponse> intent = await(c -> payments.getPaymentIntent(
                new OrderPaymentItemRequest(order.get("id").getAsLong(), "printt_now"), c));
        Response<JsonObject> key = await(c -> payments.getStripeEphemeralKey(c));
        assertEquals("ephemeral_key", key.body().get("object").getAsString());

        Thread.sleep(500);
        assertEquals("waiting for payment", call(new Request.Builder().url(orderUrl)).get("status").getAsString());
        assertTrue(server.markPaymentIntentSucceeded(intent.body().getClientSecret()));
        assertEquals("pending", call(new Request.Builder().url(orderUrl)).get("status").getAsString());
        Thread.sleep(1000);
        assertEquals("success", call(new Request.Builder().url(orderUrl)).get("status").getAsString());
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
