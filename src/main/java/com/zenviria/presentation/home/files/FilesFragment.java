/*
 * Lists the user's documents and drives uploading, selecting, deleting and sending them to print.
 * onViewCreated and onResume register this fragment as view of the two presenters from PrinttApi,
 * and onResume also asks for a fresh list. Each list arrives in showUserDocuments, which tracks
 * in-flight uploads by a name, type and size key and then refreshes the adapter and the selection
 * controls. Selection changes come back through onFileSelectionChanged, which also enables a
 * back-press callback that clears the selection. Deletions, by button or by swipe, need a
 * confirming snackbar tap and are guarded by pendingDelete.
 */
package com.zenviria.presentation.home.files;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.zenviria.R;
import com.zenviria.presentation.home.NavigationCallback;
import com.zenviria.presentation.home.UploadFilesCommandEmitter;
import com.zenviria.presentation.home.UploadFilesCommandListener;
import com.zenviria.presentation.home.files.adapters.FilesAdapter;
import com.zenviria.presentation.home.files.menu.FragmentFilesDialog;
import com.zenviria.presentation.navigation.ActivityNavigator;
import com.zenviria.sdk.common.domain.models.PrintPriceDomain;
import com.zenviria.sdk.common.domain.models.UserDataDomain;
import com.zenviria.sdk.common.domain.models.UserDocumentsDomain;
import com.zenviria.sdk.common.presentation.base.BaseFragment;
import com.zenviria.sdk.common.presenters.DocumentViewModel;
import com.zenviria.sdk.common.presenters.PrintDocumentsPresenter;
import com.zenviria.sdk.common.presenters.PrintOptionsPresenter;
import com.zenviria.sdk.common.presenters.UserAddressUpdateVM;
import com.zenviria.sdk.common.presenters.UserAddressViewModel;
import com.zenviria.sdk.common.presenters.UserDataViewModel;
import com.zenviria.sdk.common.utils.ViewExtensionsKt;
import com.zenviria.sdk.core.PrinttApi;
import com.zenviria.sdk.utils.FilePickerHelper;
import com.zenviria.sdk.utils.FileUtils;
import com.zenviria.sdk.utils.PermissionHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Serves as view for both presenters, listener for the upload-mode dialog and the host's upload
 * command, and callback for row actions and swipes.
 */
