/*
 * Builds a search bar layout whose enabled state, touch handling and info area are controlled by
 * its host. setEnabled walks every nested child, so the whole bar is enabled or disabled at once.
 * expand and collapse flip the expanded flag and hide or show the info group.
 */
package com.zenviria.sdk.map.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.zenviria.sdk.common.utils.hide
import com.zenviria.sdk.common.utils.show
import com.zenviria.sdk.map.R
import kotlinx.android.synthetic.main.search_view.view.*

class SearchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    var expanded = false

    init {
        inflate(context, R.layout.search_view, this)
        setBackgroundColor(ContextCompat.getColor(context, R.color.background))
    }

    fun onGoToCurrentLocationClickListener(listener: (View) -> Unit) {
        goToCurrentLocation.setOnClickListener { listener(it) }

    }

    // Returns the container's resource id, not the view, so a caller can place content into it by
    // id.
    fun getPlaceSearchContainer() = R.id.placeSearchContainer

    fun onPlaceSearchClickListener(listener: () -> Unit) {
        // Returning false leaves the touch unconsumed, and the listener runs for every touch
        // event, including down, move and up.
        placeSearchClickReceiver.setOnTouchListener { _, _ ->
            listener()
            false
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        setEnabledForChild(this, enabled)
    }

    // Recurses into nested ViewGroups so children at every depth get the same state.
    private fun setEnabledForChild(viewGroup: ViewGroup, enabled: Boolean) {
        viewGroup.children.forEach { child ->
            child.isEnabled = enabled
            if (child is ViewGroup) {
                setEnabledForChild(child, enabled)
            }
        }
    }

    fun collapse() {
        expanded = false
        infoGroup.show()
    }

    fun expand() {
        expanded = true
        infoGroup.hide()
    }

    fun setInfoTitle(title: String) {
        searchViewInfoTV.text = title
    }
}
