/*
 * Checks the Pusher-based manager against a local server for each test, chosen through
 * ServiceGenerator.SERVER_PROPERTY. signedUpApp builds the Dagger component and starts the
 * process-wide manager with an empty token. It then signs up a user and starts the manager again
 * with the stored bearer token and the cached user id. The first test uploads a two-page PDF and
 * expects one processing event for that document id and one documents-changed signal. The second
 * test uploads a text file first, then saves a PDF through the user repository and watches the
 * cached documents until the PDF ends as SYNCED rather than DOWNLOAD_FAILED.
 */
package com.zenviria.sdk.core.pusher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import com.zenviria.sdk.common.data.network.ServiceGenerator;
import com.zenviria.sdk.common.data.network.models.ProgressRequestBody;
import com.zenviria.sdk.common.domain.models.PusherDocumentUploadingStatus;
import com.zenviria.sdk.common.domain.models.UserDocumentsDomain;
import com.zenviria.sdk.core.di.components.ApplicationComponent;
import com.zenviria.sdk.core.di.components.DaggerApplicationComponent;
import com.zenviria.sdk.core.di.modules.AppModule;
import com.zenviria.sdk.utils.SharedPrefsUtil;
import com.zenviria.stubs.server.StandInServer;
import com.zenviria.testing.AppUnderTest;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.realm.Realm;

/**
 * The Pusher client of the app, pointed at the stand-in server by the zenviria.server setting,
 * hears on the user's private channel that an uploaded document was processed and that the
 * documents changed, also when the app first started it signed out (as HomeActivity does); the
 * upload job takes only its own document's processing event.
 */
@RunWith(RobolectricTestRunner.class)
public class PusherManagerImplTest {

    /**
     * Started by signedUpApp and stopped in forgetPusher, which runs both before and after each
     * test; it is null until a test starts one.
     */
    private StandInServer server;

    /** The Pusher client is process-wide: one left by an earlier test points at its server. */
    @Before
    @After
    public void forgetPusher() {
        AppUnderTest.forgetPusher();
        System.clearProperty(ServiceGenerator.SERVER_PROPERTY);
        if (server != null) {
            server.stop();
        }
    }

    private static <T> T await(List<T> results) throws InterruptedException {
        // Allows up to 1000 rounds of 10 ms, idling the main looper each round so that callbacks
        // posted there run.
        for (int i = 0; i < 1000 && results.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one result is required; a second event that arrived before this check fails the
        // assertion.
        assertEquals(1, results.size());
        return results.get(0);
    }

    /**
     * The app against a fresh server: its Pusher client first started signed out (as HomeActivity
     * does at the launcher), then Ada signs up and it is started for her.
     */
    private ApplicationComponent signedUpApp() throws Exception {
        server = new StandInServer();
        server.start(0);
        // Processing takes 2000 ms, so the upload reply is expected to still show PROCESSING.
        server.setDocumentProcessingMillis(2000);
        System.setProperty(ServiceGenerator.SERVER_PROPERTY, "http://127.0.0.1:" + server.getPort());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        // Realm.init runs before the component is built, because Realm requires it before any use.
        Realm.init(app);
        ApplicationComponent component = DaggerApplicationComponent.builder().appModule(new AppModule(app)).build();
        // An empty token and a null user id make the first start a signed-out one; the second
        // startPusher below moves the manager to the user's credentials.
        PusherManagerImpl.getInstance().startPusher("", null);

        List<Object> signedUp = new CopyOnWriteArrayList<>();
        component.authorizationRepository()
                .signUp("Ada", "Lovelace", "ada@example.org", "secret1", "12/10/1990", "07700900000")
                .subscribe(nothing -> signedUp.add("signed up"), signedUp::add);
        assertEquals("signed up", await(signedUp));
        // The token and user id are read only after await has seen the sign-up complete.
        PusherManagerImpl.getInstance().startPusher(SharedPrefsUtil.loadString(app, SharedPrefsUtil.BEARER_ACCESS_TOKEN, null),
                component.dataCache().getUserId());
        return component;
    }

    private static File file(String name, int pages) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // PDFBox writes a blank PDF with the requested number of pages, and try-with-resources
        // closes the document after save.
        try (PDDocument document = new PDDocument()) {
            for (int i = 0; i < pages; i++) {
                document.addPage(new PDPage());
            }
            document.save(file);
        }
        return file;
    }

