package com.zenviria.testing;

import com.zenviria.sdk.core.pusher.PusherManagerImpl;
import com.zenviria.stubs.server.StandInServer;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * The app as its users run it, against the stand-in server: the server on a free port of
 * 127.0.0.1, the app pointed at it through the zenviria.server setting, and the SDK's
 * process-wide state cleared between tests (each Robolectric test gets a fresh Application, but
 * PrinttApi keeps the first one it was given).
 */
public final class AppUnderTest {

    private static StandInServer server;

    private AppUnderTest() {
    }

    /** Starts the server and points the app at it; call before the Application is created (@BeforeClass). */
    public static StandInServer startServer() throws Exception {
        // Clears what an earlier test class left in the SDK, so the Application created next
        // starts PrinttApi anew and points it at this server.
        forgetSdk();
        server = new StandInServer();
        server.start(0);
        // The app reads this setting when it starts, so it must be set before the Application is
        // created.
        System.setProperty("zenviria.server", "http://127.0.0.1:" + server.getPort());
        return server;
    }

    public static StandInServer server() {
        return server;
    }

    public static void stopServer() {
        // Cleared first, so nothing made after this point can reach a stopped server.
        System.clearProperty("zenviria.server");
        if (server != null) {
            server.stop();
            // Null makes server() report no server and turns a second stopServer() into a no-op.
            server = null;
        }
    }

    /** Opens an account on the server directly, as another device would have (POST users). */
    public static void accountOnServer(String email, String password, String firstName, String lastName) throws IOException {
        // A null birth date leaves birth_date out of the request body.
        accountOnServer(email, password, firstName, lastName, null);
    }

    /** The same with a date of birth (MM/dd/yyyy), which a complete profile has. */
    public static void accountOnServer(String email, String password, String firstName, String lastName, String birthDate)
            throws IOException {
        signUp(server, email, password, firstName, lastName, birthDate);
    }

