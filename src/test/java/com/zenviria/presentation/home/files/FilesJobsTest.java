package com.zenviria.presentation.home.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;
import com.soundcloud.android.crop.CropImageActivity;
import com.zenviria.R;
import com.zenviria.presentation.camera_scan.ScanActivity;
import com.zenviria.presentation.home.files.menu.FragmentFilesDialog;
import com.zenviria.testing.AppScreens;
import com.zenviria.testing.AppUnderTest;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

/**
 * The Files tab's jobs for a signed-in user, against the stand-in server: the empty list, uploads
 * through the upload dialog that end as synced rows with their page counts (or failed, for a file
 * the server cannot read), a preview, a deletion, and a cancelled upload.
 */
@RunWith(RobolectricTestRunner.class)
public class FilesJobsTest {

    /**
     * One server serves every test of this class, so each test signs in with its own email to keep
     * its documents apart.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppUnderTest.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppUnderTest.stopServer();
    }

    /**
     * Runs after every test, whether it passed or failed.
     */
    @After
    public void forgetSdk() throws Exception {
        AppUnderTest.forgetSdk();
    }

    /**
     * The name carries the page count, so two calls with the same count write the same file and
     * give rows of the same name.
     */
    private static File pdf(int pages) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "notes-" + pages + ".pdf");
        try (PDDocument doc = new PDDocument()) {
            // Each added page is blank; the count shown on the row and stored by the server must
            // equal pages.
            for (int i = 0; i < pages; i++) {
                doc.addPage(new PDPage());
            }
            doc.save(file);
        }
        return file;
    }

    /** The app started from the launcher, signed out, and logged in on the screen it shows: Home on the Files tab. */
    private static Activity loggedInFromTheLauncher(String email) throws Exception {
        // The password given here must match the one typed below.
        AppUnderTest.accountOnServer(email, "secret1", "Ann", "Lee");
        Activity screen = AppScreens.launch(AppScreens.launcherIntent());
        AppScreens.click(screen, R.id.login_txt);
        AppScreens.type(screen, R.id.email, email);
        AppScreens.type(screen, R.id.password, "secret1");
        AppScreens.click(screen, R.id.loginButton);
        return AppScreens.follow(screen, 5000);
    }

    /** The upload button's dialog (FragmentFilesDialog, shown by the Files tab). */
    private static android.app.Dialog uploadDialog(Activity home) throws Exception {
        AppScreens.click(home, R.id.uploadButton);
        // The dialog sits two fragment levels down: the nav host's first child is the Files tab,
        // which shows it under the tag "upload_files". If the Files tab is not that first child,
        // the lookup gets null.
        FragmentFilesDialog dialog = (FragmentFilesDialog) AppScreens.shownFragment(home, R.id.nav_host_fragment)
                .getChildFragmentManager().getFragments().get(0)
                .getChildFragmentManager().findFragmentByTag("upload_files");
        return dialog.getDialog();
    }

    /** Upload dialog, "Files", and the picker answering with the file. */
    private static void upload(Activity home, File file) throws Exception {
        // Granted on every call, before the tap, so the Files choice goes to the document picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        uploadDialog(home).findViewById(R.id.upload_from_files).performClick();
        // Lets the click's main-thread work run, so the picker intent has been started.
        AppScreens.idle(200);
        ShadowActivity shadow = shadowOf(home);
        // Takes the pending started-for-result intent off the queue; if the tap started nothing,
        // this is null and the test fails here.
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        // The picker's answer is a file Uri, routed back by the picker intent to whatever started
        // it.
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private static TextView rowDetails(Activity home, int position) {
        RecyclerView list = home.findViewById(R.id.files_recycler_view);
        // Null while the position has no bound view holder, as for rows not laid out.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        return row == null ? null : row.itemView.findViewById(R.id.file_details);
    }

    /** The shown row of the file, or null while there is no such row. */
    private static View rowOf(Activity home, String name) {
        RecyclerView list = home.findViewById(R.id.files_recycler_view);
        // Only attached children are searched, so a row scrolled off or not yet laid out reads as
        // absent.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.file_name)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    /** The details text of the row of the file, or null while there is no such row. */
    private static String detailsOf(Activity home, String name) {
        View row = rowOf(home, name);
        return row == null ? null : ((TextView) row.findViewById(R.id.file_details)).getText().toString();
    }

    private static boolean shows(Activity home, String name, String details) {
        String shown = detailsOf(home, name);
        // A prefix match, so the details may go on after the count; note that "1 Page" also
        // matches "1 Pages" and "12 Pages".
        return shown != null && shown.startsWith(details);
    }

    /** A storage permission request that the user dismisses answers with no results: nothing opens. */
    @Test
    public void aNewUserSeesTheEmptyFilesViewAndMayDismissThePermissionRequest() throws Exception {
        Activity home = AppUnderTest.signedInHome("empty@example.com");
        // Gives the list time to load before the empty view is checked.
        AppScreens.idle(1000);
        assertEquals(View.VISIBLE, home.findViewById(R.id.emptyFilesView).getVisibility());

        // Calls the Files tab's permission callback directly, with request code 26 and empty
        // arrays, the answer a dismissed request gives.
        AppScreens.shownFragment(home, R.id.nav_host_fragment).getChildFragmentManager().getFragments().get(0)
                .onRequestPermissionsResult(26, new String[0], new int[0]);
        // Null: the empty answer started no activity.
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }

    /** A tall screen, so that every row is laid out. */
    @Test
    @Config(qualifiers = "h1200dp")
    public void uploadedFilesShowTheirPagesAndASyncedOnePreviews() throws Exception {
        // Reached through the launcher and login screens, not signedInHome.
        Activity home = loggedInFromTheLauncher("files@example.com");
        File text = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "notes.txt");
        Files.write(text.toPath(), "plain words".getBytes(StandardCharsets.UTF_8));
        upload(home, pdf(3));
        upload(home, pdf(2));
        // Uploaded in this order; the server's values below are compared in the same order.
        upload(home, text);

        // 60000 ms covers three uploads processed one after another.
        AppScreens.waitUntil(() -> shows(home, "notes-3.pdf", "3 Pages") && shows(home, "notes-2.pdf", "2 Pages")
                && shows(home, "notes.txt", home.getString(R.string.download_failed)), 60000);
        // Values in upload order, which relies on the server's map keeping insertion order; the
        // text file has no page count, so null.
        assertEquals(Arrays.asList(3, 2, null), new ArrayList<>(AppUnderTest.server().documents("files@example.com").values()));

        // A pick the app cannot read is refused as not supported.
        upload(home, new File(text.getParentFile(), "gone.doc"));
        assertEquals(home.getString(R.string.file_not_supported), AppScreens.lastToast());

        RecyclerView list = home.findViewById(R.id.files_recycler_view);
        // Only laid-out rows are searched; the tall screen keeps notes-3.pdf among them, or
        // nothing is clicked and no preview opens.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.file_name);
            if (name.getText().toString().equals("notes-3.pdf")) {
                name.performClick();
            }
        }
        Activity preview = AppScreens.follow(home, 2000);
        assertEquals(FilePreviewActivity.class, preview.getClass());
        Uri shown = ((PDFView) preview.findViewById(R.id.pdfView)).getUri();
        // The preview reads the file through the app's content provider, not the file Uri the
        // picker gave.
        assertEquals("com.zenviria.provider", shown.getAuthority());
        // Reading the shown document back proves it is the 3-page file and not another upload.
        try (PDDocument shownPdf = PDDocument.load(preview.getContentResolver().openInputStream(shown))) {
            assertEquals(3, shownPdf.getNumberOfPages());
        }
    }

    @Test
    public void aConfirmedDeleteRemovesTheRowAndTheServersCopy() throws Exception {
        Activity home = AppUnderTest.signedInHome("delete@example.com");
        upload(home, pdf(1));
        AppScreens.waitUntil(() -> shows(home, "notes-1.pdf", "1 Page"), 30000);
        assertEquals(1, AppUnderTest.server().documents("delete@example.com").size());

        ((View) rowDetails(home, 0).getParent().getParent().getParent()).findViewById(R.id.delete_icon).performClick();
        // Gives the snackbar time to show.
        AppScreens.idle(500);
        // The confirmation is the snackbar's action, found from the window's root view.
        View confirm = home.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals("Delete", ((TextView) confirm).getText().toString());
        confirm.performClick();

        RecyclerView list = home.findViewById(R.id.files_recycler_view);
        AppScreens.waitUntil(() -> list.getAdapter().getItemCount() == 0
                && AppUnderTest.server().documents("delete@example.com").isEmpty(), 10000);
        // Checked again after a pause, so a row brought back by a later refresh would fail the
        // test.
        AppScreens.idle(1500);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** A file uploaded while the delete waits for its confirmation comes first in the list: the swiped file is still the one deleted. */
    @Test
    public void aDeleteConfirmedAfterTheListChangedRemovesTheSwipedFile() throws Exception {
        Activity home = AppUnderTest.signedInHome("delete-later@example.com");
        upload(home, pdf(1));
        AppScreens.waitUntil(() -> shows(home, "notes-1.pdf", "1 Page"), 30000);
        upload(home, pdf(2));
        AppScreens.waitUntil(() -> shows(home, "notes-2.pdf", "2 Pages"), 30000);

        // The delete is started on notes-1.pdf by its name, not by a position.
        rowOf(home, "notes-1.pdf").findViewById(R.id.delete_icon).performClick();
        AppScreens.idle(500);
        // Kept before the list changes, so this same confirmation is tapped afterwards.
        View confirm = home.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action);
        // notes-3.pdf is added at the top, moving notes-1.pdf down a position before the
        // confirmation.
        upload(home, pdf(3));
        AppScreens.waitUntil(() -> shows(home, "notes-3.pdf", "3 Pages"), 30000);
        confirm.performClick();

        AppScreens.waitUntil(() -> AppUnderTest.server().documents("delete-later@example.com").size() == 2, 10000);
        // Only notes-1.pdf is gone: the delete follows the file, not its old position.
        assertEquals(new HashSet<>(Arrays.asList("notes-2.pdf", "notes-3.pdf")),
                AppUnderTest.server().documents("delete-later@example.com").keySet());
    }

    /** Uploads run one after another: the second waits while the first is processed, and is cancelled there. */
    @Test
    public void aCancelledUploadGoesAndNeverReachesTheServer() throws Exception {
        Activity home = AppUnderTest.signedInHome("cancel@example.com");
        // Slow processing keeps the first upload busy, so the second is still queued when its row
        // is tapped.
        AppUnderTest.server().setDocumentProcessingMillis(6000);
        try {
            upload(home, pdf(2));
            AppScreens.waitUntil(() -> shows(home, "notes-2.pdf", home.getString(R.string.processing)), 10000);
            upload(home, pdf(4));
            // Waits only for the queued row to exist, not for any progress.
            AppScreens.waitUntil(() -> detailsOf(home, "notes-4.pdf") != null, 5000);

            RecyclerView list = home.findViewById(R.id.files_recycler_view);
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (((TextView) row.findViewById(R.id.file_name)).getText().toString().equals("notes-4.pdf")) {
                    // On a queued upload, the delete icon cancels it.
                    row.findViewById(R.id.delete_icon).performClick();
                }
            }
            AppScreens.waitUntil(() -> shows(home, "notes-2.pdf", "2 Pages"), 30000);
            // Leaves time in which a cancelled upload that still ran would reach the server or
            // show again.
            AppScreens.idle(2000);
            assertEquals(null, detailsOf(home, "notes-4.pdf"));
            assertEquals(Collections.singleton("notes-2.pdf"), AppUnderTest.server().documents("cancel@example.com").keySet());
        } finally {
            // Restored in finally because the server is shared by later tests of this class.
            AppUnderTest.server().setDocumentProcessingMillis(1500);
        }
    }

    /** The server refuses the upload once: the row says so, and its retry control uploads it again. */
    @Test
    public void aRefusedUploadRetriedFromItsRowEndsSynced() throws Exception {
        Activity home = AppUnderTest.signedInHome("retry-upload@example.com");
        // As this class uses it, the first count is refused uploads and the second refused
        // downloads.
        AppUnderTest.server().refuseDocumentTransfers(1, 0);
        try {
            upload(home, pdf(5));
            AppScreens.waitUntil(() -> shows(home, "notes-5.pdf", home.getString(R.string.upload_failed)), 10000);
            // The refused upload left nothing stored.
            assertTrue(AppUnderTest.server().documents("retry-upload@example.com").isEmpty());

            View retry = rowOf(home, "notes-5.pdf").findViewById(R.id.retry_upload);
            assertEquals(View.VISIBLE, retry.getVisibility());
            retry.performClick();
            AppScreens.waitUntil(() -> shows(home, "notes-5.pdf", "5 Pages"), 30000);
            assertEquals(Collections.singletonMap("notes-5.pdf", 5), AppUnderTest.server().documents("retry-upload@example.com"));
        } finally {
            // Restored in finally, since the shared server outlives this test.
            AppUnderTest.server().refuseDocumentTransfers(0, 0);
        }
    }

    /**
     * Downloads of the processed file are refused for a while: the row says download failed and
     * offers its retry control, which, once the server serves again, fetches the file. (Every
     * change of the list also queues a download pass that fetches failed files, so this cannot
     * tell the tap's pass from those.)
     */
    @Test
    public void aFailedDownloadRowOffersRetryAndEndsSynced() throws Exception {
        Activity home = AppUnderTest.signedInHome("retry-download@example.com");
        // 100 refused downloads outlast the passes each list change queues, so the row settles on
        // download failed.
        AppUnderTest.server().refuseDocumentTransfers(0, 100);
        try {
            upload(home, pdf(2));
            AppScreens.waitUntil(() -> shows(home, "notes-2.pdf", home.getString(R.string.download_failed))
                    && rowOf(home, "notes-2.pdf").findViewById(R.id.retry_upload).getVisibility() == View.VISIBLE, 30000);
            // Refusals are lifted before the tap, so the retry's download can succeed.
            AppUnderTest.server().refuseDocumentTransfers(0, 0);
            // The download-failed row reuses the retry_upload control.
            rowOf(home, "notes-2.pdf").findViewById(R.id.retry_upload).performClick();
            AppScreens.waitUntil(() -> shows(home, "notes-2.pdf", "2 Pages"), 30000);
        } finally {
            AppUnderTest.server().refuseDocumentTransfers(0, 0);
        }
    }

    /** A shot of the scanner, a second after the last (pictures are named by the second). */
    private static void snap(ScanActivity scan) throws Exception {
        // Real time past one second, so this picture's name differs from the last one's.
        Thread.sleep(1100);
        AppScreens.click(scan, R.id.picture);
        // The left bottom button showing marks the shot as taken.
        AppScreens.waitUntil(() -> scan.findViewById(R.id.left_bottom_button).getVisibility() == View.VISIBLE, 10000);
    }

    /**
     * Files → upload → Scan: two pages taken, the second deleted and taken again, then cropped in
     * the crop library's screen, "Done", "save all", save: the scanner closes and the Files tab
     * shows the scan as one document of two pages, as the server counted them.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aScanOfTwoPagesBecomesATwoPageDocument() throws Exception {
        Activity home = AppUnderTest.signedInHome("scan@example.com");
        // Camera granted before the scanner opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        uploadDialog(home).findViewById(R.id.upload_from_scan).performClick();
        ScanActivity scan = (ScanActivity) AppScreens.follow(home, 2000);

        snap(scan);
        AppScreens.click(scan, R.id.addImage);
        snap(scan);
        // Starts deleting the current page; the dialog's positive button confirms it.
        AppScreens.click(scan, R.id.right_bottom_button);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppScreens.idle(300);
        // Retakes the deleted second page.
        snap(scan);

        AppScreens.click(scan, R.id.left_bottom_button);
        // The crop library's screen is started for result but not run, so it is built from that
        // intent.
        Intent crop = shadowOf(scan).getNextStartedActivityForResult().intent;
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        AppScreens.idle(1000);
        cropper.findViewById(com.soundcloud.android.crop.R.id.btn_done).performClick();
        // Waits until Done has finished the cropper, so its result is set.
        AppScreens.waitUntil(cropper::isFinishing, 10000);
        // Handed back under the same intent, as the platform would on return.
        shadowOf(scan).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        AppScreens.idle(300);

        AppScreens.click(scan, R.id.upperRightButton);
        AppScreens.click(scan, R.id.save_all);
        AppScreens.click(scan, R.id.save_scans_button);
        // Saving finishes the scanner within the click.
        assertTrue(scan.isFinishing());

        // Waits on the server's count of two pages, since the scan's name is not known in advance.
        AppScreens.waitUntil(() -> AppUnderTest.server().documents("scan@example.com").containsValue(2), 30000);
        // The account's only document, so the first key is the scan's name.
        String name = AppUnderTest.server().documents("scan@example.com").keySet().iterator().next();
        AppScreens.waitUntil(() -> shows(home, name, "2 Pages"), 30000);
        // The saved PDF lies in the app's external files directory under the same name; saved[0]
        // fails if it is missing.
        File[] saved = scan.getExternalFilesDir(null).listFiles((dir, file) -> file.equals(name));
        try (PDDocument pdf = PDDocument.load(saved[0])) {
            // The cropped second page is narrower than the uncropped first.
            assertTrue("the second page is cropped", pdf.getPage(1).getMediaBox().getWidth() < pdf.getPage(0).getMediaBox().getWidth());
        }
    }
}
