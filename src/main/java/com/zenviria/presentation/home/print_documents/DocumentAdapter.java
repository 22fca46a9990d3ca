/*
 * Shows a list of document view models as rows whose controls depend on each document's file
 * status. Selection is kept in each model's checked flag rather than in the adapter. The adapter
 * has a normal mode with print buttons, swipe background and preview on tap, and an edit mode with
 * checkboxes. A long press or the print button turns edit mode on, and disableEditeMode turns it
 * off. Checkbox changes rescan the whole list and report the selection through
 * DocumentsAdapterCallback, which the host uses for popups, swipe gestures and select-all state.
 * setData replaces the contents, and removeItem/restoreItem change single rows with item
 * animations.
 */
package com.zenviria.presentation.home.print_documents;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenviria.R;
import com.zenviria.presentation.navigation.ActivityNavigator;
import com.zenviria.sdk.common.domain.models.UserDocumentsDomain;
import com.zenviria.sdk.common.presenters.DocumentViewModel;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DocumentAdapter extends RecyclerView.Adapter<DocumentAdapter.ViewHolder> {
    OnBottomReachedListener onBottomReachedListener;
    /**
     * Read on every bind to pick the edit or normal row layout. Changing it does not redraw rows
     * by itself, so each place that sets it also triggers a notify.
     */
    boolean isEditMode = false;
    private Context mContext;
    /**
     * Created once and never replaced. setData clears and refills it, so the adapter holds its own
     * list rather than the caller's.
     */
    private List<DocumentViewModel> documentsModels = new ArrayList<>();
    private DocumentsAdapterCallback documentsAdapterCallback;
    /**
     * NOW gives blue tints and the plain print label. Any other choice gives the printDelivery
     * tint and the delivery label.
     */
    private PrintChoice printChoice;
    /**
     * Rebuilt in the checkbox listener as true only when every model in the list is checked, and
     * read by selectAllToggleClicked to decide whether to clear or fill the selection.
     */
    private boolean allSelected;
    /**
     * Set when the adapter is attached. disableEditeMode posts through it, so that method must not
     * be called before attachment.
     */
    private RecyclerView mRecyclerView;

    public DocumentAdapter(Context context, PrintChoice source, DocumentsAdapterCallback documentsAdapterCallback) {
        mContext = context;
        this.documentsAdapterCallback = documentsAdapterCallback;
        printChoice = source;

    }

    /**
     * Same as the three-argument constructor with the print choice fixed to NOW.
     */
    public DocumentAdapter(Context context, DocumentsAdapterCallback documentsAdapterCallback) {
        mContext = context;
        this.documentsAdapterCallback = documentsAdapterCallback;
        printChoice = PrintChoice.NOW;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    @Override
    public DocumentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Create a new View

        View view;
        int type;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // getItemViewType always returns Normal, so rows reach the default branch. The Footer
        // branch yields a holder of type 0, which skips view binding.
        switch (viewType) {
            case (VIEW_TYPES.Footer):
                view = inflater.inflate(R.layout.empty_footer, parent, false);
                type = 0;
                break;
            default:
                view = inflater.inflate(R.layout.document_item_row, parent, false);
                type = 1;
                break;
        }


        return new ViewHolder(view, type);


    }

    @Override
    public void onBindViewHolder(final DocumentAdapter.ViewHolder holder, final int position) {

        Timber.d("onBindViewHolder");
        // The model is fetched before the position check below, so an out-of-range position throws
        // here first.
        final DocumentViewModel model = documentsModels.get(position);

        // blueView is null only for a holder that was never bound (type 0). Such a holder gets no
        // tinting.
        if (holder.blueView != null) {

            holder.blueView.setEnabled(printChoice == PrintChoice.NOW);
            if (printChoice == PrintChoice.NOW) {
                holder.printButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.blue)));
                holder.printButton.setText(R.string.print_button);
                holder.checkBox.setButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.blue)));
            } else {

                holder.checkBox.setButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.printDelivery)));
                holder.printButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.printDelivery)));
                holder.printButton.setText(R.string.print_button_delivery);

            }
        }

        // A new list for each bind, filled only by this row's print-button click.
        final List<DocumentViewModel> selectedModels = new ArrayList<>();


        if (position < documentsModels.size()) {

            holder.documentTitle.setText(model.getFilename());
            holder.documentTitle.setMaxLines(2);
            holder.formatType.setText(model.getFileType());
            // Both tags store the bind-time position, and the checkbox listener uses that tag to
            // find its model. After a removeItem or restoreItem the tag stays stale until the row
            // is bound again.
            holder.checkBox.setTag(position);
            holder.printButton.setTag(position);


            // Holders are recycled, so both branches set every affected property. Edit mode sets
            // margins of 100 left and -100 right, which slides the foreground right by 100 px at
            // its full width to make room for the checkbox.
            if (isEditMode) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.viewForeground.getLayoutParams();
                layoutParams.setMargins(100, 0, -100, 0);
                holder.viewForeground.setLayoutParams(layoutParams);
                holder.checkBox.setVisibility(View.VISIBLE);
                holder.printButton.setVisibility(View.GONE);
                holder.viewBackground.setVisibility(View.GONE);

            } else {

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.viewForeground.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
                holder.viewForeground.setLayoutParams(layoutParams);
                holder.checkBox.setVisibility(View.GONE);
                holder.printButton.setVisibility(View.VISIBLE);
                holder.viewBackground.setVisibility(View.VISIBLE);
            }
            // The count picks the plural form and fills the number. For example, 3 pages gives the
            // "other" form with 3, and a null count is shown as 0 pages.
            if (model.getNumberOfPages() != null)
                holder.pageNumber.setText(getContext().getResources().getQuantityString(R.plurals.pages, model.getNumberOfPages(), model.getNumberOfPages()));
            else
                holder.pageNumber.setText(getContext().getResources().getQuantityString(R.plurals.pages, 0, 0));


            // Every case sets listeners and visibility again because a recycled holder keeps
            // whatever an earlier bind set. Statuses with no case here keep the previous row's
            // controls.
            switch (model.getFileStatus()) {

                case SYNCED:
                    holder.documentType.setVisibility(View.VISIBLE);
                    holder.uploadProgressBar.setVisibility(View.GONE);
                    holder.uploadedAt.setVisibility(View.VISIBLE);
                    holder.uploadedAt.setText(getContext().getString(R.string.uploaded) + " " + model.getUploadedAt());
                    holder.retryUpload.setVisibility(View.GONE);
                    holder.cancelUpload.setVisibility(View.GONE);
                    holder.cancelUpload.setOnClickListener(null);
                    holder.printButtonWrapper.setVisibility(View.VISIBLE);

                    // A tap opens the preview only while the holder's current position is still
                    // inside the list, which guards against taps during removal.
                    holder.documentItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (documentsModels.size() > holder.getAdapterPosition()) {
                                ActivityNavigator.goToPDFPreviewActivity(getContext(), model, printChoice);
                            }
                        }
                    });


                    // In edit mode a tap toggles selection instead. This listener replaces the
                    // preview listener set just above, and long press is turned off.
                    if (isEditMode) {
                        holder.documentItem.setOnLongClickListener(null);

                        holder.documentItem.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Changing the checkbox here fires its change listener, which
                                // rescans the list and reports the new selection to the callback.
                                if (model.isChecked()) {
                                    model.setChecked(false);
                                    holder.checkBox.setChecked(false);

                                } else {
                                    model.setChecked(true);
                                    holder.checkBox.setChecked(true);

                                }
                            }

                        });
                        // The checkbox shows the model's saved flag so a rebind after
                        // notifyDataSetChanged restores each row's selection.
                        if (model.isChecked()) {

                            holder.checkBox.setChecked(true);
                        } else {
                            holder.checkBox.setChecked(false);
                        }


                    } else {
                        // In normal mode a long press enters edit mode and selects this row.
                        // notifyDataSetChanged then rebinds every row into the edit layout.
                        holder.documentItem.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {

                                isEditMode = true;
                                holder.checkBox.setChecked(false);
                                Timber.i("selectall tag setOnLongClickListener");
                                documentsAdapterCallback.disableSwipeGesture();
                                // The check uses the holder's current adapter position, which
                                // stays correct after items are removed or inserted.
                                int currentPosition = holder.getAdapterPosition();
                                if (currentPosition >= 0 && documentsModels.size() > currentPosition) {
                                    DocumentViewModel positionModel = documentsModels.get(currentPosition);
                                    positionModel.setChecked(true);
                                }
                                // Both the model at the current position and the model captured at
                                // bind time are checked, so the row is selected even if the
                                // current position is out of range.
                                model.setChecked(true);
                                documentsAdapterCallback.showPopup();
                                holder.checkBox.setChecked(true);
                                notifyDataSetChanged();

                                return true;
                            }
                        });

                    }
                    break;
                case UPLOADING:
                    // The title is limited to one line while the "uploading" prefix is shown.
                    holder.documentTitle.setText(getContext().getString(R.string.uploading) + " " + model.getFilename());
                    holder.documentTitle.setMaxLines(1);
                    holder.documentType.setVisibility(View.INVISIBLE);
                    holder.uploadProgressBar.setVisibility(View.VISIBLE);
                    // A null percentage counts as 0. For example, 42 sets the bar to 42 and the
                    // text to "Uploading 42 %".
                    holder.uploadProgressBar.setProgress(model.getPercentageUpload() != null ? model.getPercentageUpload() : 0);
                    holder.uploadedAt.setVisibility(View.VISIBLE);
                    holder.uploadedAt.setText("Uploading " + ((model.getPercentageUpload() != null ? model.getPercentageUpload() : 0)) + " %");
                    holder.cancelUpload.setVisibility(View.VISIBLE);
                    holder.cancelUpload.setOnClickListener(view -> {
                        Timber.i("cancelUpload");
                        documentsAdapterCallback.cancelUploading(model);
                    });
                    holder.documentItem.setOnClickListener(null);
                    holder.documentItem.setOnLongClickListener(null);
                    holder.retryUpload.setOnClickListener(null);
                    holder.retryUpload.setVisibility(View.GONE);
                    // INVISIBLE rather than GONE keeps the print area's space in the row while
                    // uploading.
                    holder.printButtonWrapper.setVisibility(View.INVISIBLE);

                    break;
                case UPLOAD_FAILED:
                    holder.documentType.setVisibility(View.VISIBLE);
                    // The page count set earlier is replaced by the failure text for this status.
                    holder.pageNumber.setText(getContext().getString(R.string.upload_failed));
                    holder.uploadProgressBar.setVisibility(View.GONE);
                    holder.uploadedAt.setVisibility(View.VISIBLE);
                    holder.printButtonWrapper.setVisibility(View.GONE);

                    // Retry and cancel both pass the captured model to the callback so the host
                    // can act on that document.
                    holder.uploadedAt.setText(getContext().getString(R.string.file_upload_failed));
                    holder.retryUpload.setVisibility(View.VISIBLE);
                    holder.retryUpload.setOnClickListener(view -> documentsAdapterCallback.failedUploadRetry(model));
                    holder.cancelUpload.setVisibility(View.VISIBLE);
                    holder.cancelUpload.setOnClickListener(view -> documentsAdapterCallback.failedUploadCancel(model));
                    holder.documentItem.setOnClickListener(null);
                    holder.documentItem.setOnLongClickListener(null);


                    break;

                // Both download statuses show the same downloading state with no actions and no
                // tap handling.
                case DOWNLOADING:
                case READY_FOR_DOWNLOAD:
                    holder.documentType.setVisibility(View.VISIBLE);
                    holder.pageNumber.setText(getContext().getString(R.string.downloading));
                    holder.uploadProgressBar.setVisibility(View.GONE);
                    holder.uploadedAt.setVisibility(View.VISIBLE);
                    holder.retryUpload.setVisibility(View.GONE);
                    holder.cancelUpload.setVisibility(View.GONE);
                    holder.cancelUpload.setOnClickListener(null);
                    holder.retryUpload.setOnClickListener(null);
                    holder.uploadedAt.setText(getContext().getString(R.string.file_downloading));
                    holder.documentItem.setOnClickListener(null);
                    holder.documentItem.setOnLongClickListener(null);

                    holder.printButtonWrapper.setVisibility(View.GONE);


                    break;
                case DOWNLOAD_FAILED:
                    holder.documentType.setVisibility(View.VISIBLE);
                    // Like UPLOAD_FAILED, but retry and cancel go to the download callbacks.
                    holder.pageNumber.setText(getContext().getString(R.string.download_failed));
                    holder.uploadProgressBar.setVisibility(View.GONE);
                    holder.uploadedAt.setVisibility(View.VISIBLE);
                    holder.uploadedAt.setText(getContext().getString(R.string.file_download_failed));
                    holder.retryUpload.setVisibility(View.VISIBLE);
                    holder.retryUpload.setOnClickListener(view -> documentsAdapterCallback.failedDownloadRetry(model));
                    holder.cancelUpload.setVisibility(View.VISIBLE);
                    holder.cancelUpload.setOnClickListener(view -> documentsAdapterCallback.failedDownloadCancel(model));
                    holder.documentItem.setOnClickListener(null);
                    holder.documentItem.setOnLongClickListener(null);
                    holder.printButtonWrapper.setVisibility(View.GONE);

                    break;
                // The cancel button is hidden here but still gets a cancelProcessing listener, so
                // it has that action only if it is shown elsewhere.
                case PROCESSING:
                    holder.uploadProgressBar.setVisibility(View.GONE);
                    holder.documentType.setVisibility(View.VISIBLE);
                    holder.pageNumber.setText(getContext().getString(R.string.processing));
                    holder.uploadedAt.setVisibility(View.VISIBLE);
                    holder.uploadedAt.setText(getContext().getString(R.string.file_processing) + " " + model.getUploadedAt());
                    holder.cancelUpload.setVisibility(View.GONE);
                    holder.cancelUpload.setOnClickListener(view -> documentsAdapterCallback.cancelProcessing(model));
                    holder.retryUpload.setVisibility(View.GONE);
                    holder.retryUpload.setOnClickListener(null);
                    holder.documentItem.setOnClickListener(null);
                    holder.documentItem.setOnLongClickListener(null);
                    holder.printButtonWrapper.setVisibility(View.GONE);

                    break;
            }

            // The print button enters edit mode the same way a long press does, using the holder's
            // current adapter position instead of the captured position. A position out of range
            // is ignored.
            holder.printButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This adds to the per-bind list created above.
                    selectedModels.add(model);
                    // The tag is always set during bind, so this check passes for any bound row.
                    if (v.getTag() != null) {
                        int position = holder.getAdapterPosition();
                        if (position < documentsModels.size() && position >= 0) {
                            isEditMode = true;
                            holder.checkBox.setChecked(false);
                            documentsAdapterCallback.disableSwipeGesture();
                            DocumentViewModel positionModel = documentsModels.get(position);
                            positionModel.setChecked(true);
                            model.setChecked(true);
                            documentsAdapterCallback.showPopup();
                            holder.checkBox.setChecked(true);
                            notifyDataSetChanged();
                        }
                    }
                }
            });

            // The model is found by the tag, not by a captured variable. A setChecked call during
            // a later bind runs before this listener is replaced, so it fires the previous
            // listener, but that listener reads the new tag and so updates the newly bound model.
            holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                DocumentViewModel checkedModel = documentsModels.get((int) buttonView.getTag());

                // Only SYNCED documents can be selected. For any other status the box is forced
                // back to unchecked and the model's flag is left unchanged.
                if (checkedModel.getFileStatus() != null && checkedModel.getFileStatus() == UserDocumentsDomain.FileStatus.SYNCED) {

                    checkedModel.setChecked(isChecked);

                    // allSelected starts true and is cleared by any unchecked model in the whole
                    // list, including ones that are not SYNCED.
                    allSelected = true;

                    List<DocumentViewModel> printableDocuments = new ArrayList<>();

                    for (int i = 0; i < documentsModels.size(); i++) {
                        DocumentViewModel document = documentsModels.get(i);
                        if (document.isChecked()) {
                            printableDocuments.add(document);
                            Timber.i("model.getFilename():true " + document.getFilename());
                        } else {
                            Timber.i("model.getFilename(): " + document.getFilename());

                            allSelected = false;
                        }
                    }


                    // Example with five models and two checked: multiple true, documentChecked
                    // true, no single-document call, no not-checked call, and selectAll false.
                    // Only the multiple-selection call is sent in both directions. The others are
                    // sent only as true when their case holds.
                    if (printableDocuments.size() > 1)
                        documentsAdapterCallback.multipleDocumetnsSelected(true);
                    else
                        documentsAdapterCallback.multipleDocumetnsSelected(false);

                    if (printableDocuments.size() >= 1)
                        documentsAdapterCallback.documentChecked(true);

                    // With exactly one checked document it must be SYNCED, because only SYNCED
                    // models get their flag set here.
                    if (printableDocuments.size() == 1 && printableDocuments.get(0).getFileStatus() == UserDocumentsDomain.FileStatus.SYNCED)
                        documentsAdapterCallback.onlyOnePrintableDocumentChecked(true);

                    if (printableDocuments.size() == 0)
                        documentsAdapterCallback.documentNotChecked(true);


                    documentsAdapterCallback.selectAll(allSelected);
                } else {
                    buttonView.setChecked(false);
                }


            });
        }
    }

    @Override
    public int getItemCount() {
        // All entries are document rows, so no extra footer row is counted.
        return documentsModels.size();
    }

    /**
     * @return the context this adapter was created with.
     */
    private Context getContext() {
        return mContext;
    }


    /**
     * With everything selected this clears every flag. Otherwise it checks exactly the SYNCED
     * models and unchecks the rest. allSelected is not changed here. It is recomputed when a
     * checkbox listener next runs.
     */
    public void selectAllToggleClicked() {
        Log.i("selectAllToggleClicked", "selectAllToggleClicked");

        if (allSelected) {
            for (int i = 0; i < documentsModels.size(); i++) {

                DocumentViewModel model = documentsModels.get(i);
                model.setChecked(false);

            }
        } else {
            for (int i = 0; i < documentsModels.size(); i++) {

                DocumentViewModel model = documentsModels.get(i);

                model.setChecked(model.getFileStatus() == UserDocumentsDomain.FileStatus.SYNCED);

            }
        }

        // The rebind shows the new flags. The checkboxes set during it may fire their listeners,
        // which reports the selection to the callback.
        notifyDataSetChanged();
    }


    /**
     * This clears the flags without a notify, so rows on screen keep showing checked boxes until
     * they are bound again.
     */
    public void deselectAll() {
        Log.i("deselectAll", "deselectAll");

        for (int i = 0; i < documentsModels.size(); i++) {

            DocumentViewModel model = documentsModels.get(i);

            model.setChecked(false);

        }

    }

    /**
     * Edit mode turns off at once, but the redraw is posted to the list's message queue instead of
     * running directly. mRecyclerView must already be attached, or this throws a
     * NullPointerException.
     */
    public void disableEditeMode() {
        this.isEditMode = false;
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                DocumentAdapter.this.notifyDataSetChanged();
            }
        });
    }

    /**
     * The items are copied into the adapter's own list, so later changes to the caller's list are
     * not seen. A null argument makes addAll throw. Any edit popup is hidden after the refresh.
     */
    public void setData(List<DocumentViewModel> models) {
        if (documentsModels != null) {
            documentsModels.clear();
        }
        documentsModels.addAll(models);
        notifyDataSetChanged();
        documentsAdapterCallback.hidePopup();

    }

    /**
     * No notify happens here, so the new colours and label show up only as rows are next bound.
     */
    public void setPrintChoice(PrintChoice choice) {
        printChoice = choice;
    }

    /**
     * Returns the ids of the checked models in list order. The result is empty when nothing is
     * checked.
     */
    public List<String> getSelectedDocumentsIds() {
        List<String> documentList = new ArrayList<>();
        for (DocumentViewModel document : documentsModels) {
            if (document.isChecked())
                documentList.add(document.getId());
        }

        return documentList;
    }

    /**
     * Returns the same selection as getSelectedDocumentsIds, as model objects in list order.
     */
    public List<DocumentViewModel> getSelectedDocuments() {

        List<DocumentViewModel> documentList = new ArrayList<>();
        for (DocumentViewModel document : documentsModels) {
            if (document.isChecked())
                documentList.add(document);
        }

        return documentList;
    }

    /**
     * The position must be within 0..size-1, or List.remove throws. Rows after it move up by one,
     * but their stored tags are not updated.
     */
    public void removeItem(int position) {
        documentsModels.remove(position);
        // notify the item removed by position
        // to perform recycler view delete animations
        // NOTE: don't call notifyDataSetChanged()
        notifyItemRemoved(position);
    }

    /**
     * The position may range from 0 to the current size. Inserting at size appends the item to the
     * end.
     */
    public void restoreItem(DocumentViewModel item, int position) {
        documentsModels.add(position, item);
        // notify item added by position
        notifyItemInserted(position);
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {

        this.onBottomReachedListener = onBottomReachedListener;
    }

    /**
     * Every position reports Normal, so the Footer layout is never requested.
     */
    @Override
    public int getItemViewType(int position) {

        return VIEW_TYPES.Normal;
    }

    /**
     * Values returned by getItemViewType and compared in onCreateViewHolder. They are not the
     * holder's bind type (0 or 1).
     */
    private class VIEW_TYPES {
        public static final int Normal = 2;
        public static final int Footer = 3;
    }

    /**
     * Implemented by the host screen. The adapter calls it for selection changes, per-status retry
     * and cancel actions, the edit popup, and turning off swipe when edit mode starts.
     */
    interface DocumentsAdapterCallback {

        void selectAll(boolean selected);

        void documentChecked(boolean checked);

        void documentNotChecked(boolean isnotChecked);

        void onlyOnePrintableDocumentChecked(boolean checked);

        void multipleDocumetnsSelected(boolean selected);

        void cancelProcessing(DocumentViewModel model);

        void cancelUploading(DocumentViewModel model);

        void failedUploadRetry(DocumentViewModel model);

        void failedUploadCancel(DocumentViewModel model);

        void failedDownloadRetry(DocumentViewModel model);

        void failedDownloadCancel(DocumentViewModel model);

        void showPopup();

        void hidePopup();

        void disableSwipeGesture();


    }

    /**
     * Holds the views of one row. The fields stay null unless the holder was created with type 1.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.check_box)
        CheckBox checkBox;
        @BindView(R.id.document_type)
        LinearLayout documentType;
        @BindView(R.id.documentTitle)
        TextView documentTitle;
        @BindView(R.id.formatType)
        TextView formatType;
        @BindView(R.id.uploadedAt)
        TextView uploadedAt;
        @BindView(R.id.pagesNumber)
        TextView pageNumber;
        @BindView(R.id.determinateBar)
        ProgressBar uploadProgressBar;
        @BindView(R.id.print_button_doc)
        TextView printButton;
        @BindView(R.id.print_button_wrapper)
        LinearLayout printButtonWrapper;
        @BindView(R.id.document_item)
        View documentItem;
        @BindView(R.id.retry_upload_button)
        ImageView retryUpload;
        @BindView(R.id.cancel_upload_button)
        ImageView cancelUpload;
        @BindView(R.id.blueView)
        View blueView;
        @BindView(R.id.view_foreground)
        RelativeLayout viewForeground;
        @BindView(R.id.view_background)
        RelativeLayout viewBackground;


        /**
         * ViewHolder constructor.
         *
         * @param itemView the View for this ViewHolder.
         */
        ViewHolder(View itemView, int type) {
            super(itemView);
            Log.i("ViewHolderkk", String.valueOf(type));
            // Only type 1 (the document row layout) is bound. A type 0 holder keeps all its view
            // fields null.
            if (type == 1)
                ButterKnife.bind(this, itemView);
        }
    }

}
