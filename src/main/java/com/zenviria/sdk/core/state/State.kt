/*
 * The defaults save an empty Bundle and restore by returning this unchanged.
 */
package com.zenviria.sdk.core.state

import android.os.Bundle

interface State {

    fun save(): Bundle = Bundle(0)
    fun restore(bundle: Bundle): State = this
}
