/*
 * Combines the user's data and the user's documents into a single stream of pairs, so a subscriber
 * receives both together. Like the address interactor, it runs on the executor named
 * "main_thread".
 */
package com.zenviria.sdk.core.domain.interactors;

import androidx.core.util.Pair;

import com.zenviria.sdk.common.domain.executor.PostExecutionThread;
import com.zenviria.sdk.common.domain.executor.ThreadExecutor;
import com.zenviria.sdk.common.domain.interactors.base.AbstractInteractor;
import com.zenviria.sdk.common.domain.repository.UserRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

public class GetUserAndDocumentsInteractor extends AbstractInteractor {

    private UserRepository userRepository;

    @Inject
    public GetUserAndDocumentsInteractor(@Named("main_thread") ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, UserRepository userRepository) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }


    @Override
    public Observable buildUseCaseObservable() {
        // zip emits the nth Pair only once each source has emitted its nth item, with user data
        // first and documents second. It stops at the end of the shorter source, and an error from
        // either source ends the whole stream.
        return Observable.zip(
                userRepository.getUserData(),
                userRepository.getUserDocuments(), Pair::new);

    }
}
