/*
 * A delivery details screen that gets its view model through the delivery injector and shares a
 * delivery view model tied to the delivery navigation graph.
 */
package com.zenviria.sdk.delivery.details

import com.zenviria.sdk.core.presentation.shared_vm.SharedVMFragment
import com.zenviria.sdk.core.presentation.shared_vm.shared_viewmodels.SharedDeliveryViewModel
import com.zenviria.sdk.delivery.R
import com.zenviria.sdk.delivery.di.inject

class DeliveryDetailsFragment : SharedVMFragment<DeliveryDetailsViewModel, SharedDeliveryViewModel>() {

    override val sharedViewModelNavId: Int = R.id.delivery_graph

    override fun inject() {
        inject(this)
    }

}
