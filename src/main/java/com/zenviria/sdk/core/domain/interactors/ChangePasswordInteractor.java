/*
 * Use case that changes the user's password: init stores the new and current passwords and returns
 * this, then buildUseCaseObservable forwards both to the repository's changePassword. The
 * constructor passes the "background_thread" executor and post-execution thread to
 * AbstractInteractor.
 */
package com.zenviria.sdk.core.domain.interactors;

import com.zenviria.sdk.common.domain.executor.PostExecutionThread;
import com.zenviria.sdk.common.domain.executor.ThreadExecutor;
import com.zenviria.sdk.common.domain.interactors.base.AbstractInteractor;
import com.zenviria.sdk.common.domain.repository.UserRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

public class ChangePasswordInteractor extends AbstractInteractor {

    private UserRepository sessionRepository;
    private String newPassword;
    private String currentPassword;

    @Inject
    public ChangePasswordInteractor(@Named("background_thread") ThreadExecutor threadExecutor,
                             PostExecutionThread postExecutionThread,
                             UserRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.sessionRepository = repository;
    }

    /**
     * The new password comes first and the current one second, the same order changePassword
     * receives them; swapping the arguments here sends them reversed. Both stay null until this is
     * called.
     */
    public ChangePasswordInteractor init(String newPassword, String currentPassword) {
        this.newPassword = newPassword;
        this.currentPassword = currentPassword;
        return this;
    }

    @Override
    public Observable buildUseCaseObservable() {
        return sessionRepository.changePassword(newPassword, currentPassword);
    }
}
