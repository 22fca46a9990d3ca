/*
 * A screen in the self-service flow that gets its dependencies from the self-service Dagger
 * component and reaches the shared view model through the self_service_graph id.
 */
package com.zenviria.sdk.self_service.details

import com.zenviria.sdk.core.presentation.shared_vm.SharedVMFragment
import com.zenviria.sdk.core.presentation.shared_vm.shared_viewmodels.SharedSelfServiceViewModel
import com.zenviria.sdk.self_service.R
import com.zenviria.sdk.self_service.di.inject

internal class SelfServiceDetailsFragment
    : SharedVMFragment<SelfServiceDetailsViewModel, SharedSelfServiceViewModel>() {

    override val sharedViewModelNavId: Int = R.id.self_service_graph
    override fun inject() = inject(this)
}
