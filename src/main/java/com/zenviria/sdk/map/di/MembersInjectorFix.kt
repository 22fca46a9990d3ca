package com.zenviria.sdk.map.di

import com.zenviria.sdk.core.presentation.shared_vm.SharedViewModel
import com.zenviria.sdk.map.MapFragment
import com.zenviria.sdk.map.viewModel.MapViewModel
import javax.inject.Inject

/**
 * Gives Dagger a field annotated with javax.inject.Inject to inject on the map fragment.
 * [DummyInjectableField] serves as that placeholder field.
 */
internal abstract class MembersInjectorFix : MapFragment<MapViewModel<SharedViewModel>, SharedViewModel>() {
    /**
     * Being lateinit, reading this before injection throws; the field only has to exist so Dagger
     * injects the fragment.
     */
    @Inject lateinit var dummy: DummyInjectableField
}
