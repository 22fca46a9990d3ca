package com.zenviria.presentation.home.print_documents;

/**
 * Has a single method, so it can be supplied as a lambda.
 */
public interface OnBottomReachedListener {

    /**
     * Notifies when scroll reached bottom of a RecyclerView
     */
    void onBottomReached(int position);

}
