/*
 * Open base type for the view models that SharedVMFragment shares across one navigation graph.
 */
package com.zenviria.sdk.core.presentation.shared_vm

import com.zenviria.sdk.core.presentation.base.BaseViewModel

open class SharedViewModel : BaseViewModel()
