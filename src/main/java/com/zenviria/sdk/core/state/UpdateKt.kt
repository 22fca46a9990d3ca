/*
 * Wraps a (state, action) lambda as an Update; crossinline lets the anonymous object capture it.
 */
package com.zenviria.sdk.core.state

inline fun <S : State, A : Action> update(
    crossinline perform: (S, A) -> S
): Update<S, A> {
    return object : Update<S, A>() {
        override fun S.perform(action: A): S {
            return perform.invoke(this, action)
        }
    }
}
