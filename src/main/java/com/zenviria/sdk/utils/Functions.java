/*
 * Small static helpers: a method that ignores its argument, boolean and null tests, and a colour
 * tint for the start drawable of a text view.
 */
package com.zenviria.sdk.utils;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

public class Functions {

    public static <T> void noop(@SuppressWarnings("unused") T ignored) {
    }

    public static boolean isTrue(boolean value) {
        return value;
    }

    public static <T> boolean isNull(T object) {
        return object == null;
    }

    public static <T> boolean isNotNull(T object) {
        return object != null;
    }

    public static void changeTintColor(TextView textView, @ColorRes int color, Context context) {
        Drawable[] drawables = textView.getCompoundDrawables();
        // Index 0 of getCompoundDrawables is the left drawable. Only that one is tinted, and only
        // when it exists. MULTIPLY blends the resolved colour with the drawable's pixels.
        if (drawables[0] != null) {
            drawables[0].setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.MULTIPLY);
        }
    }

}
