/*
 * Turns the scanned pages into a single PDF and hands it to the print upload flow. The page list
 * arrives in the same arguments bundle DocumentCollectionFragment builds. The save button runs
 * save(), which asks the host for a target file, calls writePdf, uploads the result through the
 * print documents presenter and finishes the activity. writePdf assembles the whole PDF in memory:
 * numbered objects are appended through object(), and their recorded byte offsets later form the
 * cross-reference table. jpegSize reads each scan's pixel size from its JPEG header to size the
 * page.
 */
package com.zenviria.presentation.camera_scan;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zenviria.R;
import com.zenviria.presentation.camera_scan.view_model.DocumentCollectionViewModel;
import com.zenviria.sdk.core.PrinttApi;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Saves the scanned pages as one PDF, a page per scan, in the file the host names
 * (createFile), uploads it like a picked file and closes the scanner. The host activity must
 * implement SaveScansFragmentCallback.
 */
public class SaveScansFragment extends Fragment {

    /**
     * Set in onAttach; the host handles back and chooses the file the PDF goes to.
     */
    private SaveScansFragmentCallback callback;

    public static SaveScansFragment newInstance(List<DocumentCollectionViewModel> documents) {
        SaveScansFragment fragment = new SaveScansFragment();
        // Reuses DocumentCollectionFragment's bundle format so documents() can read it back; the
        // fragment built there is used only for its arguments.
        fragment.setArguments(DocumentCollectionFragment.newInstance(documents).getArguments());
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            callback = (SaveScansFragmentCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement SaveScansFragmentCallback");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_save_scans, container, false);
        List<DocumentCollectionViewModel> documents = DocumentCollectionFragment.documents(requireArguments());
        TextView message = view.findViewById(R.id.save_scans_message);
        message.setText(getString(R.string.save_scans_message,
                getResources().getQuantityString(R.plurals.pages, documents.size(), documents.size())));
        view.findViewById(R.id.save_scans_back).setOnClickListener(v -> callback.saveScansBackPressed());
        view.findViewById(R.id.save_scans_button).setOnClickListener(v -> save(documents));
        return view;
    }

    private void save(List<DocumentCollectionViewModel> documents) {
        // With no pages there is no first file to name the PDF after and nothing to write, so the
        // tap does nothing.
        if (documents.isEmpty()) {
            return;
        }
        // The host derives the PDF's file from the first scan's file and the pdf extension.
        File pdf = callback.createFile(documents.get(0).getFile(), "pdf");
        try {
            writePdf(documents, pdf);
        } catch (IOException e) {
            // On a write failure the user gets a toast and stays on this screen; nothing is
            // uploaded.
            Toast.makeText(getContext(), R.string.save_scans_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        // Upload and finish happen only after writePdf has returned without an exception.
        PrinttApi.getInstance().getPrintDocumentsPresenter().uploadDocuments(pdf.getAbsolutePath());
        requireActivity().finish();
    }

    /**
     * Writes one PDF page per scan, each the size of its image (a point a pixel), with the scan's
     * JPEG bytes embedded as they are.
     */
    static void writePdf(List<DocumentCollectionViewModel> documents, File pdf) throws IOException {
        // Bytes are gathered in memory first, so out.size() gives each object's byte offset, which
        // the cross-reference table needs.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        int pages = documents.size();
        write(out, "%PDF-1.4\n");
        // Numbering is fixed: object 1 is the catalog, 2 the page tree, and page i takes three
        // numbers from 3 + 3i (page, contents, image). With two pages the kids are 3 0 R and 6 0
        // R.
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages; i++) {
            kids.append(3 + 3 * i).append(" 0 R ");
        }
        object(out, offsets, "<< /Type /Catalog /Pages 2 0 R >>");
        object(out, offsets, "<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
        for (int i = 0; i < pages; i++) {
            File scan = documents.get(i).getFile();
            byte[] jpeg = readAll(scan);
            int[] size = jpegSize(jpeg);
            if (size == null) {
                throw new IOException("Cannot read " + scan);
            }
            int width = size[0];
            int height = size[1];
            // Same numbering as the kids list: for i = 1 the page is object 6, its contents 7 and
            // its image 8.
            int page = 3 + 3 * i;
            object(out, offsets, "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + width + " " + height + "]"
                    + " /Resources << /XObject << /Scan " + (page + 2) + " 0 R >> >> /Contents " + (page + 1) + " 0 R >>");
            // The matrix scales the unit-square image to width by height points, so it fills the
            // MediaBox exactly.
            String draw = "q " + width + " 0 0 " + height + " 0 0 cm /Scan Do Q";
            // The length counts characters, which equals bytes because the drawing command is
            // plain ASCII.
            object(out, offsets, "<< /Length " + draw.length() + " >>\nstream\n" + draw + "\nendstream");
            // The image object is written by hand instead of through object() because its stream
            // holds binary JPEG bytes that a String cannot carry. Its offset is recorded the same
            // way, so offsets.size() is its object number.
            offsets.add(out.size());
            write(out, offsets.size() + " 0 obj\n<< /Type /XObject /Subtype /Image /Width " + width + " /Height " + height
                    + " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /DCTDecode /Length " + jpeg.length + " >>\nstream\n");
            out.write(jpeg);
            write(out, "\nendstream\nendobj\n");
        }
        // startxref must point at the byte where the xref keyword begins, so the offset is taken
        // before the table is written.
        int xref = out.size();
        // Entry 0 is the free-list head; then one in-use entry per object in object order, each
        // offset padded to ten digits. For one page that is five entries, so the section reads 0
        // 5.
        StringBuilder table = new StringBuilder("xref\n0 " + (offsets.size() + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) {
            table.append(String.format(Locale.US, "%010d 00000 n \n", offset));
        }
        table.append("trailer\n<< /Size ").append(offsets.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        write(out, table.toString());
        // The target file is opened only after the whole document is built, so an unreadable scan
        // throws before it is touched here.
        try (OutputStream file = new FileOutputStream(pdf)) {
            out.writeTo(file);
        }
    }

    /** Width and height from the JPEG's frame header, or null when it has none. */
    private static int[] jpegSize(byte[] jpeg) {
        // Parsing starts after the two-byte start-of-image marker. Each segment is a marker pair
        // followed by a big-endian length that counts its own two bytes but not the marker.
        int i = 2;
        // The walk ends with null when fewer than ten bytes remain or the next position does not
        // hold a 0xFF marker byte.
        while (i + 9 < jpeg.length && (jpeg[i] & 0xFF) == 0xFF) {
            int marker = jpeg[i + 1] & 0xFF;
            int length = ((jpeg[i + 2] & 0xFF) << 8) | (jpeg[i + 3] & 0xFF);
            // Frame markers are 0xC0 to 0xCF minus 0xC4, 0xC8 and 0xCC. In a frame, one precision
            // byte follows the length, then two bytes of height and then two of width.
            if (marker >= 0xC0 && marker <= 0xCF && marker != 0xC4 && marker != 0xC8 && marker != 0xCC) {
                int height = ((jpeg[i + 5] & 0xFF) << 8) | (jpeg[i + 6] & 0xFF);
                int width = ((jpeg[i + 7] & 0xFF) << 8) | (jpeg[i + 8] & 0xFF);
                return new int[]{width, height};
            }
            // Skips the marker pair plus the segment, e.g. a segment at 2 with length 16 moves i
            // to 20.
            i += 2 + length;
        }
        return null;
    }

    private static void object(ByteArrayOutputStream out, List<Integer> offsets, String body) throws IOException {
        offsets.add(out.size());
        // offsets.size() after the add is the new object's number, so objects are numbered 1, 2, 3
        // in the order they are written.
        write(out, offsets.size() + " 0 obj\n" + body + "\nendobj\n");
    }

    private static void write(ByteArrayOutputStream out, String text) throws IOException {
        // ISO-8859-1 writes one byte per character, so byte counts match string lengths for the
        // ASCII text written here.
        out.write(text.getBytes(StandardCharsets.ISO_8859_1));
    }

    private static byte[] readAll(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toByteArray();
        }
    }

    public interface SaveScansFragmentCallback {
        void saveScansBackPressed();

        /**
         * Given the first scan's file and an extension, returns the file the PDF is written to.
         */
        File createFile(File file, String extension);
    }
}
