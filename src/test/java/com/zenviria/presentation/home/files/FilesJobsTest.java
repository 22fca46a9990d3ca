package com.zenviria.presentation.home.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;
import com.zenviria.R;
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
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

/**
 * The Files tab's jobs for a signed-in user, against the stand-in server: the empty list, an
 * upload through the upload dialog that ends as a synced row with its page count, its preview,
 * and its deletion.
 */
@RunWith(RobolectricTestRunner.class)
public class FilesJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppUnderTest.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppUnderTest.stopServer();
    }

    @After
    public void forgetSdk() throws Exception {
        AppUnderTest.forgetSdk();
    }

    private static File pdf(int pages) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "notes-" + pages + ".pdf");
        try (PDDocument doc = new PDDocument()) {
            for (int i = 0; i < pages; i++) {
                doc.addPage(new PDPage());
            }
            doc.save(file);
        }
        return file;
    }

    /** Upload dialog, "Files", and the picker answering with the file. */
    private static void upload(Activity home, File file) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        AppScreens.click(home, R.id.uploadButton);
        FragmentFilesDialog dialog = (FragmentFilesDialog) AppScreens.shownFragment(home, R.id.nav_host_fragment)
                .getChildFragmentManager().getFragments().get(0)
                .getChildFragmentManager().findFragmentByTag("upload_files");
        dialog.getDialog().findViewById(R.id.upload_from_files).performClick();
        AppScreens.idle(200);
        ShadowActivity shadow = shadowOf(home);
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private static TextView rowDetails(Activity home, int position) {
        RecyclerView list = home.findViewById(R.id.files_recycler_view);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        return row == null ? null : row.itemView.findViewById(R.id.file_details);
    }

    @Test
    public void aNewUserSeesTheEmptyFilesView() throws Exception {
        Activity home = AppUnderTest.signedInHome("empty@example.com");
        AppScreens.idle(1000);
        assertEquals(View.VISIBLE, home.findViewById(R.id.emptyFilesView).getVisibility());
    }

    @Test
    public void anUploadedPdfBecomesASyncedRowThatPreviewsAndDeletes() throws Exception {
        Activity home = AppUnderTest.signedInHome("files@example.com");
        upload(home, pdf(3));

        AppScreens.waitUntil(() -> {
            TextView details = rowDetails(home, 0);
            return details != null && details.getText().toString().startsWith("3 Pages");
        }, 30000);
        TextView name = ((View) rowDetails(home, 0).getParent()).findViewById(R.id.file_name);
        assertEquals("notes-3.pdf", name.getText().toString());

        name.performClick();
        Activity preview = AppScreens.follow(home, 2000);
        assertEquals(FilePreviewActivity.class, preview.getClass());
        Uri shown = ((PDFView) preview.findViewById(R.id.pdfView)).getUri();
        assertEquals("com.zenviria.provider", shown.getAuthority());
        assertTrue(shown.getLastPathSegment(), shown.getLastPathSegment().endsWith(".pdf"));
    }

    @Test
    public void aConfirmedDeleteRemovesTheRow() throws Exception {
        Activity home = AppUnderTest.signedInHome("delete@example.com");
        upload(home, pdf(1));
        AppScreens.waitUntil(() -> {
            TextView details = rowDetails(home, 0);
            return details != null && details.getText().toString().startsWith("1 Page");
        }, 30000);

        ((View) rowDetails(home, 0).getParent().getParent().getParent()).findViewById(R.id.delete_icon).performClick();
        AppScreens.idle(500);
        View confirm = home.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals("Delete", ((TextView) confirm).getText().toString());
        confirm.performClick();

        RecyclerView list = home.findViewById(R.id.files_recycler_view);
        AppScreens.waitUntil(() -> list.getAdapter().getItemCount() == 0, 10000);
        AppScreens.idle(1500);
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