    /** POST users on that server with the app's client credentials, as sign-up does; answers the reply's body. */
    static String signUp(StandInServer on, String email, String password, String firstName, String lastName, String birthDate)
            throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + on.getPort() + "/v5/api/users").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        http.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString(
                "YOUR_CLIENT_ID:YOUR_CLIENT_SECRET".getBytes(StandardCharsets.UTF_8)));
        // Values are joined into the JSON as they are, so they must not contain quotes or
        // backslashes.
        String body = "{\"email\":\"" + email + "\",\"password\":\"" + password + "\",\"first_name\":\""
                + firstName + "\",\"last_name\":\"" + lastName + "\""
                + (birthDate == null ? "" : ",\"birth_date\":\"" + birthDate + "\"") + "}";
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // Any 2xx passes, e.g. 201 / 100 == 2.
        if (http.getResponseCode() / 100 != 2) {
            throw new IOException("Sign-up on the server failed: " + http.getResponseCode());
        }
        try (java.io.InputStream in = http.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            // Disconnects even when reading the body throws.
            http.disconnect();
        }
    }

    /**
     * Uploads a PDF of that many pages for the user who signed in last (the server's rule for a
     * request without a token); answers the document as the Files tab lists it.
     */
    public static com.zenviria.sdk.common.presenters.DocumentViewModel uploadDocument(int pages) throws Exception {
        // The name depends only on the page count, so two uploads with the same count write the
        // same file.
        java.io.File file = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), pages + "-pages.pdf");
        try (org.apache.pdfbox.pdmodel.PDDocument doc = new org.apache.pdfbox.pdmodel.PDDocument()) {
            for (int i = 0; i < pages; i++) doc.addPage(new org.apache.pdfbox.pdmodel.PDPage());
            doc.save(file);
        }
        okhttp3.MultipartBody body = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
                .addFormDataPart("file", pages + "-pages.pdf",
                        okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/pdf"), file)).build();
        // The request carries no Authorization header, so the server files the document under
        // whoever signed in last.
        String answer = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url("http://127.0.0.1:" + server.getPort() + "/v5/api/documents/").post(body).build())
                .execute().body().string();
        com.zenviria.sdk.common.presenters.DocumentViewModel document = new com.zenviria.sdk.common.presenters.DocumentViewModel(
                new com.google.gson.JsonParser().parse(answer).getAsJsonObject().get("id").getAsString());
        // Only the id comes from the server; the other fields are set here to match what the Files
        // tab shows.
        document.setNumberOfPages(pages);
        document.setFilename(pages + "-pages.pdf");
        document.setFilepath(file.getAbsolutePath());
        return document;
    }

    /**
     * Opens an account on the server and logs in to it through the app's login screen; answers
     * the screen it reaches (Home on the Files tab).
     */
    public static android.app.Activity signedInHome(String email) throws Exception {
        // The password must match the one typed into the login screen below.
        accountOnServer(email, "secret1", "Ann", "Lee");
        android.content.Intent login = new android.content.Intent()
                .setClassName(org.robolectric.RuntimeEnvironment.getApplication(),
                        "com.zenviria.presentation.login_signup.AuthorizationActivity")
                .putExtra("flag", 1);
        android.app.Activity screen = AppScreens.launch(login);
        AppScreens.type(screen, com.zenviria.R.id.email, email);
        AppScreens.type(screen, com.zenviria.R.id.password, "secret1");
        AppScreens.click(screen, com.zenviria.R.id.loginButton);
        return AppScreens.follow(screen, 5000);
    }

    /**
     * Clears PrinttApi's instance, component and Application, so the next Application starts it
     * anew, disconnects the Pusher client, empties the Realm stores and FileProvider's roots.
     */
    public static void forgetSdk() throws Exception {
        Class<?> api = Class.forName("com.zenviria.sdk.core.PrinttApi");
        // These are static fields read by reflection, so renaming one in PrinttApi makes this
        // throw NoSuchFieldException.
        for (String name : new String[]{"mInstance", "mComponent", "app"}) {
            Field field = api.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        forgetPusher();
        // The Realm stand-in keeps its stores for the process; a device starts each install empty
        // (and each test's server numbers its documents from 1 again).
        Field stores = io.realm.Realm.class.getDeclaredField("STORES");
        stores.setAccessible(true);
        ((java.util.Map<?, ?>) stores.get(null)).clear();
        // FileProvider keeps the roots of the first Application's directories for the process;
        // each test's Application has its own.
        Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    private static Object segmentBefore;
    private static com.segment.analytics.Analytics segmentRecorder;

    /**
     * Puts in place of the Segment client that {@code Analytics.with} hands the app a client whose
     * source middleware keeps each event the app tracks (and sends none on); answers the list it
     * fills. Call before the app first tracks (e.g. in the test Application's onCreate, after
     * INTERNET is granted); {@link #restoreSegment()} puts the earlier client back.
     */
    public static java.util.List<com.segment.analytics.integrations.TrackPayload> recordSegmentEvents(android.app.Application app) throws Exception {
        // The test reads this list while the middleware may add to it from another thread.
        java.util.List<com.segment.analytics.integrations.TrackPayload> tracked = new java.util.concurrent.CopyOnWriteArrayList<>();
        // Restoring first means a second call saves the original client, not the previous
        // recorder.
        restoreSegment();
        Field singleton = com.segment.analytics.Analytics.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        segmentBefore = singleton.get(null);
        segmentRecorder = new com.segment.analytics.Analytics.Builder(app, app.getString(com.zenviria.R.string.analytics_write_key))
                .tag("recorder-" + System.nanoTime())
                .useSourceMiddleware(chain -> {
                    if (chain.payload() instanceof com.segment.analytics.integrations.TrackPayload) {
                        tracked.add((com.segment.analytics.integrations.TrackPayload) chain.payload());
                    }
                })
                .build();
        // Analytics.with returns this singleton, so the app picks up the recorder from now on.
        singleton.set(null, segmentRecorder);
        return tracked;
    }

    /** Puts back the Segment client that was in place before {@link #recordSegmentEvents}. */
    public static void restoreSegment() throws Exception {
        // With no recorder in place there is nothing to put back; a null segmentBefore can be a
        // real earlier state.
        if (segmentRecorder == null) {
            return;
        }
        Field singleton = com.segment.analytics.Analytics.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, segmentBefore);
        // Shut down only after the singleton points away from the recorder.
        segmentRecorder.shutdown();
        segmentRecorder = null;
        segmentBefore = null;
    }

    /** The Pusher client is a process-wide singleton too, connected to the server of its first user. */
    public static void forgetPusher() {
        if (PusherManagerImpl.pusherManager != null) {
            // Stopped before the reference is dropped, so no client stays connected to this
            // server.
            PusherManagerImpl.pusherManager.stopPusher();
            PusherManagerImpl.pusherManager = null;
        }
    }
}
