/*
 * Shows an order's printing progress. The fragment inflates its layout and subscribes to the view
 * model's UI model, then starts the view model. It also forwards resume and pause to the view
 * model, so order polling runs only while the screen is in the foreground. Each emitted model
 * writes the status name into a text view and the status progress into a progress bar.
 */
package com.zenviria.sdk.self_service.status.printing

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import com.zenviria.sdk.core.presentation.shared_vm.SharedVMFragment
import com.zenviria.sdk.core.presentation.shared_vm.shared_viewmodels.SharedSelfServiceViewModel
import com.zenviria.sdk.self_service.R
import com.zenviria.sdk.self_service.status.model.OrderPrintingUIModel

class SelfServicePrintingFragment :
    SharedVMFragment<SelfServicePrintingViewModel, SharedSelfServiceViewModel>() {

    override val sharedViewModelNavId: Int = R.id.self_service_graph

    override fun inject() {
        com.zenviria.sdk.self_service.di.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_self_service_printing, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        enableBackPress()
        observeLiveData()
        // Observers are attached before init, so any UI model the view model publishes while
        // starting up reaches this view.
        viewModel.init()
    }

    private fun observeLiveData() {
        viewModel.orderPrintingUIModelData.observe(
            viewLifecycleOwner,
            Observer { orderPrintingUIModel: OrderPrintingUIModel ->
                val statusTv = view!!.findViewById<TextView>(R.id.statusTv)
                // The raw enum constant name is shown, so Status.Printing appears as the text
                // "Printing".
                statusTv.text = orderPrintingUIModel.status.name
                setProgress(orderPrintingUIModel.status.progress)
            }
        )
    }

    private fun setProgress(progress: Int) {
        // The animated setProgress(int, boolean) overload exists only from API 24. Older devices
        // jump straight to the new value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            view!!.findViewById<ProgressBar>(R.id.progressBar)
                .setProgress(progress, true)
        } else {
            view!!.findViewById<ProgressBar>(R.id.progressBar)
                .setProgress(progress)
        }
    }

    override fun onResume() {
        super.onResume()
        // This starts the view model's polling loop, which needs an order that has already been
        // loaded.
        viewModel.resume()
    }

    override fun onPause() {
        super.onPause()
        // This cancels the loop started in onResume, so no requests are made while the screen is
        // paused.
        viewModel.pause()
    }
}
