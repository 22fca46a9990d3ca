/*
 * Drives a bottom navigation bar with two selectable groups, Files and More, plus an upload
 * button. The init block inflates the layout and starts with Files highlighted. Each group's click
 * handler calls a private select helper, which swaps icons and text colours and records
 * currentSelection, then forwards the click only if the selection changed. The listener setters
 * look up child views inflated in init, so they work only after construction.
 */
package com.zenviria.presentation.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.zenviria.R

class NavView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Only the select helpers assign this, so it always matches the group drawn as highlighted.
     */
    var currentSelection: Selection = Selection.Files
        private set

    sealed class Selection {
        object Files: Selection()
        object More: Selection()
    }

    init {
        inflate(context, R.layout.view_nav, this)

        selectFilesGroup()
    }

    fun setOnFilesClickListener(clickListener: OnClickListener){
        findViewById<LinearLayout>(R.id.filesGroup).setOnClickListener {
            // Tapping the group that is already selected does nothing, so the caller's listener
            // does not fire again for the same tab.
            if(currentSelection != Selection.Files){
                selectFilesGroup()
                clickListener.onClick(it)
            }
        }
    }

    fun setOnMoreClickListener(clickListener: OnClickListener){
        findViewById<LinearLayout>(R.id.moreGroup).setOnClickListener {
            if(currentSelection != Selection.More){
                selectMoreGroup()
                clickListener.onClick(it)
            }
        }
    }

    /**
     * Because selectFiles defaults to true, an upload tap also moves the highlight to Files unless
     * the caller passes false.
     */
    fun setOnUploadClickListener(clickListener: OnClickListener, selectFiles: Boolean = true){
        findViewById<ImageButton>(R.id.uploadButton).setOnClickListener {
            // Turns the button 90 degrees around its own centre (0.5 of its width and height) over
            // 250 ms. Without fillAfter, the icon returns to its start angle when the animation
            // ends.
            val animation: RotateAnimation = RotateAnimation(
                0f, 90f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
            animation.duration = 250
            animation.interpolator = LinearInterpolator()
            findViewById<ImageButton>(R.id.uploadButton).startAnimation(animation)
            if(selectFiles && currentSelection != Selection.Files){
                selectFilesGroup()
            }
            // Unlike the group handlers, this always fires, even when Files was already selected.
            clickListener.onClick(it)
        }
    }

    /**
     * Each select helper first resets the other group to the unselected icon and blue text, then
     * highlights its own group.
     */
    private fun selectFilesGroup(){
        setImage(findViewById(R.id.moreImage), R.drawable.ic_more)
        setColor(findViewById(R.id.moreText), R.color.text_blue_dark)
        setImage(findViewById(R.id.filesImage), R.drawable.ic_files_selected)
        setColor(findViewById(R.id.filesText), R.color.colorPrimary)
        currentSelection = Selection.Files
    }

    private fun selectMoreGroup(){
        setImage(findViewById(R.id.filesImage), R.drawable.ic_nav_files)
        setColor(findViewById(R.id.filesText), R.color.text_blue_dark)
        setImage(findViewById(R.id.moreImage), R.drawable.ic_more_selected)
        setColor(findViewById(R.id.moreText), R.color.colorPrimary)
        currentSelection = Selection.More
    }

    private fun setImage(view: ImageView, @DrawableRes imageResId: Int) = view.setImageDrawable(view.context.getDrawable(imageResId))

    private fun setColor(view: TextView, @ColorRes colorResId: Int) = view.setTextColor(ContextCompat.getColor(view.context, colorResId))
}
