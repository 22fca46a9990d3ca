package com.zenviria.sdk.core.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import com.zenviria.sdk.common.data.network.ServiceGenerator;
import com.zenviria.sdk.common.domain.models.UserDocumentsDomain;
import com.zenviria.sdk.common.domain.models.UserDocumentsDomain.FileStatus;
import com.zenviria.sdk.core.di.components.ApplicationComponent;
import com.zenviria.sdk.core.di.components.DaggerApplicationComponent;
import com.zenviria.sdk.core.di.modules.AppModule;
import com.zenviria.sdk.core.pusher.PusherManagerImpl;
import com.zenviria.sdk.utils.SharedPrefsUtil;
import com.zenviria.stubs.server.StandInServer;
import com.zenviria.testing.AppUnderTest;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.realm.Realm;

/**
 * Uploading a file as the files screen does: the document is stored locally, uploaded by the job
 * queue to the stand-in server, processed there (its pages counted), and downloaded back.
 */
@RunWith(RobolectricTestRunner.class)
public class UserRepositoryImplTest {

    private StandInServer server;

    @After
    public void tearDown() {
        AppUnderTest.forgetPusher();
        System.clearProperty(ServiceGenerator.SERVER_PROPERTY);
        server.stop();
    }

    @Test
    public void anUploadedPdfEndsSyncedWithThePagesTheServerCounted() throws Exception {
        server = new StandInServer();
        server.start(0);
        server.setDocumentProcessingMillis(300);
        System.setProperty(ServiceGenerator.SERVER_PROPERTY, "http://127.0.0.1:" + server.getPort());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        Realm.init(app);
        ApplicationComponent component = DaggerApplicationComponent.builder().appModule(new AppModule(app)).build();
        List<Object> signedUp = new CopyOnWriteArrayList<>();
        component.authorizationRepository()
                .signUp("Ada", "Lovelace", "ada@example.org", "secret1", "12/10/1990", "07700900000")
                .subscribe(nothing -> signedUp.add("signed up"), signedUp::add);
        for (int i = 0; i < 300 && signedUp.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of("signed up"), signedUp);
        PusherManagerImpl.getInstance().startPusher(
                SharedPrefsUtil.loadString(app, SharedPrefsUtil.BEARER_ACCESS_TOKEN, null), component.dataCache().getUserId());

        File pdf = new File(app.getCacheDir(), "notes.pdf");
        try (PDDocument document = new PDDocument()) {
            for (int page = 0; page < 3; page++) {
                document.addPage(new PDPage());
            }
            document.save(pdf);
        }
        List<List<UserDocumentsDomain>> shown = new CopyOnWriteArrayList<>();
        component.userRepository().getUserDocuments().subscribe(shown::add);
        component.userRepository().saveFile(pdf.getPath()).subscribe();

        UserDocumentsDomain document = null;
        for (int i = 0; i < 1500 && (document == null || document.getFileStatus() != FileStatus.SYNCED); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            List<UserDocumentsDomain> last = shown.isEmpty() ? List.of() : shown.get(shown.size() - 1);
            document = last.isEmpty() ? null : last.get(0);
        }
        assertEquals(FileStatus.SYNCED, document.getFileStatus());
        assertEquals(Integer.valueOf(3), document.getNumberOfPages());
        assertEquals("notes.pdf", document.getFilename());
        assertTrue(new File(document.getFilePath()).length() == pdf.length());
    }
}
