/*
 * Fetches a printer by its code through the user repository. init stores the code on the instance,
 * and buildUseCaseObservable passes it to getPrinterByCode. Without init, the code is null when
 * the lookup runs.
 */
package com.zenviria.sdk.core.domain.interactors;

import com.zenviria.sdk.common.domain.executor.PostExecutionThread;
import com.zenviria.sdk.common.domain.executor.ThreadExecutor;
import com.zenviria.sdk.common.domain.interactors.base.AbstractInteractor;
import com.zenviria.sdk.common.domain.repository.UserRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

public class PrinterInteractor extends AbstractInteractor {

    private UserRepository userRepository;
    /**
     * The lookup key set by init. It stays on the instance until the next init.
     */
    private String printerCode;

    @Inject
    public PrinterInteractor(@Named("background_thread") ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                             UserRepository userRepository) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    /**
     * Returns this so the lookup can be chained into running it.
     */
    public PrinterInteractor init(String printerCode){
        this.printerCode = printerCode;
        return this;
    }

    @Override
    public Observable buildUseCaseObservable() {
        return userRepository.getPrinterByCode(printerCode);
    }
}
