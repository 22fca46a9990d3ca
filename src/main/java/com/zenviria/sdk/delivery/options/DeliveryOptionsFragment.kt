/*
 * Drives the print options screen of the delivery flow. It inflates the layout, initialises the
 * view model, then wires each option view's listener to a view model call. User input flows from
 * the views to the view model through these listeners. Prices, duplex availability and advanced
 * option data flow back through LiveData observers bound to viewLifecycleOwner, so they stop when
 * the view is destroyed.
 */
package com.zenviria.sdk.delivery.options

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import com.zenviria.sdk.common.utils.convertToPoundString
import com.zenviria.sdk.core.presentation.shared_vm.SharedVMFragment
import com.zenviria.sdk.core.presentation.shared_vm.shared_viewmodels.SharedDeliveryViewModel
import com.zenviria.sdk.core.presentation.view.print_options.AdvancedOptionUiModel
import com.zenviria.sdk.core.presentation.view.print_options.CopiesView
import com.zenviria.sdk.core.presentation.view.print_options.PrinttOptionsView
import com.zenviria.sdk.core.presentation.view.print_options.SelectableOptionsView
import com.zenviria.sdk.core.presentation.view.print_options.SelectedDocumentsView
import com.zenviria.sdk.delivery.R
import com.zenviria.sdk.delivery.di.inject
import com.zenviria.sdk.utils.TextUtils

class DeliveryOptionsFragment :
    SharedVMFragment<DeliveryOptionsViewModel, SharedDeliveryViewModel>() {

    /**
     * This is the same graph id the details fragment uses to name the navigation graph for the
     * shared delivery view model.
     */
    override val sharedViewModelNavId: Int = R.id.delivery_graph

    override fun inject() {
        // This call resolves to the top-level inject overload for DeliveryOptionsFragment, not to
        // this override, because the override takes no arguments.
        inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_delivery_options, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init() runs before the reads below, which take selectedDocuments and numberOfCopies from
        // the view model.
        viewModel.init()
        requireView().findViewById<SelectedDocumentsView>(R.id.selectedDocumentsView)
            .addSelectedDocuments(viewModel.selectedDocuments)
        requireView().findViewById<Button>(R.id.proceedToCheckoutButton).setOnClickListener {
            viewModel.proceedToCheckout()
        }
        requireView().findViewById<PrinttOptionsView>(R.id.printOptionsView)
            .setDocumentsOptionsListener(object : PrinttOptionsView.DocumentsOptionsListener {
                override fun onDocumentsOptionsChanged(color: Boolean, double: Boolean) {
                    viewModel.colorChanged(color)
                    // The view's double flag is inverted before it reaches the view model, so
                    // double = true sends duplexChanged(false).
                    viewModel.duplexChanged(!double)
                }
            })
        // The copies view gets the current count before its listener is attached, so this initial
        // value does not pass through copiesChanged.
        requireView().findViewById<CopiesView>(R.id.copiesView).setCopies(viewModel.numberOfCopies)
        requireView().findViewById<CopiesView>(R.id.copiesView)
            .setDocumentsCopiesListener(object : CopiesView.DocumentsCopiesListener {
                override fun onCopiesChanged(copies: Int) {
                    viewModel.copiesChanged(copies)
                }
            })
        initAdvancedOptions()
        // Each priceData emission refreshes the colour fee difference, the binding and lamination
        // prices, and the formatted subtotal together.
        viewModel.priceData.observe(viewLifecycleOwner) {
            requireView().findViewById<PrinttOptionsView>(R.id.printOptionsView).setColorPrice(it.colorFeeDifference)
            requireView().findViewById<SelectableOptionsView>(R.id.bindingView).updatePrice(it.bindingPrice)
            requireView().findViewById<SelectableOptionsView>(R.id.laminationView).updatePrice(it.laminationPrice)
            requireView().findViewById<TextView>(R.id.subtotalPrice).text =
                TextUtils.getPriceFormated(it.subtotal, true)
        }
        // Each duplexEnabled value is passed on to the options view's setDoubleEnabled.
        viewModel.duplexEnabled.observe(viewLifecycleOwner) {
            requireView().findViewById<PrinttOptionsView>(R.id.printOptionsView).setDoubleEnabled(it)
        }
    }

    private fun initAdvancedOptions() {
        // This block reruns on each advancedOptionsData emission and resets both views from the
        // current view model state. A null selectedOptions leaves binding and lamination
        // unselected.
        viewModel.advancedOptionsData.observe(viewLifecycleOwner) { data ->
            // binding
            requireView().findViewById<SelectableOptionsView>(R.id.bindingView).also { view ->
                view.setOptionSelected(viewModel.selectedOptions?.isBinding ?: false)

                // The string resource acts as a format pattern; convertToPoundString turns the
                // base price into a pound string before it is inserted.
                view.setDescription(String.format(
                        getString(R.string.binding_description),
                        data.bindingBasePrice.convertToPoundString()))
                view.setFirstOption(AdvancedOptionUiModel(R.string.comb,R.drawable.ic_comb_binding))
                // Binding selection changes go straight to viewModel.bindingChange.
                view.setSelectionChangeListener(viewModel::bindingChange)
            }

            // lamination
            requireView().findViewById<SelectableOptionsView>(R.id.laminationView).also { view ->
                view.setOptionSelected(viewModel.selectedOptions?.isLamination ?: false)
                view.setDescription(String.format(
                        getString(R.string.lamination_description),
                        data.laminationBasePrice.convertToPoundString()))
                view.setFirstOption(AdvancedOptionUiModel(R.string.thin_lamination,R.drawable.ic_thin_lamination))
                // Lamination mirrors binding, with changes going to viewModel.laminationChange.
                view.setSelectionChangeListener(viewModel::laminationChange)
            }
        }
    }
}
