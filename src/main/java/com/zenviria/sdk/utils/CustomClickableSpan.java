/*
 * Abstract clickable span that draws its text in the paint's link colour and underlines it only if
 * enabled at construction. Subclasses provide onClick.
 */
package com.zenviria.sdk.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class CustomClickableSpan extends ClickableSpan {
    boolean underlineEnabled = false;

    public CustomClickableSpan(boolean underlineEnabled) {
        this.underlineEnabled = underlineEnabled;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(underlineEnabled);
    }
}
