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
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.realm.Realm;

/**
 * The Pusher client of the app, pointed at the stand-in server by the zenviria.server setting,
 * hears on the user's private channel that an uploaded document was processed and that the
 * documents changed, also when the app first started it signed out (as HomeActivity does).
 */
@RunWith(RobolectricTestRunner.class)
public class PusherManagerImplTest {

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
        for (int i = 0; i < 1000 && results.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, results.size());
        return results.get(0);
    }

    @Test
    public void aProcessedUploadIsAnnouncedOnTheUsersPrivateChannelEvenAfterASignedOutStart() throws Exception {
        server = new StandInServer();
        server.start(0);
        server.setDocumentProcessingMillis(2000);
        System.setProperty(ServiceGenerator.SERVER_PROPERTY, "http://127.0.0.1:" + server.getPort());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        Realm.init(app);
        ApplicationComponent component = DaggerApplicationComponent.builder().appModule(new AppModule(app)).build();
        PusherManagerImpl pusher = PusherManagerImpl.getInstance();
        pusher.startPusher("", null);

        List<Object> signedUp = new CopyOnWriteArrayList<>();
        component.authorizationRepository()
                .signUp("Ada", "Lovelace", "ada@example.org", "secret1", "12/10/1990", "07700900000")
                .subscribe(nothing -> signedUp.add("signed up"), signedUp::add);
        assertEquals("signed up", await(signedUp));

        pusher.startPusher(SharedPrefsUtil.loadString(app, SharedPrefsUtil.BEARER_ACCESS_TOKEN, null),
                component.dataCache().getUserId());
        List<PusherDocumentUploadingStatus> events = new CopyOnWriteArrayList<>();
        pusher.bindToDocProcessing().subscribe(events::add);
        List<Boolean> changes = new CopyOnWriteArrayList<>();
        pusher.bindToDocumentsChanges().subscribe(changes::add);

        File pdf = new File(app.getCacheDir(), "notes.pdf");
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage());
            document.addPage(new PDPage());
            document.save(pdf);
        }
        List<Object> uploaded = new CopyOnWriteArrayList<>();
        component.networkApi().uploadFile(pdf.getPath(), new ProgressRequestBody.UploadCallbacks() {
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
        UserDocumentsDomain document = (UserDocumentsDomain) await(uploaded);
        assertEquals(UserDocumentsDomain.FileStatus.PROCESSING, document.getFileStatus());

        PusherDocumentUploadingStatus processed = await(events);
        assertTrue(processed.getIsSuccessful());
        assertEquals(document.getId(), String.valueOf(processed.getDocumentId()));
        assertTrue(await(changes));
    }
}
