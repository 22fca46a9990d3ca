/*
 * View model for the details screen with no members of its own; all of its behaviour comes from
 * BaseSharedViewModel typed to SharedSelfServiceViewModel.
 */
package com.zenviria.sdk.self_service.details

import com.zenviria.sdk.core.presentation.shared_vm.BaseSharedViewModel
import com.zenviria.sdk.core.presentation.shared_vm.shared_viewmodels.SharedSelfServiceViewModel

import javax.inject.Inject

internal class SelfServiceDetailsViewModel @Inject constructor() :
    BaseSharedViewModel<SharedSelfServiceViewModel>()
