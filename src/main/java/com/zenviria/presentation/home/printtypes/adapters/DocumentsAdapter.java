/*
 * Lists documents in a RecyclerView, one row per DocumentViewModel, showing its filename and page
 * count. The list is kept by reference, is never null, and is replaced as a whole through
 * updateData.
 */
package com.zenviria.presentation.home.printtypes.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenviria.R;
import com.zenviria.sdk.common.presenters.DocumentViewModel;

import java.util.ArrayList;
import java.util.List;

public class DocumentsAdapter extends RecyclerView.Adapter<DocumentsAdapter.DocViewHolder> {

    private List<DocumentViewModel> documents;
    private Context mContext;

    public DocumentsAdapter(Context context, List<DocumentViewModel> documents) {
        // A null list becomes an empty one, so getItemCount returns 0 instead of throwing.
        this.documents = documents != null ? documents : new ArrayList<>();
        this.mContext = context;
    }

    @NonNull
    @Override
    public DocViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // create a new view
        LinearLayout itemView = (LinearLayout) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_print_options_doc, parent, false);
        return new DocViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull DocViewHolder holder, int position) {
        DocumentViewModel document = documents.get(position);
        holder.docName.setText(document.getFilename());

        // A count of 1 shows "1 page" and a count of 3 shows "3 pages". Any count below 2,
        // including 0, uses the singular form, and a null count shows "unknown pages".
        if (document.getNumberOfPages() != null) {
            holder.docPages.setText(document.getNumberOfPages() + (document.getNumberOfPages() < 2 ? " page" : " pages"));
        } else {
            holder.docPages.setText("unknown pages");
        }
    }

    @Override
    public int getItemCount() {
        return documents.size();
    }

    /**
     * Null again becomes an empty list. This method only swaps the reference and raises no change
     * notification itself.
     */
    public void updateData(List<DocumentViewModel> docs) {
        documents = docs != null ? docs : new ArrayList<>();
    }


    public static class DocViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.docName)
        public TextView docName;

        @BindView(R.id.docPages)
        public TextView docPages;

        public DocViewHolder(View view) {
            super(view);
            // Binds against itemView, which super(view) has just set to the same view.
            ButterKnife.bind(this,itemView);
        }
    }
}
