/*
 * Shows a list of documents passed in as JSON, together with a print choice, and closes on the
 * close button. onCreate settles the print choice from the intent, defaulting to NOW. setAdapter
 * then parses the documents and wires the list's adapter and layout manager.
 */
package com.zenviria.presentation.home.print_documents;

import android.os.Bundle;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenviria.R;
import com.zenviria.presentation.base.BaseActivity;
import com.zenviria.sdk.common.presenters.DocumentViewModel;

import java.util.ArrayList;
import java.util.List;

public class ActivityMultiplePreviewSelection extends BaseActivity {

    /**
     * Intent extra keys: DOCUMENTS holds a JSON array of documents, and PRINT_CHOICE holds a
     * serialized PrintChoice.
     */
    public static final String DOCUMENTS = "documents", PRINT_CHOICE = "print_choice";
    @BindView(R.id.documents_list)
    RecyclerView documentsList;
    private MultiplePreviewSelectionAdapter adapter;
    private PrintChoice printChoice;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_multiple_preview_selection;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no extras, or with extras lacking PRINT_CHOICE, the choice stays NOW; otherwise the
        // value that was sent is used.
        printChoice = PrintChoice.NOW;
        if(getIntent().getExtras() != null) {
            if(getIntent().getExtras().containsKey(PRINT_CHOICE)) {
                printChoice = (PrintChoice) getIntent().getExtras().getSerializable(PRINT_CHOICE);
            } else {
                printChoice = PrintChoice.NOW;
            }
        }
        setAdapter();
    }

    private void setAdapter() {
        // The null check means the list is parsed and wired only once per activity instance, even
        // if this method is called again.
        if (adapter == null) {
            Gson gson = new Gson();
            // The TypeToken carries the generic element type that a plain class literal would
            // lose, so Gson builds DocumentViewModel objects.
            List<DocumentViewModel> list = gson.fromJson(getIntent().getExtras().getString(DOCUMENTS, null), new TypeToken<ArrayList<DocumentViewModel>>() {
            }.getType());

            adapter = new MultiplePreviewSelectionAdapter(getContext(), list, printChoice);
            documentsList.setAdapter(adapter);

            RecyclerView.LayoutManager mLayoutManager = new CustomLinearLayoutManager(getContext());
            documentsList.setLayoutManager(mLayoutManager);

            DividerItemDecoration itemDecor = new DividerItemDecoration(documentsList.getContext(),
                    ((CustomLinearLayoutManager) mLayoutManager).getOrientation());
        }
    }

    @OnClick(R.id.close)
    void closeAction() {
        super.onBackPressed();
    }

}
