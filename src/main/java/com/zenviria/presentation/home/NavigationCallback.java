/*
 * Lets a screen ask its host to open a destination id or go up one step.
 */
package com.zenviria.presentation.home;

public interface NavigationCallback {
    void navigateTo(int destId);

    void navigateUp();
}
