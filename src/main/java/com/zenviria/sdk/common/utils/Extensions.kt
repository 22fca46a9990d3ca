/*
 * Bridges an rx Observable into a suspending call that takes its first item. Also turns an amount
 * into pounds by dividing by 100, formatted with two decimals and an optional pound sign.
 */
package com.zenviria.sdk.common.utils

import java.util.Locale
import java.util.NoSuchElementException

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

import rx.Observable
import rx.Observer

/**
 * Resumes with the first onNext value and ignores later ones. Completing without any value resumes
 * with NoSuchElementException.
 */
suspend fun <T> Observable<T>.await(): T = suspendCancellableCoroutine { cont ->
    // assuming cancel support by the operation itself

    subscribe(object : Observer<T> {
        var seenValue = false
        var value: T? = null

        override fun onNext(t: T) {
            if (!seenValue) {
                seenValue = true
                cont.resume(t)
            }
        }

        override fun onCompleted() {
            if (seenValue) {
                if (cont.isActive)
                    cont.resume(value as T)
            } else {
                if (cont.isActive)
                    cont.resumeWithException(NoSuchElementException("No value received via onNext"))
            }
        }

        // After a value, cont is no longer active, so a later error is skipped.
        override fun onError(e: Throwable) {
            if (cont.isActive)
                cont.resumeWithException(e)
        }
    })
}

/**
 * For example, 1234.0 with the sign gives £12.34. Locale.ENGLISH keeps the decimal separator a
 * dot.
 */
fun Double.convertToPoundString(withPoundSign: Boolean = false): String {
    return String.format(
            Locale.ENGLISH,
            "${if (withPoundSign) "\u00A3" else ""}%.2f",
            convertToPound()
    )

}

fun Double.convertToPound(): Double {
    // The divisor is a Float literal, which widens to Double before the division.
    return this / 100f
}
