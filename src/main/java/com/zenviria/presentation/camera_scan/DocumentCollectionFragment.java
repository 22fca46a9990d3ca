/*
 * Shows the scanned pages as a two-column grid and forwards the user's taps to the host activity.
 * newInstance stores only each page's absolute path in the arguments bundle. documents() rebuilds
 * a fresh model per path each time the view is created, so the list is rebuilt from the arguments
 * when the fragment is recreated. The callback is taken in onAttach, before onCreateView wires the
 * back, save-all and per-image clicks to it. The adapter calls imageClicked, which passes the
 * model straight on.
 */
package com.zenviria.presentation.camera_scan;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenviria.R;
import com.zenviria.presentation.camera_scan.adapter.DocumentCollectionAdapter;
import com.zenviria.presentation.camera_scan.adapter.SpacesItemDecoration;
import com.zenviria.presentation.camera_scan.view_model.DocumentCollectionViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The pages scanned so far, as a grid of thumbnails. Tapping one makes it the current page again;
 * "save all" goes on to saving. The host activity must implement DocumentCollectionCallback.
 */
public class DocumentCollectionFragment extends Fragment implements DocumentCollectionAdapter.DocumentsCollectionAdapterCallback {

    /**
     * Arguments key for the list of page paths; SaveScansFragment reads the same bundle back
     * through documents().
     */
    private static final String FILES = "files";

    private DocumentCollectionCallback callback;

    public static DocumentCollectionFragment newInstance(List<DocumentCollectionViewModel> documents) {
        // Only absolute paths go into the bundle, in list order, so page one stays first when the
        // models are rebuilt.
        ArrayList<String> paths = new ArrayList<>();
        for (DocumentCollectionViewModel document : documents) {
            paths.add(document.getFile().getAbsolutePath());
        }
        Bundle arguments = new Bundle();
        arguments.putStringArrayList(FILES, paths);
        DocumentCollectionFragment fragment = new DocumentCollectionFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /** The pages handed to newInstance, in order. */
    static List<DocumentCollectionViewModel> documents(Bundle arguments) {
        List<DocumentCollectionViewModel> documents = new ArrayList<>();
        // getStringArrayList gives null when the key is absent, so these arguments must come from
        // newInstance or a copy of its bundle; an empty path list gives an empty model list.
        for (String path : arguments.getStringArrayList(FILES)) {
            documents.add(new DocumentCollectionViewModel(new File(path)));
        }
        return documents;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The cast fails for a host that does not implement the callback; rethrowing with the
            // host's toString makes the error name that host.
            callback = (DocumentCollectionCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement DocumentCollectionCallback");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_document_collection, container, false);
        List<DocumentCollectionViewModel> documents = documents(requireArguments());

        TextView title = view.findViewById(R.id.documents_title);
        // The count both selects the plural form and fills it in, e.g. with three pages, 3 picks
        // the form and 3 is the number shown.
        title.setText(getResources().getQuantityString(R.plurals.pages, documents.size(), documents.size()));

        DocumentCollectionAdapter adapter = new DocumentCollectionAdapter(this);
        RecyclerView grid = view.findViewById(R.id.documents_grid);
        // Two columns, with the decoration adding the scan_page_spacing dimension in pixels
        // between cells.
        grid.setLayoutManager(new GridLayoutManager(getContext(), 2));
        grid.addItemDecoration(new SpacesItemDecoration(getResources().getDimensionPixelSize(R.dimen.scan_page_spacing)));
        grid.setAdapter(adapter);
        // Each model the adapter shows is handed back through imageClicked when tapped.
        adapter.setData(documents);

        view.findViewById(R.id.documents_back).setOnClickListener(v -> callback.documentsBackPressed());
        view.findViewById(R.id.save_all).setOnClickListener(v -> callback.saveAllButtonPressed());
        return view;
    }

    @Override
    public void imageClicked(DocumentCollectionViewModel model) {
        callback.documentClicked(model);
    }

    public interface DocumentCollectionCallback {
        void documentsBackPressed();

        void saveAllButtonPressed();

        void documentClicked(DocumentCollectionViewModel document);
    }
}
