/*
 * Drives a print-status screen by turning interactor results into view calls. startPrintingProcess
 * first shows the searching state, then runs the print interactor and maps each
 * PrintJobResponseDomain status to one view callback, while getAdverts shows the first advert
 * fetched. Both read the view field without a null check, so setView must be called before either.
 * destroy unsubscribes the print interactor, so no further status reaches the view.
 */
package com.zenviria.sdk.core.presenters;

import android.util.Log;
import android.view.WindowManager;

import com.zenviria.sdk.common.domain.interactors.base.DefaultSubscriber;
import com.zenviria.sdk.common.domain.models.AdvertsDomain;
import com.zenviria.sdk.common.domain.models.PrintJobRequestDomain;
import com.zenviria.sdk.common.domain.models.PrintJobResponseDomain;
import com.zenviria.sdk.common.presenters.PrintStatusPresenter;
import com.zenviria.sdk.common.presenters.base.AbstractPresenter;
import com.zenviria.sdk.common.presenters.base.BaseView;
import com.zenviria.sdk.core.domain.interactors.GetAdvertsInteractor;
import com.zenviria.sdk.core.domain.interactors.PrintDocumentInteractor;

import java.util.List;

import javax.inject.Inject;

/**
 * PrinterStatusPresenterImpl presenter class
 */
public final class PrinterStatusPresenterImpl extends AbstractPresenter implements PrintStatusPresenter {

    private PrintDocumentInteractor printDocumentInteractor;
    private GetAdvertsInteractor getAdvertsInteractor;

    /**
     * Same object as the view given to setView, cast to the print-status view type; null until
     * setView runs.
     */
    private PrintStatusPresenter.View view;

    /**
     * presenter constructor
     * @param printDocumentInteractor presenter document interactor interface
     * @param getAdvertsInteractor adverts interactor
     */
    @Inject
    public PrinterStatusPresenterImpl(PrintDocumentInteractor printDocumentInteractor, GetAdvertsInteractor getAdvertsInteractor) {
        this.printDocumentInteractor = printDocumentInteractor;
        this.getAdvertsInteractor = getAdvertsInteractor;
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {
        printDocumentInteractor.unsubscribe();
    }

    @Override
    public void setView(BaseView v) {
        super.setView(v);
        // The cast throws ClassCastException if the view does not implement
        // PrintStatusPresenter.View.
        this.view = (PrintStatusPresenter.View) v;
    }

    @Override
    public void getAdverts() {
        getAdvertsInteractor.execute(new DefaultSubscriber<List<AdvertsDomain>>(getAdvertsInteractor) {

            @Override
            public void onNext(List<AdvertsDomain> adverts) {
                // Only the first advert is shown; an empty list shows nothing, and any later
                // entries are ignored.
                if (adverts.isEmpty()) {
                    return;
                }
                view.showAdverts(adverts.get(0));
            }
        });
    }

    @Override
    public void startPrintingProcess(PrintJobRequestDomain printJobRequest) {
        // The searching state is shown before the job starts, so the view has something to display
        // until the first status arrives.
        view.searchingForPrinter();
        printDocumentInteractor.init(printJobRequest).execute(new DefaultSubscriber<PrintJobResponseDomain>() {
            @Override
            public void onNext(PrintJobResponseDomain printJobResult) {
                // Each status the job passes through causes one call, so a job going queued,
                // printing, printed calls startedPrinting twice and then finishedPrinting once; a
                // status without a case is ignored.
                switch (printJobResult.getStatus()) {
                    case ready:
                        /*
                        Found printer
                         */
                        view.printerFound();
                        break;
                    case printer_not_found:
                        /*
                        Couldn't find printer
                         */
                        view.failedToFindPrinter();
                        break;
                    case queued:
                    case downloading:
                    case printing:
                        /*
                        Started printing
                         */
                        view.startedPrinting(printJobResult);
                        break;
                    case failed:
                    case cancelled:
                        /*
                        Printing failed or was cancelled
                         */
                        view.printingFailed(printJobResult);
                        break;
                    case printed:
                    case success:
                        /*
                        Printing finished successfully
                         */
                        view.finishedPrinting(printJobResult);
                        break;
                    // Received is treated as finished, the same as printed and success.
                    case received:
                        view.finishedPrinting(printJobResult);
                        break;
                }
            }

            @Override
            public void onError(Throwable t) {
                // The error is handed to the base subscriber and logged before the view is told
                // about the network failure.
                super.onError(t);
                Log.e("startPrintingProcess", t.toString());
                // Showing the failure can throw BadTokenException when the screen's window is
                // already gone; it is caught and logged so the error path does not crash.
                try {
                    view.printingFailedNetwork();
                } catch (WindowManager.BadTokenException e) {
                    e.printStackTrace();
                    Log.e("startPrintingProcess", e.toString());
                }
            }


        });
    }
}
