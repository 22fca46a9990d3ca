/*
 * Exposes the user repository's address details as the observable that the base interactor runs.
 * It holds no parameters or state other than the repository. Unlike the location, order and price
 * interactors, it takes the executor qualified "main_thread" rather than "background_thread".
 */
package com.zenviria.sdk.core.domain.interactors;

import com.zenviria.sdk.common.domain.executor.PostExecutionThread;
import com.zenviria.sdk.common.domain.executor.ThreadExecutor;
import com.zenviria.sdk.common.domain.interactors.base.AbstractInteractor;
import com.zenviria.sdk.common.domain.repository.UserRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

public class GetUserAddressInteractor extends AbstractInteractor{

    private UserRepository userRepository;


    @Inject
    public GetUserAddressInteractor(@Named("main_thread") ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, UserRepository userRepository) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }


    @Override
    public Observable buildUseCaseObservable() {
        return userRepository.getUserAddressDetails();
    }
}
