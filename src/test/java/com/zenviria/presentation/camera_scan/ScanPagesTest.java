package com.zenviria.presentation.camera_scan;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.zenviria.presentation.camera_scan.view_model.DocumentCollectionViewModel;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The rules the scanner rests on: a page is removed through a new model of its file, and the saved
 * scan is one PDF with a page per scanned picture.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanPagesTest {

    private static File picture(String name, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.LTGRAY);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(jpeg.toByteArray());
        }
        return file;
    }

    @Test
    public void aPageIsRemovedThroughANewModelOfItsFile() {
        File page = new File("/scans/01012024-101010.jpg");
        List<DocumentCollectionViewModel> pages = new ArrayList<>();
        pages.add(new DocumentCollectionViewModel(new File("/scans/01012024-101000.jpg")));
        pages.add(new DocumentCollectionViewModel(page));
        pages.remove(new DocumentCollectionViewModel(page));
        assertEquals(1, pages.size());
        assertEquals("01012024-101000.jpg", pages.get(0).getFile().getName());
    }

    @Test
    public void savedScansAreOnePdfWithAPagePerPicture() throws Exception {
        List<DocumentCollectionViewModel> pages = new ArrayList<>();
        pages.add(new DocumentCollectionViewModel(picture("first.jpg", 300, 200)));
        pages.add(new DocumentCollectionViewModel(picture("second.jpg", 200, 300)));
        File pdf = new File(RuntimeEnvironment.getApplication().getCacheDir(), "Scan.pdf");

        SaveScansFragment.writePdf(pages, pdf);

        try (PDDocument document = PDDocument.load(pdf)) {
            assertEquals(2, document.getNumberOfPages());
            assertEquals(300f, document.getPage(0).getMediaBox().getWidth(), 0.1f);
            assertEquals(300f, document.getPage(1).getMediaBox().getHeight(), 0.1f);
        }
    }
}
