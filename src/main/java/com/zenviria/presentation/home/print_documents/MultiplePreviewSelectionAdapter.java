/*
 * Shows a list of documents, one row per DocumentViewModel, with its filename and page count.
 * Tapping a row opens the PDF preview for that document with the PrintChoice given to the
 * constructor. The adapter keeps the caller's list reference, so getItemCount and binding read it
 * live, and the caller has to notify the adapter after changing the list.
 */
package com.zenviria.presentation.home.print_documents;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenviria.R;
import com.zenviria.presentation.navigation.ActivityNavigator;
import com.zenviria.sdk.common.presenters.DocumentViewModel;

import java.util.List;

public class MultiplePreviewSelectionAdapter extends RecyclerView.Adapter<MultiplePreviewSelectionAdapter.ViewHolder> {
    private Context mContext;
    private List<DocumentViewModel> documentsModels;
    private PrintChoice printChoice;

    public MultiplePreviewSelectionAdapter(Context mContext, List<DocumentViewModel> documentsModels, PrintChoice printChoice) {
        this.documentsModels = documentsModels;
        this.mContext = mContext;
        this.printChoice = printChoice;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.multiple_preview_selection_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.name.setText(documentsModels.get(position).getFilename());
        int numberOfPages = documentsModels.get(position).getNumberOfPages();
        // Only counts above 1 get the plural: 3 gives "3 Pages", while 1 and 0 give "1 Page" and
        // "0 Page".
        if (numberOfPages > 1) {
            holder.page.setText(numberOfPages + " Pages");
        } else {
            holder.page.setText(numberOfPages + " Page");
        }
        holder.documentItem.setOnClickListener(v -> {
            // Navigation runs only while the list is longer than the holder's current adapter
            // position. The document passed on is the one at the position this row was bound with.
            if (documentsModels.size() > holder.getAdapterPosition()) {
                ActivityNavigator.goToPDFPreviewActivity(mContext, documentsModels.get(position),
                        false,printChoice);
            }
        });

    }

    @Override
    public int getItemCount() {
        return documentsModels.size();
    }

    private RecyclerView mRecyclerView;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }



    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.page)
        TextView page;
        @BindView(R.id.document_item)
        View documentItem;
        /**
         * ButterKnife.bind fills name, page and documentItem through the generated binding class,
         * which throws if the row layout lacks any of those ids.
         */
        public ViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }

    }
}
