/*
 * ViewModelProvider factory that returns the view model held by an injected dagger.Lazy.
 */
package com.zenviria.sdk.core.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

class VMFactory<VM> @Inject constructor(private val viewModel: dagger.Lazy<VM>) :
    ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored. Lazy builds the instance on the first get and returns that same
        // one afterwards.
        return viewModel.get() as T
    }
}
