/*
 * Base ViewModel that holds a screen's arguments bundle and three Command streams for navigation,
 * loading and toast requests. An observing screen turns these requests into UI actions. Subclasses
 * post to the streams through the helper methods instead of touching views. init() runs
 * initializeOnce only on its first call per instance. safeCall wraps suspend work so failures are
 * reported and the loading state ends.
 */
package com.zenviria.sdk.core.presentation.base

import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections

import com.zenviria.sdk.common.data.network.exception.NetworkConnectionException
import com.zenviria.sdk.core.presentation.livedata.Command
import com.zenviria.sdk.core.presentation.livedata.Loading
import com.zenviria.sdk.core.presentation.livedata.NavigationCommand

import io.sentry.Sentry

import java.util.concurrent.CancellationException

import javax.inject.Inject

open class BaseViewModel @Inject constructor() : ViewModel() {

    private var isInitialized = false
    open var arguments: Bundle = bundleOf()
        set(value) {
            // onArgsReceived runs before the field is stored, so inside it the arguments property
            // still returns the previous bundle; read the parameter instead.
            onArgsReceived(value)
            field = value
        }
    open fun onArgsReceived(args: Bundle) {}

    // - - - Navigation

    val navigationCommand = Command<NavigationCommand>()

    fun navigate(directions: NavDirections) {
        navigationCommand.postValue(NavigationCommand.To(directions))
    }

    fun navigateBack() {
        navigationCommand.postValue(NavigationCommand.Back)
    }

    fun navigateBackTo(destinationId: Int) {
        navigationCommand.postValue(NavigationCommand.BackTo(destinationId))
    }

    fun navigateToRoot() {
        navigationCommand.postValue(NavigationCommand.ToRoot)
    }

    fun navigateUp() {
        navigationCommand.postValue(NavigationCommand.Up)
    }
    // - - -

    // - - - Loading

    val loadingCommand = Command<Loading>()
    fun showLoading() {
        loadingCommand.postValue(Loading.ShowLoading)
    }

    fun hideLoading() {
        loadingCommand.postValue(Loading.HideLoading)
    }
    // - - -

    // - - - Toasts

    val toastCommand: Command<String> = Command()
    fun showToast(message: String) {
        toastCommand.postValue(message)
    }
    // - - -

    open fun init() {
        if (!isInitialized) {
            initializeOnce()
        }
        isInitialized = true
    }

    protected open fun initializeOnce() {}

    /**
     * Returns the block's result, or null once it throws an Exception, so a null result is
     * ambiguous when T is nullable. Cancellation is also caught but not reported, and every caught
     * exception hides the loading indicator.
     */
    suspend fun <T> safeCall(onError: (suspend (Exception) -> Unit)? = null, responseFunction: suspend () -> T): T? {
        try {
            return responseFunction.invoke()
        } catch (e: Exception) {
            if (e !is CancellationException) {
                Sentry.captureException(e)
                e.printStackTrace()
                // invoke returns Unit, never null, so this fallback runs only when no onError is
                // given; then only a network connection failure shows a toast.
                onError?.invoke(e) ?: run {
                    if (e is NetworkConnectionException) {
                        showToast("Check internet connection")
                    }
                }
            }
            hideLoading()
        }
        return null
    }
}
