/*
 * Use case that checks a code against the authorization repository: init stores the code and
 * returns this, then buildUseCaseObservable hands it to checkCode. Its build method is protected,
 * so only the class, its subclasses or its package can call it.
 */
package com.zenviria.sdk.core.domain.interactors;

import com.zenviria.sdk.common.domain.executor.PostExecutionThread;
import com.zenviria.sdk.common.domain.executor.ThreadExecutor;
import com.zenviria.sdk.common.domain.interactors.base.AbstractInteractor;
import com.zenviria.sdk.common.domain.repository.AuthorizationRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

public class CheckCodeInteractor extends AbstractInteractor {

    private AuthorizationRepository sessionRepository;
    private String code;

    @Inject
    public CheckCodeInteractor(@Named("background_thread") ThreadExecutor threadExecutor,
                        PostExecutionThread postExecutionThread,
                        AuthorizationRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = repository;
    }

    /**
     * Call before building; without it checkCode receives null.
     */
    public CheckCodeInteractor init(String code) {
        this.code = code;
        return this;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return sessionRepository.checkCode(code);
    }
}
