/*
 * Keeps the delivery flow's order, chosen delivery service and documents. It fills the service and
 * documents from the arguments bundle and reads unit prices from the service.
 */
package com.zenviria.sdk.core.presentation.shared_vm.shared_viewmodels

import android.os.Bundle
import com.zenviria.sdk.common.domain.models.OrderDomain
import com.zenviria.sdk.common.domain.models.ServiceTypeDomain
import com.zenviria.sdk.common.presenters.DocumentViewModel
import com.zenviria.sdk.core.presentation.shared_vm.SharedViewModel
import javax.inject.Inject

class SharedDeliveryViewModel @Inject constructor() : SharedViewModel() {

    var order: OrderDomain? = null
    var deliveryService: ServiceTypeDomain? = null
    var selectedDocuments: List<DocumentViewModel> = emptyList()

    override var arguments: Bundle
        get() = super.arguments
        set(value) {
            super.arguments = value
            // Each field is read from the bundle only while it is unset, so values already chosen
            // survive a later bundle. The two checks are independent of each other.
            if (selectedDocuments.isEmpty())
                selectedDocuments = value.getParcelableArrayList(SELECTED_DOCUMENTS_KEY)
                    ?: emptyList()

            if(deliveryService == null)
                deliveryService = value.getParcelable(SERVICE_TYPE_DOMAIN_KEY)
        }


    /**
     * Price getters return 0.0 when the service or any link in its options chain is null.
     */
    fun getBwPrice() = deliveryService?.options?.bw?.price ?: 0.0

    fun getColorPrice() = deliveryService?.options?.color?.price ?: 0.0

    fun getBindingPrice() = deliveryService?.printingOptions?.binding?.price ?: 0.0

    fun getLaminationPrice() = deliveryService?.printingOptions?.lamination?.price ?: 0.0


    companion object {
        const val SERVICE_TYPE_DOMAIN_KEY = "serviceTypeDomain"
        const val SELECTED_DOCUMENTS_KEY = "selectedDocuments"
    }
}
