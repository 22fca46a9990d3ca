/*
 * Contract a presenter offers its screen: lifecycle callbacks, attaching a view, and showing
 * messages and errors.
 */
package com.zenviria.sdk.common.presenters.base;

import com.zenviria.sdk.common.domain.exceptions.ErrorBundle;

public interface BasePresenter {

    void destroy();

    void pause();

    void resume();

    void stop();

    void setView(BaseView baseView);

    void showMessage(String message);

    void showErrorMessage(ErrorBundle bundle);

}