    private static Object upload(ApplicationComponent component, File file) throws Exception {
        List<Object> uploaded = new CopyOnWriteArrayList<>();
        // The progress callbacks do nothing; only the emitted document or the error is collected.
        component.networkApi().uploadFile(file.getPath(), new ProgressRequestBody.UploadCallbacks() {
            @Override
            public void onProgressUpdate(int percentage) {
            }

            @Override
            public void onError() {
            }

            @Override
            public void onFinish() {
            }
        }).subscribe(uploaded::add, uploaded::add);
        return await(uploaded);
    }

    @Test
    public void aProcessedUploadIsAnnouncedOnTheUsersPrivateChannelEvenAfterASignedOutStart() throws Exception {
        ApplicationComponent component = signedUpApp();
        PusherManagerImpl pusher = PusherManagerImpl.getInstance();
        List<PusherDocumentUploadingStatus> events = new CopyOnWriteArrayList<>();
        // Both subscriptions are made before the upload so that no event is missed.
        pusher.bindToDocProcessing().subscribe(events::add);
        List<Boolean> changes = new CopyOnWriteArrayList<>();
        pusher.bindToDocumentsChanges().subscribe(changes::add);

        UserDocumentsDomain document = (UserDocumentsDomain) upload(component, file("notes.pdf", 2));
        assertEquals(UserDocumentsDomain.FileStatus.PROCESSING, document.getFileStatus());

        PusherDocumentUploadingStatus processed = await(events);
        assertTrue(processed.getIsSuccessful());
        // The event's numeric document id is compared as a string with the uploaded document's id.
        assertEquals(document.getId(), String.valueOf(processed.getDocumentId()));
        assertTrue(await(changes));
    }

    /**
     * The app's upload job waits for its own document: another document's failed processing (an
     * unreadable file sent from elsewhere just before) does not fail it.
     */
    @Test
    public void anUploadIsEndedOnlyByItsOwnDocumentsProcessing() throws Exception {
        ApplicationComponent component = signedUpApp();
        List<UserDocumentsDomain.FileStatus> statuses = new CopyOnWriteArrayList<>();
        // Records every status seen for mine.pdf in the cached document lists, in order; the end
        // of the test checks the last one.
        component.userCache().getDocuments().subscribe(documents -> {
            for (UserDocumentsDomain document : documents) {
                if ("mine.pdf".equals(document.getFilename())) {
                    statuses.add(document.getFileStatus());
                }
            }
        });
        File other = new File(RuntimeEnvironment.getApplication().getCacheDir(), "other.txt");
        Files.write(other.toPath(), "words".getBytes(StandardCharsets.UTF_8));
        // The text file is processed with the 2000 ms delay; the delay is then raised to 5000 ms
        // for mine.pdf.
        upload(component, other);
        server.setDocumentProcessingMillis(5000);

        // Progress is observed only through userCache, not through this subscription.
        component.userRepository().saveFile(file("mine.pdf", 3).getPath()).subscribe();
        // Allows up to 3000 rounds of 10 ms, about 30 seconds, and stops early on SYNCED or
        // DOWNLOAD_FAILED.
        for (int i = 0; i < 3000 && !statuses.contains(UserDocumentsDomain.FileStatus.SYNCED)
                && !statuses.contains(UserDocumentsDomain.FileStatus.DOWNLOAD_FAILED); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Only the final status is asserted, so intermediate statuses recorded on the way do not
        // matter.
        assertEquals(UserDocumentsDomain.FileStatus.SYNCED, statuses.get(statuses.size() - 1));
    }
}
