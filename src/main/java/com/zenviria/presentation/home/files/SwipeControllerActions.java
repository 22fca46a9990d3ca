/*
 * Provides empty left and right click callbacks by position for subclasses to override.
 */
package com.zenviria.presentation.home.files;

public abstract class SwipeControllerActions {

    public void onLeftClicked(int position) {

    }

    public void onRightClicked(int position) {

    }
}
