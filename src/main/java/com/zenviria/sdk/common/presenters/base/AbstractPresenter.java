/*
 * Base presenter that keeps one view reference and passes progress, toast and error display on to
 * it. Each of these calls checks the view for null first, so a presenter can run before setView,
 * or after setView(null), without throwing. Error text is built by ErrorMessageFactory from the
 * view's Context.
 */
package com.zenviria.sdk.common.presenters.base;

import com.zenviria.sdk.common.domain.exceptions.ErrorBundle;
import com.zenviria.sdk.common.presenters.exception.ErrorMessageFactory;

public abstract class AbstractPresenter implements BasePresenter {

    protected BaseView baseView;


    public AbstractPresenter() {
    }


    public AbstractPresenter(BaseView baseView) {
        this.baseView = baseView;
    }


    @Override
    public void setView(BaseView baseView) {
        this.baseView = baseView;
    }


    protected void showProgress() {
        if (baseView != null) {
            baseView.showProgress();
        }
    }


    protected void hideProgress() {
        if (baseView != null) {
            baseView.hideProgress();
        }
    }


    @Override
    public void showMessage(String message) {
        if (baseView != null) {
            baseView.showToastMessage(message);
        }
    }


    @Override
    public void showErrorMessage(ErrorBundle bundle) {
        // A Context is required as well as a view because the factory resolves string resources;
        // without one the error is dropped and nothing is shown.
        if (baseView != null && baseView.getContext() != null) {
            String msg = ErrorMessageFactory.create(baseView.getContext(), bundle.getException());
            baseView.showError(msg);
        }
    }

}
