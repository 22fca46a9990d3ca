package com.zenviria.sdk.core.presentation.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A single-event LiveData: each value set or posted is delivered once, so a command (navigate,
 * show a toast, show a dialog) does not run again when an observer comes back after a
 * configuration change.
 */
open class Command<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Only the first observer to see a new value gets it; any other observer, and any
        // re-delivery after a configuration change, finds pending already cleared.
        super.observe(owner, Observer<T> { value ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        })
    }

    override fun setValue(value: T?) {
        // Set before super so the wrapped observers, called from super, see the flag.
        pending.set(true)
        super.setValue(value)
    }

    /**
     * Fires the command without a value, e.g. for a Command<Unit>.
     */
    fun call() {
        // postValue reaches setValue on the main thread later, so call() works from any thread;
        // the value delivered is null.
        postValue(null)
    }
}
