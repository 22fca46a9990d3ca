/*
 * The view model for the details screen adds no members of its own, and Dagger can build it
 * through its empty @Inject constructor.
 */
package com.zenviria.sdk.delivery.details

import com.zenviria.sdk.core.presentation.shared_vm.BaseSharedViewModel
import com.zenviria.sdk.core.presentation.shared_vm.shared_viewmodels.SharedDeliveryViewModel

import javax.inject.Inject

class DeliveryDetailsViewModel @Inject constructor() :
        BaseSharedViewModel<SharedDeliveryViewModel>() {
}
