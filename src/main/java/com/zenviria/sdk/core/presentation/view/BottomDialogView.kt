/*
 * Inflates a panel with title, description, info text and two buttons, and fills them from XML
 * attributes or from setter calls. Each text setter looks up its child by id, calls show() on it
 * and then sets the text, so a child that gets no value keeps whatever state the layout gives it.
 * Click handlers are attached separately to the top and bottom buttons. The outline is reset to
 * the full view rectangle on each size change.
 */
package com.zenviria.sdk.core.presentation.view

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.zenviria.sdk.common.utils.show
import com.zenviria.sdk.core.R

class BottomDialogView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        // Inflation has to come before the attribute reads, because each setter called below looks
        // up a child that only exists after this line.
        inflate(context, R.layout.bottom_dialog_view, this)
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.BottomDialogView)
        // getString returns null for an attribute that is not set, so let skips the setter and
        // that child is left as inflated.
        attributes.getString(R.styleable.BottomDialogView_titleText)?.let { setTitle(it) }
        attributes.getString(R.styleable.BottomDialogView_descriptionText)?.let { setDescription(it) }
        attributes.getString(R.styleable.BottomDialogView_bottomDialogInfoText)?.let { setInfo(it) }
        attributes.getString(R.styleable.BottomDialogView_topButtonText)?.let { setTopButtonText(it) }
        attributes.getString(R.styleable.BottomDialogView_bottomButtonText)?.let { setBottomButtonText(it) }
        attributes.recycle()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // A new provider is installed on every size change, and getOutline reads width and height
        // when it is called, so the outline is a plain rectangle covering the whole view.
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                outline?.setRect(0, 0, width, height)
            }
        }
    }

    fun setTitle(title: String) {
        findViewById<TextView>(R.id.titleText).show()
        findViewById<TextView>(R.id.titleText).text = title
    }

    fun setDescription(description: String) {
        findViewById<TextView>(R.id.descriptionText).show()
        findViewById<TextView>(R.id.descriptionText).text = description
    }

    fun setInfo(info: String) {
        findViewById<TextView>(R.id.infoText).show()
        findViewById<TextView>(R.id.infoText).text = info
    }

    fun setTopButtonText(text: String) {
        findViewById<Button>(R.id.topButton).show()
        findViewById<Button>(R.id.topButton).text = text
    }

    fun setBottomButtonText(text: String) {
        findViewById<Button>(R.id.bottomButton).show()
        findViewById<Button>(R.id.bottomButton).text = text
    }

    fun setTopButtonClickListener(listener: (View) -> Unit) {
        findViewById<Button>(R.id.topButton).setOnClickListener { listener(it) }
    }

    fun setBottomButtonClickListener(listener: (View) -> Unit) {
        findViewById<Button>(R.id.bottomButton).setOnClickListener { listener(it) }
    }
}
