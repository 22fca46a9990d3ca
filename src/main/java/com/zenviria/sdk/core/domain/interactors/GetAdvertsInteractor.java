/*
 * Use case that fetches adverts: buildUseCaseObservable writes a debug log line through Timber,
 * then returns the repository's getAdverts Observable unchanged. It takes no input, so no init
 * call is needed, and it is injected with the executor qualified "main_thread".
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

public class GetAdvertsInteractor extends AbstractInteractor {

    private UserRepository userRepository;

    @Inject
    public GetAdvertsInteractor(@Named("main_thread") ThreadExecutor threadExecutor,
                         PostExecutionThread postExecutionThread,
                         UserRepository userRepository) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    @Override
    public Observable buildUseCaseObservable() {
        // Logs a fixed message each time the Observable is built, not each time it emits.
        Timber.d("GetUserDataInteractor");
        return userRepository.getAdverts();
    }
}
