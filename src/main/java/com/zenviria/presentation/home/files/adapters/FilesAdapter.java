/*
 * Shows a list of DocumentViewModel rows in a RecyclerView and tracks a multi-selection of synced
 * files for printing. Each row's text, icons and actions depend on the document's file status.
 * onBindViewHolder tags each clickable view with its position, and shared listeners read that tag
 * back to find the document. Selection is kept both in each document's checked flag and in
 * selectedFiles, keyed by position. While any file is selected, rows show checkboxes; otherwise
 * each synced row shows a print button. Selection changes, delete taps, and upload or download
 * actions are reported to FilesCallback, which also receives swipe positions from SwipeController.
 */
package com.zenviria.presentation.home.files.adapters;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenviria.R;
import com.zenviria.presentation.home.files.SwipeController;
import com.zenviria.presentation.navigation.ActivityNavigator;
import com.zenviria.presentation.widgets.CircleProgress;
import com.zenviria.sdk.common.domain.models.UserDocumentsDomain;
import com.zenviria.sdk.common.presenters.DocumentViewModel;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class FilesAdapter extends RecyclerView.Adapter<FilesAdapter.FileViewHolder> {

    /**
     * The list the caller passed in, used without copying; its indexes are the row tags and the
     * keys of selectedFiles.
     */
    public List<DocumentViewModel> docs;
    private FilesCallback fileCallback;
    /**
     * Selected documents keyed by position; whether it is empty decides between checkbox mode and
     * print-button mode for every row.
     */
    private Map<Integer, DocumentViewModel> selectedFiles;
    private Context mContext;

    public FilesAdapter(Context context, final List<DocumentViewModel> docs, FilesCallback callback) {
        this.docs = docs;
        fileCallback = callback;
        selectedFiles = new HashMap<>();
        this.mContext = context;
    }

    /**
     * Opens a preview only for a synced document at a valid tagged position; other taps on the
     * name or details do nothing.
     */
    View.OnClickListener previewListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            if (v.getTag() != null) {
                int position = (int) v.getTag();
                if (position >= 0 && position < docs.size()) {
                    DocumentViewModel document = docs.get(position);
                    if (document.getFileStatus() != null && document.getFileStatus() == UserDocumentsDomain.FileStatus.SYNCED) {
                        ActivityNavigator.goToFilePreview(v.getContext(), document);
                    }
                }
            }
        }
    };

    /**
     * Reports the tagged position through onSwiped, so tapping the delete icon and swiping a row
     * reach the same callback.
     */
    View.OnClickListener deleteListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            fileCallback.onSwiped(position);
        }
    };

    /**
     * Tapping the right-hand area toggles the checkbox, which then fires selectListener; nothing
     * happens while the checkbox is hidden.
     */
    View.OnClickListener checkBoxContainerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag() != null && v.getTag() instanceof Integer) {
                CheckBox cb = v.findViewById(R.id.file_select);
                if (cb != null && cb.getVisibility() == View.VISIBLE)
                    cb.setChecked(!cb.isChecked());
            }
        }
    };

    /**
     * Selects this row and rebinds every row. Because selectedFiles is no longer empty, all rows
     * switch from print buttons to checkboxes. findViewById also matches the view itself, so btn
     * is the tapped button.
     */
    View.OnClickListener printtFileBtnClickListener = view -> {
        if (view.getTag() != null && view.getTag() instanceof Integer) {
            Button btn = view.findViewById(R.id.printt_file_btn);
            if (btn != null && btn.getVisibility() == View.VISIBLE) {
                handleFileCheck((Integer) view.getTag(), true);
                notifyDataSetChanged();
            }
        }
    };

    CompoundButton.OnCheckedChangeListener selectListener = (button, b) -> handleFileCheck((int) button.getTag(), b);

    /**
     * Keeps the document's checked flag and selectedFiles in step. A full rebind is needed only
     * when the last selection is removed, to switch rows back to print buttons. It is posted
     * rather than run directly because this can be called while the RecyclerView is binding rows.
     */
    private void handleFileCheck(int position, boolean checked) {
        docs.get(position).setChecked(checked);
        if (checked)
            selectedFiles.put(position, docs.get(position));
        else
            selectedFiles.remove(position);

        if (selectedFiles.isEmpty()) {
            new Handler().post(this::notifyDataSetChanged);
        }

        fileCallback.onFileSelectionChanged();
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.file_row, parent, false);
        return new FileViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FileViewHolder holder, int position) {
        // The position is fixed at bind time and stored as a tag on each clickable view for the
        // shared listeners.
        DocumentViewModel document = docs.get(position);

        // Set before handleFileStatus, whose per-status listeners (cancel upload, none while
        // downloading or processing) take its place.
        holder.deleteView.setOnClickListener(deleteListener);
        handleFileStatus(document, holder);

        holder.fileName.setText(document.getFilename());
        holder.fileName.setTag(position);
        holder.fileInfo.setTag(position);
        holder.deleteView.setTag(position);
        holder.fileSelection.setTag(position);
        holder.printtFileButton.setOnClickListener(printtFileBtnClickListener);
        holder.printtFileButton.setTag(position);

        // The checkbox state comes from selectedFiles. If a recycled checkbox held the opposite
        // state, its still-attached selectListener fires with this row's new tag, which only
        // repeats the map's own state.
        holder.fileSelection.setChecked(selectedFiles.containsKey(position));
        holder.fileSelection.setOnCheckedChangeListener(selectListener);

        holder.rootCheckboxLayout.setTag(position);
    }

    @Override
    public int getItemCount() {
        return docs.size();
    }

    /**
     * Replaces any earlier selection with every synced file; files still uploading, processing or
     * failed cannot be printed and stay unselected.
     */
    public void selectAll() {
        selectedFiles.clear();
        for (int i = 0; i < docs.size(); i++) {
            if (docs.get(i).getFileStatus() != UserDocumentsDomain.FileStatus.SYNCED) continue;
            docs.get(i).setChecked(true);
            selectedFiles.put(i, docs.get(i));
        }
        notifyDataSetChanged();
        fileCallback.onFileSelectionChanged();
    }

    /**
     * Clears both the documents' flags and the map, then rebinds so rows return to print buttons.
     */
    public void cancelSelection() {
        for (int i = 0; i < docs.size(); i++)
            docs.get(i).setChecked(false);
        selectedFiles.clear();
        notifyDataSetChanged();
        fileCallback.onFileSelectionChanged();
    }

    private void handleFileStatus(DocumentViewModel document, FileViewHolder holder) {
        // The defaults apply to any case that does not set them, for example the empty info text
        // of the default branch.
        int progress = 0;
        String fileInfo = "";
        int percent = 0;
        if (document.getPercentageUpload() != null) {
            percent = document.getPercentageUpload();
        }

        // Only an uploading row shows a cancel icon; the matching listener is set in the switch
        // below.
        holder.deleteView.setImageResource(document.getFileStatus() == UserDocumentsDomain.FileStatus.UPLOADING ? R.drawable.ic_cancel : R.drawable.ic_delete_white);

        boolean hasSelectedFiles = !selectedFiles.isEmpty();
        // The checkbox and print button use the same status conditions with opposite tests on
        // hasSelectedFiles, so at most one of them is visible.
        holder.fileSelection.setVisibility(document.getFileStatus() == UserDocumentsDomain.FileStatus.SYNCED && !document.isNewFile() && hasSelectedFiles ? View.VISIBLE : View.GONE);

        holder.printtFileButton.setVisibility(document.getFileStatus() == UserDocumentsDomain.FileStatus.SYNCED && !document.isNewFile() && !hasSelectedFiles ? View.VISIBLE : View.GONE);

        holder.retryUpload.setVisibility(document.getFileStatus() == UserDocumentsDomain.FileStatus.UPLOAD_FAILED || document.getFileStatus() == UserDocumentsDomain.FileStatus.DOWNLOAD_FAILED ? View.VISIBLE : View.GONE);

        holder.fileInfo.setTextColor(ResourcesCompat.getColor(mContext.getResources(),
                document.getFileStatus() == UserDocumentsDomain.FileStatus.UPLOAD_FAILED ? R.color.new_orange : R.color.text_blue, null));

        holder.viewForeground.setBackground(ResourcesCompat.getDrawable(mContext.getResources(),
                document.getFileStatus() == UserDocumentsDomain.FileStatus.UPLOAD_FAILED ? R.drawable.input_error_bg : R.drawable.border_rect_grey, null));

        // The progress ring shows only for new files with a known upload percentage; the failed
        // cases below hide it again.
        holder.fileProgress.setVisibility(document.isNewFile() && document.getPercentageUpload() != null ? View.VISIBLE : View.GONE);

        // The status must be non-null here, because switching on a null enum throws
        // NullPointerException.
        switch (document.getFileStatus()) {
            case SYNCED:
                progress = 100;
                int pages = document.getNumberOfPages();
                // For example, 3 pages gives "3 Pages, " followed by the upload time; 1 page or
                // fewer uses "Page".
                fileInfo = pages + (pages > 1 ? " Pages" : " Page") + ", " + document.getUploadedAt();
                break;
            case READY_FOR_DOWNLOAD:
            case DOWNLOADING:
                fileInfo = mContext.getString(R.string.downloading);
                holder.deleteView.setOnClickListener(null);
                // Never below 100; a larger value already on the ring is kept.
                progress = (int) Math.max(100, holder.fileProgress.getProgress());
                break;
            case PROCESSING:
                fileInfo = mContext.getString(R.string.processing);
                holder.deleteView.setOnClickListener(null);
                // Never below 90, keeping any higher progress the ring already shows.
                progress = (int) Math.max(90, holder.fileProgress.getProgress());
                break;
            case UPLOADING:
                // Whole megabytes by integer division; 2,500,000 bytes at 50 percent gives mb 2
                // and the text "1.0mb/2mb", and files under 1,000,000 bytes show "0.0mb/0mb".
                long mb = document.getFileSize() / 1000000;
                fileInfo = ((((float) mb * percent) / 100f) + "mb" + "/" + mb + "mb");
                progress = percent;
                // Replaces the delete listener set during bind, so the icon cancels the upload
                // instead of deleting.
                holder.deleteView.setOnClickListener(v -> {
                    Timber.d("cancelUpload");
                    fileCallback.cancelUploading(document);
                });
                break;
            case UPLOAD_FAILED:
                fileInfo = mContext.getString(R.string.upload_failed);
                holder.retryUpload.setOnClickListener(v -> fileCallback.failedUploadRetry(document));
                holder.deleteView.setOnClickListener(v -> fileCallback.failedUploadCancel(document));
                holder.fileProgress.setVisibility(View.GONE);
                break;
            // A failed download keeps the delete listener set during bind, so its delete icon
            // still goes through onSwiped.
            case DOWNLOAD_FAILED:
                fileInfo = mContext.getString(R.string.download_failed);
                holder.retryUpload.setOnClickListener(v -> fileCallback.failedDownloadRetry(document));
                holder.fileProgress.setVisibility(View.GONE);
                break;
            default:
                progress = percent;
                break;
        }

        holder.fileInfo.setText(fileInfo);
        holder.fileProgress.setProgress(progress);
    }

    /**
     * Returns HashMap's live values view, in no particular order; later selection changes show
     * through it.
     */
    public Collection<DocumentViewModel> getSelectedFiles() {
        return selectedFiles.values();
    }

    /**
     * An inner class so its constructor can attach the adapter's shared listeners; listeners that
     * depend on position or status are set during bind.
     */
    public class FileViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.file_name)
        TextView fileName;

        @BindView(R.id.file_details)
        TextView fileInfo;

        @BindView(R.id.view_foreground)
        public View viewForeground;

        @BindView(R.id.delete_icon)
        public ImageView deleteView;

        @BindView(R.id.view_background)
        public View viewBackground;

        @BindView(R.id.file_select)
        public CheckBox fileSelection;

        @BindView(R.id.printt_file_btn)
        public Button printtFileButton;

        @BindView(R.id.file_progress)
        public CircleProgress fileProgress;

        @BindView(R.id.retry_upload)
        public ImageView retryUpload;

        @BindView(R.id.file_right_layout)
        public View rootCheckboxLayout;

        public FileViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            fileName.setOnClickListener(previewListener);
            fileInfo.setOnClickListener(previewListener);
            rootCheckboxLayout.setOnClickListener(checkBoxContainerClickListener);
        }
    }

    /**
     * Extends the swipe listener so one callback object receives deletes from both swipes and
     * delete-icon taps.
     */
    public interface FilesCallback extends SwipeController.FileItemTouchHelperListener {
        void cancelUploading(DocumentViewModel documentViewModel);

        void failedUploadRetry(DocumentViewModel documentViewModel);

        void failedUploadCancel(DocumentViewModel documentViewModel);

        void failedDownloadRetry(DocumentViewModel documentViewModel);

        void failedDownloadCancel(DocumentViewModel documentViewModel);

        void onFileSelectionChanged();

        void cancelProcessing(DocumentViewModel documentViewModel);
    }
}
