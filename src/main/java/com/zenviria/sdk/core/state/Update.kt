/*
 * Calling an Update runs the receiver-style perform, which returns the next state.
 */
package com.zenviria.sdk.core.state

abstract class Update<S: State, A: Action> {

    operator fun invoke(state: S, action: A) = state.perform(action)
    abstract fun S.perform(action: A): S
}
