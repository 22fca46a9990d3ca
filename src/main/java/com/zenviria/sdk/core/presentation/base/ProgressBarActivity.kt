package com.zenviria.sdk.core.presentation.base

/**
 * Implement by Activity fragments are attached to via NavController, enabling all VMFragments
 * to directly call showProgressBar() or hideProgressBar(). This lets developers control the
 * visibility of their progressBar through their ViewModels via the viewModel.loadingCommand.
 */
interface ProgressBarActivity {
    /**
     * Reached from VMFragment only when the host activity implements this interface; otherwise
     * loading commands are ignored.
     */
    fun showProgressBar()
    fun hideProgressBar()
}