public class FilesFragment extends BaseFragment
        implements FragmentFilesDialog.Listener, PrintDocumentsPresenter.View, FilesAdapter.FilesCallback,
        PrintOptionsPresenter.View, UploadFilesCommandListener {

    @BindView(R.id.emptyFilesView)
    ConstraintLayout emptyFilesView;

    @BindView(R.id.sponsored_pages_view)
    View sponsoredPagesView;

    @BindView(R.id.sponsored_pages_progress)
    ProgressBar progressBar;

    @BindView(R.id.sponsored_pages)
    TextView sponsoredPagesText;

    @BindView(R.id.selected_files)
    TextView selectedFilesText;

    @BindView(R.id.delete_button)
    Button deleteButton;

    @BindView(R.id.print_button)
    Button printButton;

    @BindView(R.id.cancel_selection)
    TextView cancelSelecion;

    @BindView(R.id.select_all)
    TextView selectAll;

    @BindView(R.id.files_recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.file_controls)
    LinearLayout filesControls;

    /**
     * Adapter whose public docs list is edited directly by the delete paths here and refilled on
     * every refresh.
     */
    private FilesAdapter mAdapter;

    /**
     * Latest list from the presenter; updateDocumentsList replaces the reference rather than
     * copying it.
     */
    private List<DocumentViewModel> documentsModels = new ArrayList<>();
    /**
     * Documents seen while UPLOADING, keyed by filename + file type + file size. An entry stays
     * until that key shows up SYNCED, which keeps the new-file mark on across refreshes. Two files
     * with the same name, type and size share one entry.
     */
    private Map<String, DocumentViewModel> pendingUploadFiles = new HashMap<>();
    private PrintDocumentsPresenter printDocumentsPresenter;
    private PrintOptionsPresenter printOptionsPresenter;
    private SwipeController swipeController;
    /**
     * True from a confirmed delete until that snackbar is dismissed, and reset in onResume; while
     * it is set, further delete snackbars are not shown.
     */
    private boolean pendingDelete;
    /**
     * Disabled until something is selected; onFileSelectionChanged switches it.
     */
    private OnBackPressedCallback backPressedCallback;
    private FilesListener filesListener;
    /**
     * Argument key: when true, the upload dialog opens as soon as the view is created.
     */
    public static final String SHOW_UPLOAD_FILE_KEY = "showUploadFile";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_files, container, false);
        // Binds the @BindView fields and @OnClick handlers to this root, so they exist before
        // onViewCreated uses them.
        ButterKnife.bind(this, rootView);
        return rootView;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Presenters come from PrinttApi; onResume registers this fragment as their view again and
        // requests the list.
        printDocumentsPresenter = PrinttApi.getInstance().getPrintDocumentsPresenter();
        printOptionsPresenter = PrinttApi.getInstance().getPrintOptionsPresenter();
        printOptionsPresenter.setView(this);
        printDocumentsPresenter.setView(this);
        printDocumentsPresenter.observeDocumentsChanges();
        // Creates mAdapter and swipeController, which the click handlers, onSwiped and
        // showUserDocuments use.
        setupRecyclerView();
        onBackPressedBehaviour();
        cancelSelecion.setOnClickListener(view1 -> mAdapter.cancelSelection());

        // The tag says what the next tap does: true selects all, false clears the selection.
        // onFileSelectionChanged recomputes it and toggleSelectButton shows the matching label.
        selectAll.setTag(true);
        selectAll.setOnClickListener(view1 -> {
            if ((boolean) selectAll.getTag()) {
                mAdapter.selectAll();
            } else {
                mAdapter.cancelSelection();
            }
            toggleSelectButton();
        });

        // Without arguments, or with the flag false, the dialog stays closed.
        if (getArguments() != null) {
            if (getArguments().getBoolean(SHOW_UPLOAD_FILE_KEY)) {
                showFilesDialog();

            }
        }


    }

    private void onBackPressedBehaviour() {

        // Starts disabled, so back behaves normally; once enabled it clears the selection instead
        // of leaving the screen. It is registered with the view lifecycle owner, so it goes away
        // with the view.
        backPressedCallback = new OnBackPressedCallback(false) {
            @Override
            public void handleOnBackPressed() {
                mAdapter.cancelSelection();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressedCallback);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Hidden on every resume; nothing in this class makes it visible again.
        sponsoredPagesView.setVisibility(View.GONE);
        printDocumentsPresenter.setView(this);
        printOptionsPresenter.setView(this);
        // The fresh list comes back through showUserDocuments.
        printDocumentsPresenter.getUserDocuments();
        // Resets the delete guard, so the delete snackbars can show again after returning to the
        // screen.
        pendingDelete = false;

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement both FilesListener and UploadFilesCommandEmitter; any other host
        // fails with a RuntimeException during attach.
        if (context instanceof FilesListener) {
            filesListener = (FilesListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement FilesListener");
        }

        if (context instanceof UploadFilesCommandEmitter) {
            ((UploadFilesCommandEmitter) context).addUploadFilesCommandListener(this);
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement UploadFilesCommandEmitter");
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Unregisters from the upload commands that were registered in onAttach.
        if (getContext() instanceof UploadFilesCommandEmitter) {
            ((UploadFilesCommandEmitter) getContext()).removeUploadFilesCommandListener();
        } else {
            throw new RuntimeException(getContext()
                    + " must implement UploadFilesCommandEmitter");
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        // Result of the file picker
        if (requestCode == FilePickerHelper.FILE_PICKER_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (resultData != null) {
                // The picked content URI is copied to a local file by FileUtils.createFileFromUri,
                // and that file's path string is handed to the presenter to upload. Any exception
                // from the copy or the upload call shows the not-supported toast.
                Uri uri = resultData.getData();
                try {
                    printDocumentsPresenter.uploadDocuments(FileUtils.createFileFromUri(getContext(), uri).toString());

                } catch (Exception e) {
                    showToastMessage(getString(R.string.file_not_supported));
                    e.printStackTrace();
                }
            }
        }

        // Result of the gallery picker
        if (requestCode == FilePickerHelper.GALLERY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (resultData != null) {
                // Same flow as the file picker above, with the activity as context.
                Uri uri = resultData.getData();
                try {
                    printDocumentsPresenter.uploadDocuments(FileUtils.createFileFromUri(getActivity(), uri).toString());
                } catch (Exception e) {
                    showToastMessage(getString(R.string.file_not_supported));
                    e.printStackTrace();
                }
            }
        }
    }

    @OnClick(R.id.emptyFilesUploadButton)
    void uploadBtnClicked(View view) {
        // Opens the same upload-mode dialog as the launch argument and the host's upload command.
        showFilesDialog();
    }

    private void showFilesDialog() {
        FragmentFilesDialog newFragmentFilesDialog = FragmentFilesDialog.newInstance();
        // Shown in the child fragment manager; this fragment implements the dialog's Listener for
        // the chosen upload mode.
        newFragmentFilesDialog.setShowsDialog(true);
        newFragmentFilesDialog.show(getChildFragmentManager(), "upload_files");
    }

    @OnClick(R.id.delete_button)
    void deleteBtnClicked(View view) {

        // Nothing is deleted unless the user taps the snackbar action; letting it time out deletes
        // nothing.
        final Snackbar snackbar = Snackbar.make(getView(), "Confirm detete?", Snackbar.LENGTH_LONG)
                .setAction("Delete", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Set first, so another delete tap while this snackbar is still up shows
                        // no new one.
                        pendingDelete = true;
                        List<String> ids = new ArrayList<>();
                        // Selected documents leave the local list first, so the rows go at once;
                        // then all their ids go to the presenter in one call.
                        for (final DocumentViewModel document : mAdapter.getSelectedFiles()) {
                            mAdapter.docs.remove(document);
                            ids.add(document.getId());
                        }
                        mAdapter.cancelSelection();
                        mAdapter.notifyDataSetChanged();
                        printDocumentsPresenter.deleteDocuments(ids);

                    }
                })
                .addCallback(new Snackbar.Callback() {
                    @Override
                    public void onDismissed(Snackbar snackbar, int event) {
                        pendingDelete = false;
                        // The buttons disabled in onShown are enabled again however the snackbar
                        // ends.
                        printButton.setEnabled(true);
                        deleteButton.setEnabled(true);

                    }

                    @Override
                    public void onShown(Snackbar snackbar) {
                        printButton.setEnabled(false);
                        deleteButton.setEnabled(false);
                    }

                });
        // No second confirmation while a confirmed delete's snackbar is still showing.
        if (!pendingDelete) {
            snackbar.show();
        }
    }


    @OnClick(R.id.print_button)
    void printBtnClicked(View view) {
        // Copies the selection into a new list, so later selection changes do not alter what the
        // host received.
        filesListener.goToPrintServices(new ArrayList<>(mAdapter.getSelectedFiles()));
    }

    private void setupRecyclerView() {
        // The adapter starts on documentsModels; showUserDocuments copies later lists into
        // mAdapter.docs.
        mAdapter = new FilesAdapter(getContext(), documentsModels, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mAdapter);
        // SwipeController gets the adapter and this fragment; ItemTouchHelper attaches it to the
        // list.
        swipeController = new SwipeController(mAdapter, this);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeController);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array (cancelled request) is ignored. The two read requests reopen
        // the file picker or the gallery after the grant.
        if (grantResults.length == 0) {
            return;
        }
        // Only the first result is checked, so each request is treated as a single permission.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                case PermissionHelper.READ_FILES_REQUEST:
                    FilePickerHelper.showFilePicker(FilesFragment.this);
                    break;
                case PermissionHelper.READ_GALLERY_REQUEST:
                    FilePickerHelper.showGallery(FilesFragment.this);
                    break;
            }
        } else if (!shouldShowRequestPermissionRationale(android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // Reached on a denial when the system would show no rationale, such as after the user
            // chose not to be asked again; the dialog points the user to the settings.
            PermissionHelper.settingsRedirectDialog(requireActivity(), "You need to enable permissions to use this feature");
        }
    }

    @Override
    public void onUploadModeItemClicked(PermissionHelper.UploadFileMode mode) {
        // Scanning needs no storage permission; the scanner asks for the camera itself.
        if (mode == PermissionHelper.UploadFileMode.SCAN) {
            ActivityNavigator.goToScanActivity(getContext());
            return;
        }
        // With read access the chosen picker opens at once. Otherwise the permission is requested
        // for this mode, and onRequestPermissionsResult handles the answer.
        if (PermissionHelper.checkReadStoragePermission(FilesFragment.this)) {
            switch (mode) {
                case FILE:
                    FilePickerHelper.showFilePicker(FilesFragment.this);
                    break;
                case GALLERY:
                    FilePickerHelper.showGallery(FilesFragment.this);
                    break;
            }
        } else {
            PermissionHelper.showReadStoragePermission(FilesFragment.this, mode);
        }

    }

    /**
     * Presenter View callback; this screen leaves it empty, as it does the other empty callbacks
     * below.
     */
    @Override
    public void updateUserAddress(UserAddressUpdateVM userDataViewModel) {

    }

    @Override
    public void cancelProcessing(DocumentViewModel doc) {

    }

    @Override
    public void showUserAddress(UserAddressViewModel userAddressViewModel) {

    }

    @Override
    public void showUserDocuments(List<DocumentViewModel> documents) {

        // Each refresh resets any open swipe, updates upload tracking, copies the list into the
        // adapter, and redraws the selection and empty-state views.
        Log.d(ViewExtensionsKt.getTAG(this), "loading docs" + documents.size());
        swipeController.reset();
        updateDocumentsList(documents);
        mAdapter.docs.clear();
        mAdapter.docs.addAll(documentsModels);
        mAdapter.notifyDataSetChanged();
        // A selection may outlast the refresh, so its controls follow the adapter's current count.
        // With none selected they are hidden and the text is empty; with 2 selected the text reads
        // "2 File Selected".
        cancelSelecion.setVisibility(mAdapter.getSelectedFiles().size() < 1 ? View.INVISIBLE : View.VISIBLE);
        filesControls.setVisibility(mAdapter.getSelectedFiles().size() < 1 ? View.INVISIBLE : View.VISIBLE);
        selectedFilesText.setText(mAdapter.getSelectedFiles().size() < 1 ? ""
                : (mAdapter.getSelectedFiles().size() + " File Selected"));
        // Select all and cancel work only when the list has at least one document; an empty list
        // shows the empty-files view instead.
        cancelSelecion.setClickable(documents.size() >= 1);
        selectAll.setVisibility(documents.size() < 1 ? View.INVISIBLE : View.VISIBLE);
        selectAll.setClickable(documents.size() >= 1);
        emptyFilesView.setVisibility(documents.size() >= 1 ? View.GONE : View.VISIBLE);

    }

    private void updateDocumentsList(List<DocumentViewModel> documents) {
        // Keeps the presenter's list itself, so the flags set below land on the same objects the
        // adapter then shows.
        documentsModels = documents;
        for (DocumentViewModel document : documentsModels) {
            int currentProgress = document.getPercentageUpload() != null ? document.getPercentageUpload() : 0;
            // Matches a document across refreshes without its id. For a file "report" whose type
            // and size print as "pdf" and "2048", the key is "reportpdf2048".
            String fileId = document.getFilename() + document.getFileType() + document.getFileSize();
            // A document is tracked from its first sighting as UPLOADING; later sightings do not
            // replace the stored entry.
            if (!pendingUploadFiles.containsKey(fileId) && document.getFileStatus() == UserDocumentsDomain.FileStatus.UPLOADING) {
                pendingUploadFiles.put(fileId, document);
            }

            if (pendingUploadFiles.containsKey(fileId)) {
                DocumentViewModel oldVersion = pendingUploadFiles.get(fileId);
                // Trace: refresh 1 sees the key UPLOADING at 40, so it is stored and marked new
                // with progress 40. Refresh 2 sees it SYNCED, so the entry is dropped and the mark
                // cleared. A null percentage counts as 0.
                if (document.getFileStatus() == UserDocumentsDomain.FileStatus.SYNCED) {
                    pendingUploadFiles.remove(fileId);
                    document.setNewFile(false);
                } else {
                    if (document.getFileStatus() == UserDocumentsDomain.FileStatus.SYNCED) {
                        oldVersion.setPercentageUpload(currentProgress);
                    }
                    document.setPercentageUpload(currentProgress);
                    document.setNewFile(true);
                }
            } else {
                // A document never seen uploading is never marked new.
                document.setNewFile(false);
            }
        }
    }

    private int handleFileProgress(DocumentViewModel oldFile, DocumentViewModel newFile) {
        if (oldFile.getPercentageUpload() == null && newFile.getPercentageUpload() == null) {
            return 0;
        } else if (newFile.getPercentageUpload() == null && newFile.getPercentageUpload() != null) {
            return newFile.getPercentageUpload();
        }

        return (newFile.getPercentageUpload() >= oldFile.getPercentageUpload() ? newFile.getPercentageUpload() : 100);
    }

    @Override
    public void setUserData(UserDataDomain userDataViewModel) {

    }

    @Override
    public void showUserData(UserDataViewModel userDataViewModel) {

    }

    @Override
    public void failedToFetchUserData() {

    }

    @Override
    public void showCalculatingPrice() {

    }

    @Override
    public void updatePrintingPrice(PrintPriceDomain printPrice) {

    }

    @Override
    public void failedToFetchUserDocuments() {

    }

    @Override
    public void onSwiped(int position) {
        Timber.d("delete");
        // Captured as null when the position is outside mAdapter.docs, which avoids an index error
        // here.
        final DocumentViewModel swiped = position < mAdapter.docs.size() ? mAdapter.docs.get(position) : null;
        final Snackbar snackbar = Snackbar.make(getView(), "Confirm detete?", Snackbar.LENGTH_LONG)
                .setAction("Delete", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The swiped document is looked up (by id, as DocumentViewModel compares)
                        // when Delete is tapped, since the list may have changed while the
                        // snackbar was open.
                        int index = mAdapter.docs.indexOf(swiped);
                        if (index >= 0) {
                            pendingDelete = true;
                            List<String> ids = new ArrayList<>();
                            // The id and the removal both come from mAdapter.docs, the list
                            // on screen.
                            ids.add(mAdapter.docs.get(index).getId());
                            // Any open swipe state is reset before the row is removed and the
                            // adapter is told which position went.
                            swipeController.reset();
                            mAdapter.docs.remove(index);
                            mAdapter.notifyItemRemoved(index);
                            printDocumentsPresenter.deleteDocuments(ids);
                        }
                    }
                })
                .addCallback(new Snackbar.Callback() {
                    @Override
                    public void onDismissed(Snackbar snackbar, int event) {
                        // Unlike the delete button's snackbar, this one never disables the
                        // buttons.
                        pendingDelete = false;
                    }

                    @Override
                    public void onShown(Snackbar snackbar) {
                    }

                });
        // Same guard as the delete button: one confirmation at a time once a delete is confirmed.
        if (!pendingDelete) {
            snackbar.show();
        }
    }

    /**
     * The retry and cancel row callbacks pass the document id to the presenter. A failed upload is
     * cancelled with a single-id delete, a failed download with the list form of delete.
     */
    @Override
    public void failedUploadRetry(DocumentViewModel doc) {
        printDocumentsPresenter.retryUpload(doc.getId());
    }

    @Override
    public void failedDownloadRetry(DocumentViewModel doc) {
        printDocumentsPresenter.retryDownload(doc.getId());

    }

    @Override
    public void failedUploadCancel(DocumentViewModel doc) {
        printDocumentsPresenter.deleteDocument(doc.getId());

    }

    @Override
    public void failedDownloadCancel(DocumentViewModel doc) {
        printDocumentsPresenter.deleteDocuments(Collections.singletonList(doc.getId()));
    }

    @Override
    public void cancelUploading(DocumentViewModel doc) {
        printDocumentsPresenter.cancelUpload(doc.getId());
    }

    @Override
    public void onFileSelectionChanged() {
        // Rebuilds every selection control from the adapter's count. With 3 of 5 selected, the bar
        // shows "3 File Selected", back clears the selection, and the tag is true, so the button
        // offers select all.
        cancelSelecion.setVisibility(mAdapter.getSelectedFiles().size() < 1 ? View.INVISIBLE : View.VISIBLE);
        if (mAdapter.getSelectedFiles().size() > 0) {
            backPressedCallback.setEnabled(true);
        } else {
            backPressedCallback.setEnabled(false);
        }
        filesControls.setVisibility(mAdapter.getSelectedFiles().size() < 1 ? View.INVISIBLE : View.VISIBLE);
        selectedFilesText.setText(mAdapter.getSelectedFiles().size() < 1 ? "" : (mAdapter.getSelectedFiles().size() + " File Selected"));
        // A count equal to getItemCount means everything is selected, so the tag goes false and
        // the next tap deselects; 5 of 5 gives false.
        selectAll.setTag(mAdapter.getSelectedFiles().size() == mAdapter.getItemCount() ? false : true);
        toggleSelectButton();
        // The host receives the new count.
        filesListener.filesSelectionChanged(mAdapter.getSelectedFiles().size());
        // With a selection, the list gets bottom padding of 110% of the controls' height, so the
        // last rows are not hidden behind the bar; a 100 px bar gives 110 px. The padding goes
        // back to 0 when nothing is selected.
        recyclerView.setPadding(0, 0, 0, mAdapter.getSelectedFiles().size() > 0 ? (int) (filesControls.getHeight() * 1.1) : 0);

    }

    private void toggleSelectButton() {
        // The label follows the tag: true shows select all, false shows deselect all.
        if ((boolean) selectAll.getTag()) {
            selectAll.setText(R.string.select_all);
        } else {
            selectAll.setText(R.string.deselect_all);
        }
    }

    @Override
    public void uploadFiles() {
        showFilesDialog();
    }

    /**
     * Contract the host activity must implement, checked in onAttach; through it the host gets
     * selection counts and the documents chosen for printing.
     */
    public interface FilesListener extends NavigationCallback {
        void filesSelectionChanged(int selectedFiles);

        void goToPrintServices(List<DocumentViewModel> uploadedDocuments);
    }
}
