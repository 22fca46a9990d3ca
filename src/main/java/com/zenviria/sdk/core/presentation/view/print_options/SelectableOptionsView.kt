/*
 * Shows a two-choice box with an empty choice and a first option, and tracks which one is
 * highlighted with a private flag. The init block inflates the layout and reads the title and the
 * empty-choice text from XML attributes. Callers fill the first option through setFirstOption and
 * updatePrice. setSelectionChangeListener wires both choices so that clicks flip the flag through
 * setOptionSelected and report the new value.
 */
package com.zenviria.sdk.core.presentation.view.print_options

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenviria.sdk.common.utils.convertToPoundString
import com.zenviria.sdk.common.utils.show
import com.zenviria.sdk.core.R
import kotlinx.android.synthetic.main.view_selectable_options.view.*

class SelectableOptionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // False means the empty choice is selected; no border is applied for this starting state until
    // setOptionSelected is first called.
    private var isOptionSelected: Boolean = false

    init {
        View.inflate(context, R.layout.view_selectable_options, this)
        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.SelectableOptionsView)
        titleTv.text = styledAttributes.getString(R.styleable.SelectableOptionsView_title)
        emptyOption.optionName.text = styledAttributes.getString(R.styleable.SelectableOptionsView_emptyOptionText)

        // The TypedArray must be recycled only after both attribute reads, and must not be touched
        // afterwards.
        styledAttributes.recycle()
    }

    fun isOptionSelected() = isOptionSelected

    fun setOptionSelected(value: Boolean) {
        // True gives the first option the green border and the empty choice the grey one; false
        // swaps them.
        emptyOption.setBackgroundResource(if (value) R.drawable.border_rect_grey else R.drawable.border_green_selected)
        firstOption.setBackgroundResource(if (value) R.drawable.border_green_selected else R.drawable.border_rect_grey)

        isOptionSelected = value
    }

    fun setTitle(titleRes: Int) {
        titleTv.setText(titleRes)
    }

    fun setDescription(description: String) {
        descriptionTv.text = description
    }

    // The option image and price label are only made visible here, so a price set by updatePrice
    // stays hidden until this has run.
    fun setFirstOption(optionUiModel: AdvancedOptionUiModel) {
        firstOption.optionName.setText(optionUiModel.name)
        firstOption.optionImage.apply {
            setImageResource(optionUiModel.image)
            show()
        }

        firstOption.priceDifference.show()
    }

    fun updatePrice(price: Double) {
        // The plus_price string is a format pattern that receives the pound-formatted price as its
        // only argument.
        firstOption.priceDifference.text = context.getString(R.string.plus_price).format(
            price.convertToPoundString(),
        )
    }

    // Calling this again replaces both click listeners, so only the latest listener is notified.
    fun setSelectionChangeListener(listener: (Boolean) -> Unit) {
        emptyOption.setOnClickListener {
            // Clicking the empty choice while it is already selected does nothing, so the listener
            // only hears real changes, here always false.
            if (isOptionSelected()) {
                setOptionSelected(false)
                listener(isOptionSelected())
            }
        }

        firstOption.setOnClickListener {
            // Likewise, the first option only reports true when it was not already selected.
            if (!isOptionSelected()) {
                setOptionSelected(true)
                listener(isOptionSelected())
            }
        }
    }

}
