/*
 * Returns the user repository's user-data observable for the base interactor to run, on the
 * executor named "main_thread".
 */
package com.zenviria.sdk.core.domain.interactors;

import com.zenviria.sdk.common.domain.executor.PostExecutionThread;
import com.zenviria.sdk.common.domain.executor.ThreadExecutor;
import com.zenviria.sdk.common.domain.interactors.base.AbstractInteractor;
import com.zenviria.sdk.common.domain.repository.UserRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

import timber.log.Timber;

public class GetUserDataInteractor extends AbstractInteractor {

    private UserRepository userRepository;


    @Inject
    public GetUserDataInteractor(@Named("main_thread") ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, UserRepository userRepository) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }


    @Override
    public Observable buildUseCaseObservable() {
        // Logs a debug line each time the observable is built, not each time it emits, so the log
        // counts builds rather than data updates.
        Timber.d("GetUserDataInteractor");
        return userRepository.getUserData();
    }
}
