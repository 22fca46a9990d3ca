/*
 * Checks the Realm-backed user cache through its RxJava streams. It covers local document
 * creation, marking a document deleted, merging server document lists, and storing and updating
 * the current user. Each test subscribes first, then changes the cache, then idles the main looper
 * so the change is delivered. The last emission stands for the current state. setUp initialises
 * Realm and empties the default Realm, so each test starts with no data.
 */
package com.zenviria.sdk.core.data.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zenviria.sdk.common.domain.models.UserDataDomain;
import com.zenviria.sdk.common.domain.models.UserDocumentsDomain;
import com.zenviria.sdk.common.domain.models.UserDocumentsDomain.FileStatus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class RealmUserCacheImplTest {

    private RealmUserCacheImpl cache;

    @Before
    public void setUp() {
        Realm.init(RuntimeEnvironment.getApplication());
        cache = new RealmUserCacheImpl();
        // Wipes data left by an earlier test; this runs before any subscription, so no emission
        // reflects old rows.
        Realm.getDefaultInstance().executeTransaction(realm -> realm.deleteAll());
    }

    /**
     * Runs work queued on the main looper, so subscribers receive the cache's pending emissions
     * before the assertions.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Earlier emissions are intermediate states; only the latest shows the state after the last
     * change.
     */
    private static <T> T last(List<T> emissions) {
        return emissions.get(emissions.size() - 1);
    }

    @Test
    public void documentListFollowsLocalChangesAndServerLists() throws IOException {
        List<List<UserDocumentsDomain>> shown = new ArrayList<>();
        List<List<UserDocumentsDomain>> deleted = new ArrayList<>();
        // Subscribing before any change lets every later change show up as a new emission.
        cache.getDocuments().subscribe(shown::add);
        cache.getDeletedDocuments().subscribe(deleted::add);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "report.pdf");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 1234 zero bytes make the size check exact.
            out.write(new byte[1234]);
        }

        List<UserDocumentsDomain> created = new ArrayList<>();
        // A local document starts as UPLOADING, and its file type and size are taken from the file
        // itself.
        cache.createDocumentLocally(file.getPath()).subscribe(created::add);
        idle();

        UserDocumentsDomain local = created.get(0);
        assertEquals(FileStatus.UPLOADING, local.getFileStatus());
        assertEquals("pdf", local.getFileType());
        assertEquals(1234, local.getFileSize());
        assertEquals(Collections.singletonList(local.getId()), ids(last(shown)));

        // Marking a document DELETED moves it out of the shown list and into the deleted list.
        cache.updateDocumentSyncStatus(local.getId(), FileStatus.DELETED);
        idle();
        assertTrue(last(shown).isEmpty());
        assertEquals(Collections.singletonList(local.getId()), ids(last(deleted)));

        // A new server document starts as failed until the server says it is ready; the newest
        // upload comes first.
        cache.saveDocumentsFromServer(List.of(serverDoc("41", 1000), serverDoc("42", 2000))).subscribe();
        idle();
        // 42 was uploaded at 2000 and 41 at 1000, so 42 comes first.
        assertEquals(List.of("42", "41"), ids(last(shown)));
        assertEquals(FileStatus.DOWNLOAD_FAILED, last(shown).get(0).getFileStatus());

        // Listed again: ready documents are taken over; a document the server no longer lists goes.
        cache.saveDocumentsFromServer(List.of(serverDoc("42", 2000))).subscribe();
        idle();
        // 41 is missing from this second list, so it is removed.
        assertEquals(List.of("42"), ids(last(shown)));
        assertEquals(FileStatus.READY_FOR_DOWNLOAD, last(shown).get(0).getFileStatus());
        // Both the ready status and the page count come from serverDoc.
        assertEquals(Integer.valueOf(5), last(shown).get(0).getNumberOfPages());

        // A delete waiting for its job stays marked while a download pass saves a list that the
        // server sent before the delete.
        cache.updateDocumentSyncStatus("42", FileStatus.DELETED);
        // No idle separates the two calls, so the save follows the delete mark directly.
        cache.saveDocumentsFromServer(List.of(serverDoc("42", 2000))).subscribe();
        idle();
        assertTrue(last(shown).isEmpty());
        assertTrue(ids(last(deleted)).contains("42"));
    }

    @Test
    public void currentUserIsTheStoredUserAsLastUpdated() {
        List<UserDataDomain> users = new ArrayList<>();
        cache.getCurrentUser().subscribe(users::add);
        // Storing the initial objects for id "7" gives the subscriber its first user.
        cache.saveInitialRealmObjects("7");
        idle();
        assertEquals("7", last(users).getUserId());

        UserDataDomain update = new UserDataDomain();
        update.setUserId("7");
        update.setFirstName("Ada");
        update.setLastName("Lovelace");
        update.setEmail("ada@example.org");
        cache.updateUser(update).subscribe();
        idle();

        // The latest emission equals the update object that was passed in.
        assertEquals(update, last(users));
        List<String> ids = new ArrayList<>();
        cache.getUserId().subscribe(ids::add);
        idle();
        // getUserId emits exactly one value, "7".
        assertEquals(List.of("7"), ids);
    }

    /**
     * uploadedAt sets the newest-first order; every server document reports 5 pages and
     * READY_FOR_DOWNLOAD.
     */
    private static UserDocumentsDomain serverDoc(String id, long uploadedAt) {
        UserDocumentsDomain doc = new UserDocumentsDomain();
        doc.setId(id);
        doc.setFilename("doc" + id + ".pdf");
        doc.setUploadedAt(new Date(uploadedAt));
        doc.setNumberOfPages(5);
        doc.setFileRemoteURL("http://127.0.0.1/files/" + id);
        doc.setFileStatus(FileStatus.READY_FOR_DOWNLOAD);
        return doc;
    }

    private static List<String> ids(List<UserDocumentsDomain> documents) {
        List<String> ids = new ArrayList<>();
        for (UserDocumentsDomain d : documents) {
            ids.add(d.getId());
        }
        return ids;
    }
}
