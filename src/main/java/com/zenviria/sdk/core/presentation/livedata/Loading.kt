/*
 * Two Command objects that ask an observer to show or to hide the progress bar.
 */
package com.zenviria.sdk.core.presentation.livedata

import com.zenviria.sdk.core.state.Command

sealed class Loading: Command {
    // Progress Bar
    object ShowLoading: Loading()
    object HideLoading: Loading()
}
