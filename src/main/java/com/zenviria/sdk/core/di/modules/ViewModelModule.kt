/*
 * Dagger module of @Binds declarations that choose which class supplies each view model type.
 * Requests for AndroidViewModel and ViewModel are met by BaseAndroidViewModel and BaseViewModel,
 * so a VMFactory<ViewModel> yields a BaseViewModel. The two shared view models are bound to their
 * own types.
 */
package com.zenviria.sdk.core.di.modules

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import com.zenviria.sdk.core.presentation.base.BaseAndroidViewModel
import com.zenviria.sdk.core.presentation.base.BaseViewModel
import com.zenviria.sdk.core.presentation.shared_vm.shared_viewmodels.SharedCollectViewModel
import com.zenviria.sdk.core.presentation.shared_vm.shared_viewmodels.SharedSelfServiceViewModel
import dagger.Binds
import dagger.Module

@Module
abstract class ViewModelModule {

    /**
     * Binding base view model
     */
    @Binds
    abstract fun baseAndroidViewModel(baseAndroidViewModel: BaseAndroidViewModel): AndroidViewModel

    /**
     * Binding base view model
     */
    @Binds
    abstract fun baseViewModel(baseViewModel: BaseViewModel): ViewModel

    @Binds
    abstract fun sharedClickAndCollectViewModel(sharedSharedCollectViewModel: SharedCollectViewModel): SharedCollectViewModel

    @Binds
    abstract fun sharedSelfServiceViewModel(sharedSelfServiceViewModel: SharedSelfServiceViewModel): SharedSelfServiceViewModel
}
