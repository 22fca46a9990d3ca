/*
 * Shows an order's progress at one of three steps. An OrderStatusStep value carries string and
 * drawable resource ids plus the order id text. setOrderStatusStep first does the step-specific
 * work: it swaps the progress drawable and either fills or hides the pickup info container. It
 * then applies the title, id, graphic and description shared by all steps. The layout is inflated
 * in init, so the synthetic view references are ready for any later call.
 */
package com.zenviria.sdk.core.presentation.view.order_status

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.zenviria.sdk.common.utils.hide
import com.zenviria.sdk.core.R
import kotlinx.android.synthetic.main.view_order_status.view.*

class OrderStatusView @JvmOverloads constructor(
    context: Context, attributes: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attributes, defStyle) {

    // title and description are string resource ids and image is a drawable resource id, all
    // resolved against the view's context. id is shown as plain text.
    sealed class OrderStatusStep {
        abstract val title: Int
        abstract val description: Int
        abstract val image: Int
        abstract val id: String

        /**
         * Step1 and Step2 hand over a ready-made infoView, which is added to pickupInfoContainer.
         * Android's addView throws if that view already has a parent.
         */
        data class Step1(
            override val title: Int, override val image: Int, override val description: Int, override val id: String, val infoView: View
        ) : OrderStatusStep()

        data class Step2(
            override val title: Int, override val image: Int, override val description: Int, override val id: String, val infoView: View
        ) : OrderStatusStep()

        data class Step3(
            override val title: Int, override val image: Int, override val description: Int, override val id: String
        ) : OrderStatusStep()
    }

    init {
        View.inflate(context, R.layout.view_order_status, this)
    }

    fun setOrderStatusStep(step: OrderStatusStep) {
        when (step) {
            is OrderStatusStep.Step1 -> {
                setProgressDrawable(R.drawable.order_status_progress_step1)
                // The container is cleared before addView, so calling this more than once keeps a
                // single info view.
                pickupInfoContainer.removeAllViews()
                pickupInfoContainer.addView(step.infoView)
            }
            is OrderStatusStep.Step2 -> {
                setProgressDrawable(R.drawable.order_status_progress_step2)
                pickupInfoContainer.removeAllViews()
                pickupInfoContainer.addView(step.infoView)
            }
            is OrderStatusStep.Step3 -> {
                setProgressDrawable(R.drawable.order_status_progress_step3)
                // Step3 has no info view, so the container is hidden rather than filled.
                pickupInfoContainer.hide()
                // The current constraints are cloned, orderIdTv gets a horizontal bias of 0.5 so
                // it sits centred between its horizontal anchors, and the result is applied back.
                // Nothing else here resets that bias.
                ConstraintSet().run {
                    clone(this@OrderStatusView)
                    setHorizontalBias(R.id.orderIdTv, 0.5f)
                    applyTo(this@OrderStatusView)
                }
            }
        }

        // These lines run after the when for every subtype, because all three steps carry these
        // fields.
        titleTv.text = context.getString(step.title)
        orderIdTv.text = step.id
        orderStatusGraphic.setImageDrawable(ContextCompat.getDrawable(context, step.image))
        descriptionTv.text = context.getString(step.description)
    }

    private fun setProgressDrawable(@DrawableRes drawable: Int) {
        // The progress indicator is an image, so each step changes it by swapping in a different
        // drawable.
        progress_bar.setImageDrawable(ContextCompat.getDrawable(context, drawable))
    }
}
