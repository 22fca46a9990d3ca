/*
 * Shows a PDF document passed in as JSON. onCreate turns the intent's "document" extra into a
 * DocumentViewModel with Gson. It wraps the model's file path in a content URI from the app's
 * FileProvider and loads that URI into the PDFView with a spacing of 8. If the lookup or load
 * throws, a toast appears instead, and the toolbar's navigation button closes the screen.
 */
package com.zenviria.presentation.home.files;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.gson.Gson;
import com.zenviria.R;
import com.zenviria.presentation.base.BaseActivity;
import com.zenviria.sdk.common.presenters.DocumentViewModel;

import java.io.File;

public class FilePreviewActivity extends BaseActivity {

    /**
     * Extra key under which callers put the document serialised as a JSON string.
     */
    public static final String DOCUMENT = "document";
    private DocumentViewModel document;

    @BindView(com.zenviria.sdk.map.R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.pdfView)
    PDFView pdfView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent().getExtras() != null) {
            document = new Gson().fromJson(getIntent().getExtras().getString(DOCUMENT, null), DocumentViewModel.class);
            Log.d("preview", document.getFilepath() != null ? document.getFilepath() : "null");
            try{
                // The authority is the package name plus ".provider", so it must match the
                // provider declared for the app. A file outside that provider's configured roots
                // makes getUriForFile throw, which lands in the catch below.
                Uri path = FileProvider.getUriForFile(getContext(), getContext().getPackageName()+".provider", new File(document.getFilepath()));
                pdfView.fromUri(path)
                        .spacing(8)
                        .load();

            }catch (Exception e){
                e.printStackTrace();
                showToastMessage("Failed to find the document");

            }

        }

        // Set whether or not extras were present, so the screen can always be closed.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_file_preview;
    }

}
