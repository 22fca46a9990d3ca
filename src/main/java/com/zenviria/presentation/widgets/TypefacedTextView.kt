package com.zenviria.presentation.widgets

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view drawn in the app's title typeface (medium sans serif), keeping the bold or italic
 * style the layout asks for.
 */
class TypefacedTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        // The superclass has already applied the layout's attributes, so its typeface carries the
        // requested style. With no typeface set, NORMAL is used.
        typeface = Typeface.create("sans-serif-medium", typeface?.style ?: Typeface.NORMAL)
    }
}
