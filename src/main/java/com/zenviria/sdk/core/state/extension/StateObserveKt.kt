/*
 * Typed wrappers that adapt a Kotlin lambda into a LiveData Observer tied to the owner's
 * lifecycle, one for State streams and one for Command streams, so callers can't mix the two.
 */
package com.zenviria.sdk.core.state.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.zenviria.sdk.core.state.Command
import com.zenviria.sdk.core.state.State

fun <S : State> LiveData<S>.observeState(owner: LifecycleOwner, onChanged: (S) -> Unit) {
    observe(owner, Observer(onChanged))
}

fun <C : Command> LiveData<C>.observeCommand(owner: LifecycleOwner, onChanged: (C) -> Unit) {
    observe(owner, Observer(onChanged))
}
