/*
 * Shows the print-options screen for the selected documents before checkout. Color, sides and copy
 * changes from the layout's views are passed to the view model. Observed price and
 * duplex-availability data flow back to update the option views and the total price.
 */
package com.zenviria.sdk.self_service.options

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.zenviria.sdk.core.presentation.shared_vm.SharedVMFragment
import com.zenviria.sdk.core.presentation.shared_vm.shared_viewmodels.SharedSelfServiceViewModel
import com.zenviria.sdk.core.presentation.view.print_options.CopiesView
import com.zenviria.sdk.core.presentation.view.print_options.PrinttOptionsView
import com.zenviria.sdk.self_service.R
import com.zenviria.sdk.self_service.di.inject
import com.zenviria.sdk.utils.TextUtils
import kotlinx.android.synthetic.main.fragment_self_service_options.*

class SelfServiceOptionsFragment :
    SharedVMFragment<SelfServiceOptionsViewModel, SharedSelfServiceViewModel>() {

    // Navigation graph id that SharedVMFragment uses for the shared view model.
    override val sharedViewModelNavId: Int = R.id.self_service_graph

    override fun inject() {
        inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_self_service_options, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Called before selectedDocuments, numberOfCopies and the observers below read view-model
        // state.
        viewModel.init()

        selectedDocumentsView.addSelectedDocuments(viewModel.selectedDocuments)

        proceedToCheckoutButton.setOnClickListener {
            viewModel.proceedToCheckout()
        }

        printOptionsView.setDocumentsOptionsListener(object : PrinttOptionsView.DocumentsOptionsListener {
            override fun onDocumentsOptionsChanged(isColor: Boolean, isOneSided: Boolean) {
                viewModel.colorChanged(isColor)
                // Duplex is the opposite of one-sided printing
                viewModel.duplexChanged(!isOneSided)
            }
        })

        // The current count is set before the listener is attached, so this initial value cannot
        // reach copiesChanged through the listener.
        copiesView.setCopies(viewModel.numberOfCopies)
        copiesView.setDocumentsCopiesListener(object : CopiesView.DocumentsCopiesListener {
            override fun onCopiesChanged(copies: Int) {
                viewModel.copiesChanged(copies)
            }
        })

        // Each price emission also refreshes the color option's price, which is read from the view
        // model rather than from the emitted value.
        viewModel.priceData.observe(viewLifecycleOwner, Observer { price ->
            printOptionsView.setColorPrice(viewModel.colorOptionPrice)
            totalPrice.text = TextUtils.getPriceFormated(price, true)
        })
        // Enables or disables the double-sided choice in the options view whenever duplexEnabled
        // changes.
        viewModel.duplexEnabled.observe(viewLifecycleOwner, Observer { doubleEnabled ->
            printOptionsView.setDoubleEnabled(doubleEnabled)
        })
    }
}
