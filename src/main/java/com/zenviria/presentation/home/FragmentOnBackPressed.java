package com.zenviria.presentation.home;

/**
 * Lets a fragment take a Back press before the host does.
 */
public interface FragmentOnBackPressed {
    /**
     * Called when user presses the device Back button.
     *
     * @return True if action was handled, false otherwise.
     */
    boolean onBackPressed();
}
