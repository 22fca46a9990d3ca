/*
 * A print-option picker made of two radio groups of PrinttOptionRadio buttons: one for
 * black-and-white versus colour, one for single versus double sided. Each group's change handler
 * unchecks the other button in its group, and the colour group also refreshes the price sub text.
 * Both handlers then report the full pair of choices to the optional listener. setColorPrice
 * stores the surcharge that the colour labels show, and the setters below clear labels or restrict
 * double-sided printing.
 */
package com.zenviria.sdk.core.presentation.view.print_options;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.RequiresApi;

import com.zenviria.sdk.core.R;
import com.zenviria.sdk.utils.TextUtils;

public class PrinttOptionsView extends FrameLayout {

    private DocumentsOptionsListener documentsOptionsListener;

    private RadioGroup radioGroupColor;

    private RadioGroup radioGroupSides;

    private PrinttOptionRadio radioBtnColorBlack;
    private PrinttOptionRadio radioBtnColor;

    private PrinttOptionRadio radioBtnSingleSided;
    private PrinttOptionRadio radioBtnDoubleSided;

    /**
     * A colorPrice of 0 or less leaves the colour labels as they are on every update.
     */
    private double colorPrice, singlePrice;

    public PrinttOptionsView(Context context) {
        super(context);
        initView();
    }

    public PrinttOptionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PrinttOptionsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public PrinttOptionsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        View view = inflate(getContext(), R.layout.printt_options_view, null);

        addView(view);

        radioGroupColor = view.findViewById(R.id.radio_grp_color);
        radioGroupSides = view.findViewById(R.id.radio_grp_sides);

        radioBtnColorBlack = view.findViewById(R.id.radio_color_bw);
        radioBtnColor = view.findViewById(R.id.radio_color_color);
        radioBtnSingleSided = view.findViewById(R.id.radio_side_single);
        radioBtnDoubleSided = view.findViewById(R.id.radio_side_double);

        // When the group is cleared, id matches neither button, so the labels stay and the
        // listener is told that colour is false.
        radioGroupColor.setOnCheckedChangeListener((radioGroup, id) -> {
            if(id == R.id.radio_color_bw) {
                radioBtnColor.setChecked(false);
                onBWChecked();
            } else if (id == R.id.radio_color_color) {
                radioBtnColorBlack.setChecked(false);
                onColorChecked();
            }

            if(documentsOptionsListener != null) {
                // singleSide is false whenever the sides group has nothing checked, not only when
                // double is checked.
                documentsOptionsListener.onDocumentsOptionsChanged(id == R.id.radio_color_color, radioGroupSides.getCheckedRadioButtonId() == R.id.radio_side_single);
            }
        });

        radioGroupSides.setOnCheckedChangeListener((radioGroup, id) -> {
            if(id == R.id.radio_side_single) {
                radioBtnDoubleSided.setChecked(false);
            } else if (id == R.id.radio_side_double) {
                radioBtnSingleSided.setChecked(false);
            }

            if(documentsOptionsListener != null) {
                documentsOptionsListener.onDocumentsOptionsChanged(radioGroupColor.getCheckedRadioButtonId() == R.id.radio_color_color, id == R.id.radio_side_single);
            }
        });
    }

    public DocumentsOptionsListener getDocumentsOptionsListener() {
        return documentsOptionsListener;
    }

    public void setDocumentsOptionsListener(DocumentsOptionsListener documentsOptionsListener) {
        this.documentsOptionsListener = documentsOptionsListener;
    }

    public void setColorPrice(double colorPrice) {
        this.colorPrice = colorPrice;

        // A price of 0 or less is stored but leaves the current labels untouched.
        if(this.colorPrice <= 0) {
            return;
        }

        if(radioGroupColor.getCheckedRadioButtonId() == R.id.radio_color_bw) {
            onBWChecked();
        } else {
            onColorChecked();
        }

        invalidate();
    }

    private void onColorChecked() {
        if(this.colorPrice <= 0) {
            return;
        }

        // Only the unselected option shows a price. With colour chosen, B&W shows the price as a
        // saving with a minus sign; onBWChecked does the reverse, with a plus sign on colour.
        radioBtnColor.setSubText("");
        radioBtnColorBlack.setSubText("-"+ TextUtils.getPriceFormated(colorPrice,true));
    }

    private void onBWChecked() {
        if(this.colorPrice <= 0) {
            return;
        }

        radioBtnColorBlack.setSubText("");
        radioBtnColor.setSubText("+"+TextUtils.getPriceFormated(colorPrice,true));
    }

    public void setDoubleEnabled(Boolean doubleEnabled) {
        // Moving the selection to single before disabling double means the group handler reports
        // single-sided to the listener, and the selection never stays on a disabled button.
        if(radioBtnDoubleSided.isChecked() && !doubleEnabled) {
            radioBtnSingleSided.setChecked(true);
        }
        radioBtnDoubleSided.setEnabled(doubleEnabled);
    }

    public void setSinglePrice() {
        radioBtnSingleSided.setSubText("");
        radioBtnDoubleSided.setSubText("");
        invalidate();
    }

    /**
     * colorPrice is kept, so the next colour change with a positive price shows the labels again.
     */
    public void hideColorPrice() {
        radioBtnColorBlack.setSubText("");
        radioBtnColor.setSubText("");
        invalidate();
    }

    public interface DocumentsOptionsListener {
        void onDocumentsOptionsChanged(boolean color, boolean singleSide);
    }

}
