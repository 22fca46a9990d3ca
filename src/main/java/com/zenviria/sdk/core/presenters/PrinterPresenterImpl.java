/*
 * Looks up one printer by a code through PrinterInteractor and reports the outcome through a
 * single view callback, onPrinterCodeReceived, which gets the PrinterDomain on success and null on
 * failure.
 */
package com.zenviria.sdk.core.presenters;

import android.util.Log;

import com.zenviria.sdk.common.domain.interactors.base.DefaultSubscriber;
import com.zenviria.sdk.common.domain.models.PrinterDomain;
import com.zenviria.sdk.common.presenters.PrinterPresenter;
import com.zenviria.sdk.common.presenters.base.AbstractPresenter;
import com.zenviria.sdk.common.presenters.base.BaseView;
import com.zenviria.sdk.core.domain.interactors.PrinterInteractor;

import javax.inject.Inject;

public final class PrinterPresenterImpl extends AbstractPresenter
        implements PrinterPresenter {

    private PrinterInteractor printerInteractor;

    private PrinterPresenter.View view;

    @Inject public PrinterPresenterImpl(PrinterInteractor printerInteractor) {
        this.printerInteractor = printerInteractor;
    }

    @Override
    public void setView(BaseView view) {
        super.setView(view);
        this.view = (PrinterPresenter.View) view;
    }

    @Override
    public void findPrinterByCode(String code) {
        // onNext does not call super, so DefaultSubscriber's own onNext handling is skipped for
        // each printer received.
        printerInteractor.init(code).execute(
                new DefaultSubscriber<PrinterDomain>() {
                    @Override
                    public void onNext(PrinterDomain printer) {
                        view.onPrinterCodeReceived(printer);
                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        // After logging, null is sent through the same callback as a successful
                        // result, so the view has to treat null as no printer found.
                        Log.e("findPrinterByCode error", error.toString());
                        view.onPrinterCodeReceived(null);
                    }
                });

    }

    @Override
    public void destroy() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void resume() {

    }
}
