/*
 * A copy-count stepper: a layout with a number label and plus and minus buttons that share one
 * click handler. Each click adds the button's tagged step, keeps the count at 1 or more, shows it
 * and reports it to the optional listener. setCopies changes the count from code without that
 * report.
 */
package com.zenviria.sdk.core.presentation.view.print_options;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.zenviria.sdk.core.R;

public class CopiesView extends RelativeLayout implements View.OnClickListener {

    private DocumentsCopiesListener documentsCopiesListener;

    private ImageButton plusBtn, minusBtn;

    private TextView copiesText;

    /**
     * Starts at 1 in initView, and onClick keeps it from dropping below 1.
     */
    private int copies;

    public CopiesView(Context context) {
        super(context);
        initView();
    }

    public CopiesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CopiesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CopiesView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        View view = inflate(getContext(), R.layout.printt_option_copies, null);

        addView(view);

        copies = 1;

        copiesText = view.findViewById(R.id.number_of_copies);
        plusBtn = view.findViewById(R.id.increment_copies);
        minusBtn = view.findViewById(R.id.reduce_copies);

        plusBtn.setOnClickListener(this);
        minusBtn.setOnClickListener(this);

        // each button's tag holds the step it applies to the copy count
        plusBtn.setTag(1);
        minusBtn.setTag(-1);
    }

    @Override
    public void onClick(View v) {
        // The cast relies on the tag set in initView, so this handler suits only the two stepper
        // buttons. Example: at 1, minus gives 0, which is raised back to 1, and the listener still
        // receives 1.
        int inc = (int) v.getTag();
        copies += inc;
        if (copies < 1) {
            copies = 1;
        }
        copiesText.setText(new String(copies + ""));
        if (documentsCopiesListener != null) {
            documentsCopiesListener.onCopiesChanged(copies);
        }
    }

    public int getCopies() {
        return copies;
    }

    /**
     * Shows the value as given, with no lower bound and no listener call, so setting the count
     * from code does not echo back through onCopiesChanged.
     */
    public void setCopies(int copies) {
        this.copies = copies;
        copiesText.setText(copies + "");
    }

    public DocumentsCopiesListener getDocumentsCopiesListener() {
        return documentsCopiesListener;
    }

    public void setDocumentsCopiesListener(DocumentsCopiesListener documentsCopiesListener) {
        this.documentsCopiesListener = documentsCopiesListener;
    }

    public interface DocumentsCopiesListener {
        void onCopiesChanged(int copies);
    }

}
