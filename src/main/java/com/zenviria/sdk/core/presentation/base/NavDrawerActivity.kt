package com.zenviria.sdk.core.presentation.base

/**
 * Implement by Activity fragments are attached to via NavController, enabling all back
 * navigation events propagation from such underlying Fragment to be redirected to
 * this Activity's [navigateBack] method
 */
interface NavDrawerActivity {
    /**
     * Called instead of popping the NavController back stack when a fragment's ViewModel requests
     * Back.
     */
    fun navigateBack()
}
