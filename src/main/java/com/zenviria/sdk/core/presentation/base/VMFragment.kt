/*
 * Base Fragment that binds to a BaseViewModel and carries out the commands it posts. onCreate
 * injects the factory and hands the fragment arguments to the ViewModel. onViewCreated registers
 * the back-press callback and observes navigation, loading and toast commands for the view's
 * lifetime. It maps them to NavController calls, the host Activity's progress bar and toasts.
 * getPersistentView lets a subclass keep one inflated view across view recreations.
 */
package com.zenviria.sdk.core.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenviria.sdk.common.presentation.base.BaseFragment
import com.zenviria.sdk.core.R
import com.zenviria.sdk.core.di.VMFactory
import com.zenviria.sdk.core.presentation.livedata.Loading
import com.zenviria.sdk.core.presentation.livedata.NavigationCommand

import java.lang.reflect.ParameterizedType

import javax.inject.Inject

/**
 * This class is intended to be extended by ViewModel-powered Fragments.
 *Extends the functionality of BaseFragment, by providing it with:
 *          1. Built-in support for automated handling Commands fired from linked ViewModel
 *             (enables automatic navigation support & loading indicator visibility control)
 *          2. ViewModel Delegate Property to simplify initialization to viewModel instance
 */
abstract class VMFragment<VM : BaseViewModel>() : BaseFragment() {
    /**
     * getPersistentView sets this on first inflation and returns the same instance on later calls.
     */
    private var rootView: View? = null
    var hasInitializedRootView = false

    abstract fun inject()

    open fun onBackPressed() {}

    /**
     * The callback starts disabled, so the system back press keeps its default behaviour until
     * enableBackPress() is called; once enabled, back is routed to onBackPressed.
     */
    private val backPressCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            this@VMFragment.onBackPressed()
        }
    }

    fun getPersistentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?, layout: Int): View? {
        // On later calls the cached view is first detached from its old parent, because adding a
        // View that already has a parent throws. If the inflater is null on the first call, null
        // is returned.
        if (rootView == null) {
            // Inflate the layout for this fragment

            rootView = inflater?.inflate(layout, container, false)
        } else {
            (rootView?.parent as? ViewGroup)?.removeView(rootView)
        }

        return rootView
    }

    @Inject
    lateinit var viewModelFactory: VMFactory<VM>

    val viewModel: VM by lazy {
        ViewModelProvider(this@VMFragment, viewModelFactory).get(getVMClass())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // inject() must come first because the viewModel lazy block reads the lateinit factory.
        // Setting arguments then triggers onArgsReceived, and a missing bundle becomes an empty
        // one.
        inject()
        viewModel.arguments = arguments ?: bundleOf()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed; the next
        // onViewCreated adds it again.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback)

        // BackTo and ToRoot pop with inclusive set to false, so the target destination, or the
        // graph's start destination, stays on top.
        viewModel.navigationCommand.observe(viewLifecycleOwner, Observer { command ->
            when (command) {
                is NavigationCommand.To -> findNavController().navigate(command.directions)
                is NavigationCommand.Back ->  {
                    // A host implementing NavDrawerActivity decides what back means; otherwise the
                    // top destination is popped.
                    if (activity is NavDrawerActivity) (activity as NavDrawerActivity).navigateBack() else findNavController().popBackStack()
                }
                is NavigationCommand.BackTo -> findNavController().popBackStack(command.destinationId, false)
                is NavigationCommand.Up -> { findNavController().navigateUp() }
                is NavigationCommand.ToRoot -> findNavController().popBackStack(findNavController().graph.startDestination, false)
            }
        })

        viewModel.loadingCommand.observe(viewLifecycleOwner, Observer { isLoadingCommand ->
            when (isLoadingCommand) {
                is Loading.ShowLoading -> showProgressBar()
                is Loading.HideLoading -> hideProgressBar()
            }
        })

        viewModel.toastCommand.observe(viewLifecycleOwner, Observer {
            showToastMessage(it)
        })
    }

    fun enableBackPress() {
        backPressCallback.isEnabled = true
    }

    fun disableBackPress() {
        backPressCallback.isEnabled = false
    }

    // - - - Progress Bar

    protected fun showProgressBar() {
        (activity as? ProgressBarActivity)?.showProgressBar()
    }

    /**
     * Like showProgressBar, this does nothing when the host Activity does not implement
     * ProgressBarActivity.
     */
    protected fun hideProgressBar() {
        (activity as? ProgressBarActivity)?.hideProgressBar()
    }
    // - - -

    private fun getVMClass(): Class<VM> {
        // This works only when the concrete Fragment directly extends VMFragment with a concrete
        // type argument; otherwise the casts throw.
        @Suppress("UNCHECKED_CAST")
        return (javaClass
            .genericSuperclass as ParameterizedType)
            .actualTypeArguments[0] as Class<VM>
    }

    protected fun displayError(errorMessage: String) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.error)
            .setMessage(errorMessage)
            .setNeutralButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
            }
            .create().show()
    }

    inline fun <reified T : ViewModel> get(factory: VMFactory<T>): T =
        ViewModelProvider(this, factory).get(T::class.java)

    /**
     * This scopes the ViewModel to the host Activity, so fragments in the same Activity share one
     * instance. It throws if the fragment is not attached.
     */
    inline fun <reified T : ViewModel> getForActivity(factory: VMFactory<T>): T =
        ViewModelProvider(this.activity!!, factory).get(T::class.java)
}
