/*
 * Lets a screen's view model hold a shared view model, which must be attached before
 * sharedViewModel is read, or lateinit throws.
 */
package com.zenviria.sdk.core.presentation.shared_vm

import com.zenviria.sdk.core.presentation.base.BaseViewModel

open class BaseSharedViewModel<SVM : SharedViewModel> : BaseViewModel() {
    lateinit var sharedViewModel: SVM
        protected set

    fun attachSharedVM(sharedVM: SVM) {
        sharedViewModel = sharedVM
        // Subclasses can override this hook to read the shared view model, since it runs right
        // after the reference is set.
        onSharedVMAttached()
    }

    /*


    VM LifeCycle





     */
    open fun onSharedVMAttached() {}

}
