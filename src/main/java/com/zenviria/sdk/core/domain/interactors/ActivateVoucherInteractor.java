/*
 * Use case that activates a voucher: the constructor hands the executor and post-execution thread
 * to AbstractInteractor, and buildUseCaseObservable returns the repository's activateVoucher
 * Observable unchanged. It takes no input, so there is no init step to call before building.
 */
package com.zenviria.sdk.core.domain.interactors;

import com.zenviria.sdk.common.domain.executor.PostExecutionThread;
import com.zenviria.sdk.common.domain.executor.ThreadExecutor;
import com.zenviria.sdk.common.domain.interactors.base.AbstractInteractor;
import com.zenviria.sdk.common.domain.models.Voucher;
import com.zenviria.sdk.common.domain.repository.DiscountsRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

public class ActivateVoucherInteractor extends AbstractInteractor {

    private DiscountsRepository discountsRepository;

    /**
     * Requests the ThreadExecutor bound under the "background_thread" qualifier.
     */
    @Inject
    public ActivateVoucherInteractor(@Named("background_thread") ThreadExecutor threadExecutor,
                              PostExecutionThread postExecutionThread,
                              DiscountsRepository discountsRepository) {
        super(threadExecutor, postExecutionThread);
        this.discountsRepository = discountsRepository;
    }

    @Override
    public Observable<Voucher> buildUseCaseObservable() {
        return discountsRepository.activateVoucher();
    }
}
