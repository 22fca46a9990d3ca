/*
 * Draws a circular progress indicator as a full grey ring with a colored arc over it, starting at
 * the top. Setting progress clamps the value to 0..100 and requests a redraw. onDraw recomputes
 * the bounds from the current size and padding on every draw and sweeps 3.6 degrees per unit of
 * progress. Both paints use the same 3 dp stroke, so the arc sits exactly on the ring.
 */
package com.zenviria.presentation.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.zenviria.R

/**
 * Circular progress indicator (0 to 100): a grey ring with the done part drawn over it as an arc.
 */
class CircleProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    var progress: Float = 0f
        set(value) {
            // Out-of-range values are clamped, not rejected: 150 becomes 100 and -5 becomes 0.
            field = value.coerceIn(0f, 100f)
            invalidate()
        }

    /**
     * 3 dp converted to pixels, so a density of 2 gives a 6 px stroke.
     */
    private val strokeWidth = 3 * resources.displayMetrics.density

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@CircleProgress.strokeWidth
        color = ContextCompat.getColor(context, R.color.grey_light)
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@CircleProgress.strokeWidth
        strokeCap = Paint.Cap.ROUND
        color = ContextCompat.getColor(context, R.color.colorPrimary)
    }

    private val bounds = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A stroke is centered on its path, so without this half-stroke inset half the ring would
        // be clipped at the view's edges.
        val inset = strokeWidth / 2
        bounds.set(paddingLeft + inset, paddingTop + inset, width - paddingRight - inset, height - paddingBottom - inset)
        canvas.drawOval(bounds, trackPaint)
        // -90 degrees is 12 o'clock and the sweep runs clockwise, so a progress of 25 draws a 90
        // degree arc. Passing false draws only the arc, not a filled wedge.
        canvas.drawArc(bounds, -90f, 360f * progress / 100f, false, progressPaint)
    }
}
