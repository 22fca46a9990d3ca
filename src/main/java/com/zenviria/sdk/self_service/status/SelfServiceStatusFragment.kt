/*
 * Shows the result screen for a finished self-service order, with a matching icon, title, picture
 * and text for success or failure. onViewCreated wires both buttons and the LiveData observer,
 * then calls viewModel.init(). The view model decides the outcome, and setViewData draws the
 * chosen resources. The Done button and back press both end in doneClick, which may show a rating
 * dialog before leaving.
 */
package com.zenviria.sdk.self_service.status

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.zenviria.sdk.core.presentation.base.VMFragment
import com.zenviria.sdk.self_service.R
import com.zenviria.sdk.self_service.di.inject
import com.zenviria.sdk.self_service.status.model.OrderStatusUIModel

class SelfServiceStatusFragment : VMFragment<SelfServiceStatusViewModel>() {


    override fun inject() {
        inject(this)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Once the base back handling has run, the same decision as the Done button applies:
        // either the rating dialog opens or the screen navigates back.
        viewModel.doneClick(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_self_service_status, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        enableBackPress()

        setOnClickListeners()
        observeLiveData()

        viewModel.init()
    }

    private fun setOnClickListeners() {
        requireView().findViewById<Button>(R.id.viewReceiptButton).setOnClickListener {
            viewModel.viewReceiptClick()
        }

        requireView().findViewById<Button>(R.id.doneButton).setOnClickListener {
            viewModel.doneClick(requireActivity())
        }
    }

    /**
     * The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed. When
     * the view is recreated, it gets the current value again and redraws without another init.
     */
    private fun observeLiveData() {
        viewModel.orderStatusUIModelData.observe(viewLifecycleOwner) {
            // OrderStatusUIModel has only these two objects, so each emission fills the view one
            // way or the other. Any value the branches do not match would leave the views as they
            // are.
            if (it == OrderStatusUIModel.Success) {
                setViewData(
                    R.drawable.ic_checkmark_filled,
                    R.string.all_done,
                    R.drawable.graphic_success,
                    R.string.success_status_text
                )
            } else if (it == OrderStatusUIModel.Failed) {
                setViewData(
                    R.drawable.ic_order_canceled,
                    R.string.order_failed,
                    R.drawable.graphic_cancelled,
                    R.string.failed_status_text
                )
            }
        }
    }

    /**
     * Each call looks the four views up again through requireView. It may therefore run only while
     * the fragment has a view, between onViewCreated and onDestroyView.
     */
    private fun setViewData(
        @DrawableRes iconResId: Int,
        @StringRes titleResId: Int,
        @DrawableRes imageResId: Int,
        @StringRes textResId: Int
    ) {
        requireView().findViewById<ImageView>(R.id.statusIcon)
            .setImageDrawable(ContextCompat.getDrawable(requireContext(), iconResId))
        requireView().findViewById<TextView>(R.id.titleTv).apply { text = getString(titleResId) }
        requireView().findViewById<ImageView>(R.id.statusImage)
            .setImageDrawable(ContextCompat.getDrawable(requireContext(), imageResId))
        requireView().findViewById<TextView>(R.id.statusTv).apply { text = getString(textResId) }
    }
}
