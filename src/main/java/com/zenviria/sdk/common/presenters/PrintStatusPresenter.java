/*
 * Contract for the print status screen. The presenter loads adverts and starts a print job; its
 * View hears about the printer search and its result, the start and end of printing, and failures.
 * printingFailedNetwork takes no response, unlike printingFailed.
 */
package com.zenviria.sdk.common.presenters;

import com.zenviria.sdk.common.domain.models.AdvertsDomain;
import com.zenviria.sdk.common.domain.models.PrintJobRequestDomain;
import com.zenviria.sdk.common.domain.models.PrintJobResponseDomain;
import com.zenviria.sdk.common.presenters.base.BasePresenter;
import com.zenviria.sdk.common.presenters.base.BaseView;

public interface PrintStatusPresenter extends BasePresenter {

    void getAdverts();

    void startPrintingProcess(PrintJobRequestDomain request);

    interface View extends BaseView {
        void showAdverts(AdvertsDomain advertsDomain);

        void searchingForPrinter();

        void printerFound();

        void failedToFindPrinter();

        void startedPrinting(PrintJobResponseDomain domain);

        void finishedPrinting(PrintJobResponseDomain domain);

        void printingFailed(PrintJobResponseDomain domain);
        
        void printingFailedNetwork();
    }
}
