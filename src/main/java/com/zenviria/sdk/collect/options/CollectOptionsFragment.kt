/*
 * Builds the collect print-options screen. On view creation it initialises the view model, lists
 * the selected documents and wires the option, copies and checkout views to view-model callbacks.
 * One LiveData observer pushes new price data into the views and another pushes duplex
 * availability. A third observer fills the binding and lamination rows once base prices arrive.
 * All observers are tied to the view lifecycle, so they stop with the view.
 */
package com.zenviria.sdk.collect.options

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.zenviria.sdk.collect.R
import com.zenviria.sdk.collect.di.inject
import com.zenviria.sdk.common.utils.convertToPoundString
import com.zenviria.sdk.core.presentation.shared_vm.SharedVMFragment
import com.zenviria.sdk.core.presentation.shared_vm.shared_viewmodels.SharedCollectViewModel
import com.zenviria.sdk.core.presentation.view.print_options.AdvancedOptionUiModel
import com.zenviria.sdk.core.presentation.view.print_options.CopiesView
import com.zenviria.sdk.core.presentation.view.print_options.PrinttOptionsView
import com.zenviria.sdk.core.presentation.view.print_options.SelectableOptionsView
import com.zenviria.sdk.core.presentation.view.print_options.SelectedDocumentsView
import com.zenviria.sdk.utils.TextUtils

internal class CollectOptionsFragment : SharedVMFragment<CollectOptionsViewModel, SharedCollectViewModel>() {
    override fun inject() = inject(fragment = this)

    override val sharedViewModelNavId: Int = R.id.collect_graph

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_collect_options, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewModel) {
            // Runs before selectedDocuments and selectedOptions are read below, so any state it
            // prepares is already in place for the views.
            init()

            view.findViewById<SelectedDocumentsView>(R.id.selectedDocumentsView)
                .addSelectedDocuments(selectedDocuments)

            view.findViewById<Button>(R.id.proceedToCheckoutButton)
                .setOnClickListener {
                    proceedToCheckout()
                }

            view.findViewById<PrinttOptionsView>(R.id.printOptionsView)
                .setDocumentsOptionsListener(
                    object : PrinttOptionsView.DocumentsOptionsListener {
                        // The view reports single-sided printing but the view model takes duplex,
                        // so the flag is inverted: isSinglesided true sends duplexChanged(false).
                        override fun onDocumentsOptionsChanged(isColor: Boolean, isSinglesided: Boolean) {
                            colorChanged(isColor)
                            duplexChanged(!isSinglesided)
                        }
                    },
                )

            // The copies view is seeded from the current selected options before its change
            // listener is attached below.
            view.findViewById<CopiesView>(R.id.copiesView)
                .setCopies(viewModel.selectedOptions.copies)

            view.findViewById<CopiesView>(R.id.copiesView)
                .setDocumentsCopiesListener(
                    object : CopiesView.DocumentsCopiesListener {
                        override fun onCopiesChanged(newCopies: Int) = copiesChanged(newCopies)
                    },
                )

            // Each price emission refreshes the colour fee, the subtotal and the binding and
            // lamination prices together. The views are looked up again on every emission.
            viewModel.priceData.observe(viewLifecycleOwner) { priceData ->
                view.findViewById<PrinttOptionsView>(R.id.printOptionsView)
                    .setColorPrice(priceData.colorFeeDifference)

                view.findViewById<TextView>(R.id.subtotalPrice)
                    .apply {
                        text = TextUtils.getPriceFormated(priceData.subtotal, true)
                    }

                view.findViewById<SelectableOptionsView>(R.id.bindingView)
                    .updatePrice(priceData.bindingPrice)

                view.findViewById<SelectableOptionsView>(R.id.laminationView)
                    .updatePrice(priceData.laminationPrice)
            }

            // Passes each duplex availability emission straight to setDoubleEnabled on the options
            // view.
            viewModel.duplexEnabled.observe(viewLifecycleOwner) { duplexEnabled ->
                view.findViewById<PrinttOptionsView>(R.id.printOptionsView)
                    .setDoubleEnabled(duplexEnabled)
            }

            observeAdvancedOptions()
        }
    }

    /**
     * The rows are rebuilt on every advancedOptionsData emission. The selected state is read from
     * selectedOptions each time, so a re-emission keeps the current choice. The safe calls skip
     * setup when the view or a row is absent.
     */
    private fun observeAdvancedOptions() = with(viewModel) {
        advancedOptionsData.observe(viewLifecycleOwner) { data ->
            view?.findViewById<SelectableOptionsView>(R.id.bindingView)
                ?.apply {
                    setOptionSelected(viewModel.selectedOptions.isBinding)
                    // The binding_description string is formatted with the binding base price
                    // converted to a pound string.
                    setDescription(
                        getString(R.string.binding_description).format(
                            data.bindingBasePrice.toDouble().convertToPoundString(),
                        ),
                    )
                    setFirstOption(
                        AdvancedOptionUiModel(
                            name = R.string.comb,
                            image = R.drawable.ic_comb_binding,
                        ),
                    )
                    // The selection is seeded from selectedOptions first. Later toggles are
                    // forwarded to bindingChange.
                    setSelectionChangeListener { bindingChange(it) }
                }

            view?.findViewById<SelectableOptionsView>(R.id.laminationView)
                ?.apply {
                    setOptionSelected(viewModel.selectedOptions.isLamination)
                    // Formatted the same way as the binding description, using the lamination base
                    // price.
                    setDescription(
                        getString(R.string.lamination_description).format(
                            data.laminationBasePrice.convertToPoundString(),
                        ),
                    )
                    setFirstOption(
                        AdvancedOptionUiModel(
                            name = R.string.thin_lamination,
                            image = R.drawable.ic_thin_lamination,
                        ),
                    )
                    // Toggles are forwarded to laminationChange, mirroring the binding row.
                    setSelectionChangeListener { laminationChange(it) }
                }


        }
    }
}
