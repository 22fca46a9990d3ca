package com.zenviria.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonParser;
import com.zenviria.sdk.common.presenters.DocumentViewModel;
import com.zenviria.stubs.server.StandInServer;

import java.io.File;
import java.util.concurrent.Callable;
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
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The stand-in backend started in process with one signed-up user, and the app's Retrofit
 * interfaces pointed at it with that user's token; plus the waits a view model test needs. As a
 * {@code @Rule} it is started before each test and stopped after it.
 */
public final class SignedInServer extends org.junit.rules.ExternalResource {
    private static final String EMAIL = "ann@example.test";
    public StandInServer server;
    private String base;
    private String token;
    private OkHttpClient http;

    public SignedInServer start() throws Exception {
        server = new StandInServer();
        server.start(0);
        // These shorter server delays, in milliseconds, keep the waits in each test short.
        server.setDocumentProcessingMillis(100);
        server.setOrderStatusStepMillis(300);
        base = "http://127.0.0.1:" + server.getPort() + "/v5/api/";
        String signUp = AppUnderTest.signUp(server, EMAIL, "secret1", "Ann", "Lee", null);
        // Every API call in this rule uses the token from this one sign-up.
        token = new JsonParser().parse(signUp).getAsJsonObject().get("access_token").getAsString();
        // Adds the bearer header to every request made through api() and upload().
        http = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("Authorization", "Bearer " + token).build()))
                .build();
        return this;
    }

    @Override
    protected void before() throws Exception {
        start();
    }

    @Override
    protected void after() {
        stop();
    }

    public void stop() {
        // Undoes signInApp(), so a later test cannot reach a stopped server.
        System.clearProperty("zenviria.server");
        // The app's real-time client is made for this server: the next test's app makes its own.
        AppUnderTest.forgetPusher();
        server.stop();
    }

    /** Points the app's own clients at this server, signed in as its user (as sign-in leaves it). */
    public void signInApp(android.content.Context app) {
        // Set before the Stripe customer session, which is created last.
        System.setProperty("zenviria.server", "http://127.0.0.1:" + server.getPort());
        com.zenviria.sdk.utils.SharedPrefsUtil.saveString(app, com.zenviria.sdk.utils.SharedPrefsUtil.BEARER_ACCESS_TOKEN, token);
        com.stripe.android.CustomerSession.initCustomerSession(app,
                new com.zenviria.sdk.core.payment.PrinttEphemeralKeyProvider(app), false);
    }

    public <T> T api(Class<T> type) {
        // A new Retrofit on each call. The base ends in "/", which Retrofit requires for relative
        // paths such as "documents/".
        return new Retrofit.Builder().baseUrl(base).client(http)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build().create(type);
    }

    /** Uploads a PDF of that many pages as the user's document and waits until the server has processed it; answers its id. */
    public String upload(int pages) throws Exception {
        File file = File.createTempFile("pages", ".pdf");
        try (PDDocument doc = new PDDocument()) {
            for (int i = 0; i < pages; i++) doc.addPage(new PDPage());
            doc.save(file);
        }
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file)).build();
        String answer = http.newCall(new Request.Builder().url(base + "documents/").post(body).build()).execute().body().string();
        // Polls every 20 ms for up to 5 s. The server's documents are keyed by the uploaded file's
        // name.
        long end = System.currentTimeMillis() + 5000;
        while (server.documents(EMAIL).get(file.getName()) == null) {
            if (System.currentTimeMillis() > end) throw new AssertionError("The server did not process " + file.getName());
            Thread.sleep(20);
        }
        return new JsonParser().parse(answer).getAsJsonObject().get("id").getAsString();
    }

    /** Uploads a PDF of that many pages and answers it as a selected document ("N-pages.pdf"). */
    public DocumentViewModel document(int pages) throws Exception {
        DocumentViewModel document = new DocumentViewModel(upload(pages));
        document.setNumberOfPages(pages);
        // The display name; the uploaded file keeps its temporary name.
        document.setFilename(pages + "-pages.pdf");
        return document;
    }

    /** The bearer token of the signed-up user. */
    public String token() {
        return token;
    }

    /** Calls a Kotlin suspend function from Java and waits for its result. */
    @SuppressWarnings("unchecked")
    public static <T> T await(Function<Continuation<T>, Object> call) throws InterruptedException {
        // Blocks the calling thread. The lambda hands the continuation to the suspend function,
        // e.g. await(c -> repo.load(id, c)).
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> call.apply((Continuation<T>) continuation));
    }

    /**
     * Runs the main looper (where view models publish) while background calls go on, until the
     * condition holds; fails after the time. Delays on the main looper pass {@code stepMs} of its
     * clock per round.
     */
    public static void runUntil(Callable<Boolean> condition, long timeoutMs, long stepMs) throws Exception {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            // Advances the main looper's clock by stepMs each round, whatever wall time has
            // passed, and runs the tasks that become due.
            shadowOf(Looper.getMainLooper()).idleFor(stepMs, java.util.concurrent.TimeUnit.MILLISECONDS);
            // Checked before the timeout, so a condition met in the last round still passes.
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Condition not reached in " + timeoutMs + " ms");
            }
            // A real pause so background threads and the server make progress between rounds.
            Thread.sleep(20);
        }
    }
}
