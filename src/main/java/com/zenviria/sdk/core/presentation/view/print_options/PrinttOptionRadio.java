/*
 * A radio button whose label is built as styled text: a main line and, while unchecked, a smaller,
 * coloured second line of sub text, each with its own font loaded from assets. The two-argument
 * constructor reads these settings from XML attributes and stores the original label once. It also
 * registers a checked-state listener, so update() rebuilds the spans whenever the check changes,
 * and setSubText swaps the second line at runtime. A private span class applies a given Typeface
 * object and imitates any bold or italic that the new face lacks.
 */
package com.zenviria.sdk.core.presentation.view.print_options;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.zenviria.sdk.core.R;

public class PrinttOptionRadio extends AppCompatRadioButton {

    /**
     * Pixel size taken from the view when it is constructed, and reused for the main line on each
     * rebuild.
     */
    private float textSize;
    private Typeface myTypeface;
    private Typeface mSelectedTypeFace;
    /**
     * Captured once, so text set later by other code is replaced by this label on the next update.
     */
    private String originalText;

    private String msubText;
    private int msubTextFontSize;
    private int mSubTextColor;
    private Typeface mySubTypeface;

    private String mTextFont;
    private String msubTextFont;
    private String mSelectedTextFont;

    public PrinttOptionRadio(Context context) {
        super(context);
    }

    public PrinttOptionRadio(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor reads the custom attributes, builds the spans and registers the
        // listener below; the other constructors leave every styling field unset.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.PrinttOptionRadio,
                0, 0);
        textSize = getTextSize();
        try {
            originalText = getText()+"";

            msubText = a.getString(R.styleable.PrinttOptionRadio_subText);
            mTextFont = a.getString(R.styleable.PrinttOptionRadio_textFont);
            msubTextFont = a.getString(R.styleable.PrinttOptionRadio_subTextFont);
            mSelectedTextFont = a.getString(R.styleable.PrinttOptionRadio_selectedFont);

            // The sub text size is in dp and is converted to pixels in update(); the colour
            // defaults to black.
            msubTextFontSize = a.getInt(R.styleable.PrinttOptionRadio_subTextFontSize, 0);
            mSubTextColor = a.getColor(R.styleable.PrinttOptionRadio_subTextColor, Color.BLACK);

            if (mTextFont != null) {
                myTypeface = Typeface.createFromAsset(getContext().getAssets(), mTextFont);
            }

            if(msubTextFont != null) {
                mySubTypeface = Typeface.createFromAsset(getContext().getAssets(), msubTextFont);
            }

            if(mSelectedTextFont != null) {
                mSelectedTypeFace = Typeface.createFromAsset(getContext().getAssets(), mSelectedTextFont);
            }

            update();
        } finally {
            a.recycle();
        }

        this.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                update();
            }
        });
    }

    public PrinttOptionRadio(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // the sub text is shown on a second line only while the option is unchecked
    private void update() {
        String cs = originalText+"\n"+msubText;
        if(isChecked()||(msubText==null||msubText.isEmpty())) {
            cs = originalText;
        }

        // Example: label "Color" and sub text "+1" give "Color\n+1". The main spans cover 0 to 5,
        // and the sub font and colour start at 6, after the line break. The sub size span starts
        // at 5, so the line break also takes the smaller size.
        SpannableStringBuilder ss = new SpannableStringBuilder(cs);
        if(isChecked()) {
            ss.setSpan(new CustomTypefaceSpan("", mSelectedTypeFace), 0, originalText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        } else {
            ss.setSpan(new CustomTypefaceSpan("", myTypeface), 0, originalText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        ss.setSpan(new AbsoluteSizeSpan((int)textSize), 0, originalText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        if(!isChecked()) {
            if (msubText != null && !msubText.isEmpty()) {
                ss.setSpan(new CustomTypefaceSpan("", mySubTypeface), originalText.length() + 1, cs.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                ss.setSpan(new AbsoluteSizeSpan((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, msubTextFontSize, getContext().getResources().getDisplayMetrics())), originalText.length(), cs.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                ss.setSpan(new ForegroundColorSpan(mSubTextColor), originalText.length() + 1, cs.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }

        // Checked options use a 1.4 line-spacing multiplier and unchecked ones 1.0; the added
        // spacing is always 0 px.
        if(isChecked()) {
            setLineSpacing((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()), 1.4f);
        } else {
            setLineSpacing((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()), 1.0f);
        }

        setText(ss, BufferType.SPANNABLE);

    }

    public void setSubText(String subTxt) {
        this.msubText = subTxt;
        update();
        invalidate();
    }

    /**
     * Ignores the family name passed to the superclass and applies the stored Typeface directly,
     * both when drawing and when measuring, so the text layout matches what is drawn.
     */
    private class CustomTypefaceSpan extends TypefaceSpan {

        private final Typeface newType;

        public CustomTypefaceSpan(String family, Typeface type) {
            super(family);
            newType = type;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            applyCustomTypeFace(ds, newType);
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            applyCustomTypeFace(paint, newType);
        }

        private void applyCustomTypeFace(Paint paint, Typeface tf) {
            // A null typeface, as when its font attribute was absent, leaves the paint unchanged.
            if(tf != null) {
                int oldStyle;
                Typeface old = paint.getTypeface();
                if (old == null) {
                    oldStyle = 0;
                } else {
                    oldStyle = old.getStyle();
                }

                // simulate styles the previous typeface had but the new one lacks
                int fake = oldStyle & ~tf.getStyle();
                // Example: a previous style of BOLD_ITALIC (3) and a NORMAL (0) new face give fake
                // 3, so both fake bold and a -0.25 skew are applied.
                if ((fake & Typeface.BOLD) != 0) {
                    paint.setFakeBoldText(true);
                }

                if ((fake & Typeface.ITALIC) != 0) {
                    paint.setTextSkewX(-0.25f);
                }

                paint.setTypeface(tf);
            }
        }
    }
}
