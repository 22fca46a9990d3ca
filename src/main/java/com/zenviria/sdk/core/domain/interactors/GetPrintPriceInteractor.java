/*
 * Asks the user repository for a print price, using a request object set through init, and returns
 * the repository's observable unchanged. The request is stored in a field and read only when the
 * observable is built, so init must run first, and a later init changes what the next build sends.
 */
package com.zenviria.sdk.core.domain.interactors;

import com.zenviria.sdk.common.domain.executor.PostExecutionThread;
import com.zenviria.sdk.common.domain.executor.ThreadExecutor;
import com.zenviria.sdk.common.domain.interactors.base.AbstractInteractor;
import com.zenviria.sdk.common.domain.models.PrintPriceRequestDomain;
import com.zenviria.sdk.common.domain.repository.UserRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

public class GetPrintPriceInteractor extends AbstractInteractor {
    private UserRepository userRepository;
    private PrintPriceRequestDomain printPriceRequestDomain;

    @Inject
    public GetPrintPriceInteractor(@Named("background_thread") ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                   UserRepository userRepository) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    public GetPrintPriceInteractor init(PrintPriceRequestDomain printPriceRequestDomain) {
        this.printPriceRequestDomain = printPriceRequestDomain;
        return this;
    }

    @Override
    public Observable buildUseCaseObservable() {
        // Passes whatever request init last stored, which is null if init was never called.
        return userRepository.getPrintPrice(printPriceRequestDomain);
    }
}
