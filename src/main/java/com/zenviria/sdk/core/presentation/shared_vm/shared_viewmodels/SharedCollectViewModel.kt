/*
 * Keeps the collect flow's selected printer location, documents and print options between screens,
 * and takes the documents from the arguments bundle.
 */
package com.zenviria.sdk.core.presentation.shared_vm.shared_viewmodels

import android.os.Bundle
import com.zenviria.sdk.common.domain.models.PrintOptionsDomain
import com.zenviria.sdk.common.domain.models.PrinterLocationDomain
import com.zenviria.sdk.common.presenters.DocumentViewModel
import com.zenviria.sdk.core.presentation.shared_vm.SharedViewModel
import javax.inject.Inject

class SharedCollectViewModel @Inject constructor(): SharedViewModel(){

    var selectedPrinterLocation: PrinterLocationDomain? = null
    var selectedDocuments: List<DocumentViewModel> = emptyList()
    var selectedOptions = PrintOptionsDomain()


    override var arguments: Bundle
        get() = super.arguments
        set(value) {
            super.arguments = value
            // A non-empty selection wins over any later bundle. If the bundle has no list, the
            // selection stays empty and the next bundle is read again.
            if (selectedDocuments.isNotEmpty()) return

            selectedDocuments = value.getParcelableArrayList(SELECTED_DOCUMENTS_KEY) ?: emptyList()
        }

    companion object {
        const val SELECTED_DOCUMENTS_KEY = "selectedDocuments"
    }
}
