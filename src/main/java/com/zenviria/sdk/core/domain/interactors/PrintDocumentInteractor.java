/*
 * Sends a print job. init stores a PrintJobRequestDomain, and buildUseCaseObservable passes it
 * unchanged to PrintDocumentsInfrastructure.printDocuments. Call init before building; the request
 * stays on the instance until another init replaces it.
 */
package com.zenviria.sdk.core.domain.interactors;

import com.zenviria.sdk.common.domain.executor.PostExecutionThread;
import com.zenviria.sdk.common.domain.executor.ThreadExecutor;
import com.zenviria.sdk.common.domain.interactors.base.AbstractInteractor;
import com.zenviria.sdk.common.domain.models.PrintJobRequestDomain;
import com.zenviria.sdk.common.printer.PrintDocumentsInfrastructure;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

public class PrintDocumentInteractor extends AbstractInteractor {

    private PrintDocumentsInfrastructure printDocumentsInfrastructure;
    /**
     * Holds the request between init and build. It is null until init is called and is passed on
     * unchanged.
     */
    private PrintJobRequestDomain printOptionsRequestDomain;

    @Inject
    public PrintDocumentInteractor(@Named("background_thread") ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PrintDocumentsInfrastructure printDocumentsInfrastructure) {
        super(threadExecutor, postExecutionThread);
        this.printDocumentsInfrastructure = printDocumentsInfrastructure;
    }

    /**
     * Returns this so the call can be chained into running the same instance.
     */
    public PrintDocumentInteractor init(PrintJobRequestDomain printOptionsRequestDomain) {
        this.printOptionsRequestDomain = printOptionsRequestDomain;
        return this;
    }

    /**
     * Reads the field at build time, so a request set later by init is the one that gets printed.
     */
    @Override
    public Observable buildUseCaseObservable() {
        return printDocumentsInfrastructure.printDocuments(printOptionsRequestDomain);
    }
}
