/*
 * Operations a screen offers its presenter: progress indicators, toasts, error and info dialogs,
 * and an Android Context for resolving resources.
 */
package com.zenviria.sdk.common.presenters.base;

import android.content.Context;

public interface BaseView {

    void showError(String errorMsg);

    void showProgress(String title, String message);

    void showProgress();

    void hideProgress();

    void showToastMessage(String message);

    Context getContext();

    void showInfoAlertDialog(String infoMessage);

    void showInfoAlertDialogWithTitle(String title, String infoMessage);
}
