/*
 * Shows a stored PDF and can let the user delete it. onCreate builds a DeleteDocumentsInteractor
 * from the application component and parses the DOCUMENT JSON extra back into a DocumentViewModel.
 * It then decides from SHOW_BUTTONS and PRINT_CHOICE which toolbar buttons to show, and loads the
 * file into the PDF view through a FileProvider URI. Tapping the delete button asks for
 * confirmation, then runs the interactor with the document's id and closes the screen once it
 * reports success.
 */
package com.zenviria.presentation.pdf;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.gson.Gson;
import com.zenviria.R;
import com.zenviria.presentation.base.BaseActivity;
import com.zenviria.presentation.home.print_documents.PrintChoice;
import com.zenviria.presentation.widgets.TypefacedTextView;
import com.zenviria.sdk.common.domain.interactors.base.DefaultSubscriber;
import com.zenviria.sdk.common.presenters.DocumentViewModel;
import com.zenviria.sdk.core.PrinttApi;
import com.zenviria.sdk.core.di.components.ApplicationComponent;
import com.zenviria.sdk.core.domain.interactors.DeleteDocumentsInteractor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class PdfPreviewActivity extends BaseActivity {

    /**
     * These extra keys are shared with ActivityNavigator, which writes the document JSON, the
     * button flag and the print choice under them.
     */
    public static final String DOCUMENT = "document";
    public static final String SHOW_BUTTONS = "show_buttons";
    public static final String PRINT_CHOICE = "print_choice";
    @BindView(R.id.main_toolbar)
    public Toolbar toolbar;

    @BindView(R.id.save_mt)
    public TypefacedTextView saveButton;

    @BindView(R.id.toolbar_title)
    public TypefacedTextView title;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.print_button)
    public TypefacedTextView printButtton;
    /**
     * Created in onCreate and used by deleteDocument.
     */
    public DeleteDocumentsInteractor deleteDocumentsInteractor;

    Boolean isFirst = true;
    private DocumentViewModel document;
    private boolean shouldShowButtons;
    private PrintChoice printChoice;
    Boolean isSecond = true;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pdf_preview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApplicationComponent component = PrinttApi.getComponent();
        deleteDocumentsInteractor = new DeleteDocumentsInteractor(component.mainThreadExecutor(),
                component.postExecutionThread(), component.userRepository());
        Gson gson = new Gson();
        // The JSON was written with Gson by ActivityNavigator, so it is read back into the same
        // DocumentViewModel class.
        document = gson.fromJson(getIntent().getExtras().getString(DOCUMENT,null), DocumentViewModel.class);
        Bundle extras = getIntent().getExtras();
        // NOW is the default when there are no extras or no PRINT_CHOICE key.
        printChoice = PrintChoice.NOW;
        if (extras != null) {
            shouldShowButtons = extras.getBoolean(SHOW_BUTTONS);
            if (extras.containsKey(PRINT_CHOICE))
                printChoice = (PrintChoice) extras.getSerializable(PRINT_CHOICE);
            else
                printChoice = PrintChoice.NOW;
        }
        // Any choice other than NOW hides both buttons and overrides SHOW_BUTTONS. For example,
        // SHOW_BUTTONS true with a choice other than NOW still shows neither button.
        if (printChoice != PrintChoice.NOW)
            shouldShowButtons = false;

        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        toolbar.setNavigationIcon(R.drawable.close_grey);
        title.setText(document.getFilename());
        if (shouldShowButtons) {
            printButtton.setVisibility(View.VISIBLE);
            saveButton.setVisibility(View.VISIBLE);
            // The save button acts as a delete button: its text is cleared and a delete icon is
            // drawn to its left.
            saveButton.setText("");
            saveButton.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.ic_delete), null, null, null);
        } else {
            saveButton.setVisibility(View.GONE);
            printButtton.setVisibility(View.GONE);
        }

        // setLetterSpacing exists only from API 21 (Lollipop), so older devices skip this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            title.setLetterSpacing(0f);
        }
        Timber.d(document.toString());
        Log.i("preview", document.getFilepath());
        try {
            // The authority is the package name plus ".provider", which has to match a
            // FileProvider declared for the app. A path outside that provider's roots throws, and
            // the catch shows a toast instead of a page.
            Uri file = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".provider", new File(document.getFilepath()));

            // Sets the gap between rendered pages to 8.
            pdfView.fromUri(file)
                    .spacing(8)
                    .load();
        } catch (Exception e) {
            e.printStackTrace();
            showToastMessage("Failed to find the document");
        }
    }

    @OnClick(R.id.print_button)
    void printButtonClicked() {
        List<DocumentViewModel> list = new ArrayList<DocumentViewModel>();
        list.add(document);
    }

    @OnClick(R.id.save_mt)
    void deleteClicked() {
        // Deletion happens only from the positive button, and the negative button just dismisses
        // the dialog.
        MaterialDialog materialDialog = new MaterialDialog.Builder(this)
                .content(R.string.are_you_sure_delete_body)
                .title(R.string.are_you_sure_delete_title)
                .positiveText(R.string.are_you_sure_delete_positive)
                .negativeText(R.string.are_you_sure_delete_negative)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        deleteDocument();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .build();
        materialDialog.show();
    }

    private void deleteDocument() {
        // The interactor takes a list of ids, and here the list holds only the previewed document.
        List<String> list = new ArrayList<String>();
        list.add(document.getId());
        // On success onNext closes the screen through onBackPressed, while onError keeps the
        // screen open and shows a toast.
        deleteDocumentsInteractor.init(list).execute(new DefaultSubscriber<Void>(deleteDocumentsInteractor) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideProgress();
                showToastMessage("Failed to delete this document");
            }

            @Override
            public void onNext(Void aVoid) {
                super.onNext(aVoid);
                hideProgress();
                onBackPressed();
            }
        });
    }
}
