/*
 * Inflates a label with an image and a text, takes their first values from the infoText and
 * infoImage attributes, and lets setters change both later.
 */
package com.zenviria.sdk.core.presentation.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zenviria.sdk.core.R

class InfoLabelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_info_label, this)

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.InfoLabelView)
        attributes.getString(R.styleable.InfoLabelView_infoText)?.let { findViewById<TextView>(R.id.text).text = it }
        // The Drawable overload of setImage is used here because the attribute yields a Drawable,
        // not a resource id.
        attributes.getDrawable(R.styleable.InfoLabelView_infoImage)?.let { setImage(it) }
        attributes.recycle()

        // This runs after the superclass constructor, so this background replaces any background
        // given in XML.
        background = ContextCompat.getDrawable(context, R.drawable.bg_info_label)
    }

    fun setText(pickupTimeText: String) {
        findViewById<TextView>(R.id.text).text = pickupTimeText
    }

    fun setImage(imageResId: Int) {
        findViewById<ImageView>(R.id.image).setImageDrawable(ContextCompat.getDrawable(context, imageResId))
    }

    fun setImage(drawable: Drawable) {
        findViewById<ImageView>(R.id.image).setImageDrawable(drawable)
    }
}
