/*
 * Connects a fragment's own view model to a shared view model scoped to a navigation graph, so
 * that every fragment in that graph gets the same instance. The shared class is read from the
 * second type argument of the subclass, so the subclass must extend this class directly with
 * concrete types.
 */
package com.zenviria.sdk.core.presentation.shared_vm

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.zenviria.sdk.core.di.VMFactory
import com.zenviria.sdk.core.presentation.base.VMFragment
import java.lang.reflect.ParameterizedType
import javax.inject.Inject

abstract class SharedVMFragment<VM : BaseSharedViewModel<SVM>, SVM : SharedViewModel> :
    VMFragment<VM>() {

    @Inject
    lateinit var sharedViewModelFactory: VMFactory<SVM>

    /*

    VM

     */
    private val sharedViewModel: SVM by lazy  {
        // Lazy and using view!!, so it may first be read only while the view exists. In this class
        // that happens in onViewCreated.
        ViewModelProvider(
            Navigation.findNavController(view!!).getViewModelStoreOwner(sharedViewModelNavId),
            sharedViewModelFactory
        )[sharedVMClass]
    }

    // The shared view model class is the second type argument of the concrete subclass
    @Suppress("UNCHECKED_CAST")
    private val sharedVMClass
        get() = (this.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<SVM>

    /*

    LifeCycle

     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaching happens only on a fresh creation, not when state is restored.
        if (savedInstanceState == null) {
            viewModel.attachSharedVM(sharedViewModel)
            // Copies this fragment's arguments into the shared view model, or an empty Bundle when
            // there are none.
            sharedViewModel.arguments = arguments ?: bundleOf()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        hideProgressBar()
    }

    /**
     * Id of the navigation graph whose store owns the shared view model.
     */
    protected abstract val sharedViewModelNavId: Int


    /**
     * The same graph-scoped lookup for any factory, with reified T giving the class.
     */
    inline fun <reified T: ViewModel> VMFactory<T>.getForNav(navId: Int) = ViewModelProvider(
        Navigation.findNavController(view!!).getViewModelStoreOwner(navId),
        this
    )[T::class.java]
}
