/*
 * A use case on the AbstractInteractor base, injected with the background-thread executor, a
 * post-execution thread and a user repository, and kept as a field.
 */
package com.zenviria.sdk.core.domain.interactors;

import com.zenviria.sdk.common.domain.executor.PostExecutionThread;
import com.zenviria.sdk.common.domain.executor.ThreadExecutor;
import com.zenviria.sdk.common.domain.interactors.base.AbstractInteractor;
import com.zenviria.sdk.common.domain.repository.UserRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

public class IsPremiumInteractor extends AbstractInteractor {

    private UserRepository userRepository;

    @Inject public IsPremiumInteractor(@Named("background_thread") ThreadExecutor threadExecutor,
                                        PostExecutionThread postExecutionThread,
                                        UserRepository userRepository){
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }


    @Override
    public Observable buildUseCaseObservable() {
        return null;
    }
}
