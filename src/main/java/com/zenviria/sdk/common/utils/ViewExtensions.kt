package com.zenviria.sdk.common.utils

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun View.hide() {
    // GONE also gives up the view's space in the layout, unlike INVISIBLE.
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * A log tag: the simple name of the receiver's class.
 */
val Any.TAG: String
    get() = javaClass.simpleName

fun Context.getColorCompat(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

fun getDrawableCompat(context: Context, @DrawableRes id: Int): Drawable? =
    ContextCompat.getDrawable(context, id)

/**
 * The colour as "#RRGGBB".
 */
fun Activity.getHexColorString(@ColorRes id: Int): String =
    String.format("#%06X", 0xFFFFFF and getColorCompat(id))

/**
 * Hides the soft keyboard from the fragment's focused view (or its root view).
 */
fun hideKeyboard(fragment: Fragment, activity: Activity) {
    // Prefers the activity's focused view; with neither that nor a fragment view there is no
    // window token, so it returns.
    val view = activity.currentFocus ?: fragment.view ?: return
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Flags 0 means no special hide behaviour.
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}
