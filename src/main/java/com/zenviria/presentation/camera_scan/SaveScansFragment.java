package com.zenviria.presentation.camera_scan;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.pdf.PdfDocument;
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

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

/**
 * Saves the scanned pages as one PDF, a page per scan, in the file the host names
 * (createFile), uploads it like a picked file and closes the scanner. The host activity must
 * implement SaveScansFragmentCallback.
 */
public class SaveScansFragment extends Fragment {

    private SaveScansFragmentCallback callback;

    public static SaveScansFragment newInstance(List<DocumentCollectionViewModel> documents) {
        SaveScansFragment fragment = new SaveScansFragment();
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
        if (documents.isEmpty()) {
            return;
        }
        File pdf = callback.createFile(documents.get(0).getFile(), "pdf");
        try {
            writePdf(documents, pdf);
        } catch (IOException e) {
            Toast.makeText(getContext(), R.string.save_scans_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        PrinttApi.getInstance().getPrintDocumentsPresenter().uploadDocuments(pdf.getAbsolutePath());
        requireActivity().finish();
    }

    /** Writes one PDF page per scan, each the size of its image. */
    static void writePdf(List<DocumentCollectionViewModel> documents, File pdf) throws IOException {
        PdfDocument document = new PdfDocument();
        try {
            int number = 1;
            for (DocumentCollectionViewModel scan : documents) {
                Bitmap bitmap = BitmapFactory.decodeFile(scan.getFile().getAbsolutePath());
                if (bitmap == null) {
                    throw new IOException("Cannot read " + scan.getFile());
                }
                PdfDocument.Page page = document.startPage(
                        new PdfDocument.PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), number++).create());
                page.getCanvas().drawBitmap(bitmap, 0, 0, null);
                document.finishPage(page);
                bitmap.recycle();
            }
            try (OutputStream out = new FileOutputStream(pdf)) {
                document.writeTo(out);
            }
        } finally {
            document.close();
        }
    }

    public interface SaveScansFragmentCallback {
        void saveScansBackPressed();

        File createFile(File file, String extension);
    }
}
