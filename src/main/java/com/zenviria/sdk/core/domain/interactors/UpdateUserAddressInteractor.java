/*
 * Sends a user address to the user repository and returns its result as an observable of
 * UserAddressUpdateDomain. init stores the UserAddressRequestDomain, and then the observable is
 * built. Unlike the raw Observable the other interactors here return, this one is typed, so
 * subscribers receive UserAddressUpdateDomain values without casting.
 */
package com.zenviria.sdk.core.domain.interactors;

import com.zenviria.sdk.common.domain.executor.PostExecutionThread;
import com.zenviria.sdk.common.domain.executor.ThreadExecutor;
import com.zenviria.sdk.common.domain.interactors.base.AbstractInteractor;
import com.zenviria.sdk.common.domain.models.UserAddressRequestDomain;
import com.zenviria.sdk.common.domain.models.UserAddressUpdateDomain;
import com.zenviria.sdk.common.domain.repository.UserRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

public class UpdateUserAddressInteractor extends AbstractInteractor {

    private UserAddressRequestDomain userAddress;
    private UserRepository userRepository;

    /**
     * Injection takes the executor bound under the name main_thread; both executors go to the
     * superclass.
     */
    @Inject
    public UpdateUserAddressInteractor(@Named("main_thread") ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                       UserRepository userRepository) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    /**
     * Keeps the given request object itself rather than a copy, so changing it before the
     * observable is built changes what is sent.
     */
    public UpdateUserAddressInteractor init(UserAddressRequestDomain userAddress) {
        this.userAddress = userAddress;
        return this;
    }

    /**
     * The address field is null if init was not called, and it is passed to setUserAddressDetails
     * as it stands.
     */
    @Override
    public Observable<UserAddressUpdateDomain> buildUseCaseObservable() {
        return userRepository.setUserAddressDetails(userAddress);
    }
}
