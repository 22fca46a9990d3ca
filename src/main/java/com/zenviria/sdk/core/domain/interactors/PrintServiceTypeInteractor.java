/*
 * Looks up a print service type through the user repository's getServiceType, using a
 * ServiceTypeRequestDomain set by init. The request lives on the instance, so init must come
 * before building. Without init, the repository receives null.
 */
package com.zenviria.sdk.core.domain.interactors;

import com.zenviria.sdk.common.domain.executor.PostExecutionThread;
import com.zenviria.sdk.common.domain.executor.ThreadExecutor;
import com.zenviria.sdk.common.domain.interactors.base.AbstractInteractor;
import com.zenviria.sdk.common.domain.models.ServiceTypeRequestDomain;
import com.zenviria.sdk.common.domain.repository.UserRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

public class PrintServiceTypeInteractor extends AbstractInteractor {

    private UserRepository userRepository;
    private ServiceTypeRequestDomain requestDomain;

    @Inject
    public PrintServiceTypeInteractor(@Named("background_thread") ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                      UserRepository userRepository) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    /**
     * Stores the request and returns this so the call can be chained into running the interactor.
     */
    public PrintServiceTypeInteractor init(ServiceTypeRequestDomain requestDomain){
        this.requestDomain = requestDomain;
        return this;
    }

    /**
     * Reads requestDomain when building, not when init runs, and passes it to the repository as
     * is.
     */
    @Override
    public Observable buildUseCaseObservable() {
        return userRepository.getServiceType(requestDomain);
    }
}
