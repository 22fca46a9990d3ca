/*
 * Updates the user's profile through the user repository. The constructor hands the
 * background-named executor and the post-execution thread to AbstractInteractor. init stores five
 * profile values and returns this, so it can be chained before the interactor is run.
 * buildUseCaseObservable reads those fields when the stream is built.
 */
package com.zenviria.sdk.core.domain.interactors;

import com.zenviria.sdk.common.domain.executor.PostExecutionThread;
import com.zenviria.sdk.common.domain.executor.ThreadExecutor;
import com.zenviria.sdk.common.domain.interactors.base.AbstractInteractor;
import com.zenviria.sdk.common.domain.repository.UserRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

public class UserUpdateInteractor extends AbstractInteractor {

    private UserRepository userRepository;
    private String firstName;
    private String lastName;
    private String email;
    private String dob;
    private String gender;

    @Inject
    public UserUpdateInteractor(@Named("background_thread") ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, UserRepository userRepository) {

        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    /**
     * Must be called before buildUseCaseObservable, because any field left unset is passed on to
     * the repository as null.
     */
    public UserUpdateInteractor init(String firstName, String lastName, String email, String dob, String gender) {

        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.dob = dob;
        this.gender = gender;

        return this;
    }

    @Override
    public Observable buildUseCaseObservable() {

        // The repository receives gender before dob, the reverse of init's parameter order.
        return userRepository.userUpdate(firstName, lastName, email, gender, dob);
    }
}
