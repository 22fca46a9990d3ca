/*
 * Saves a file through the user repository, using the file URI stored by init. Callers set the URI
 * with init and then build the observable, which passes it to saveFile. The URI is not checked, so
 * a skipped init sends null.
 */
package com.zenviria.sdk.core.domain.interactors;

import com.zenviria.sdk.common.domain.executor.PostExecutionThread;
import com.zenviria.sdk.common.domain.executor.ThreadExecutor;
import com.zenviria.sdk.common.domain.interactors.base.AbstractInteractor;
import com.zenviria.sdk.common.domain.repository.UserRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

public class UploadDocumentInteractor extends AbstractInteractor {

    private UserRepository userRepository;
    private String fileUri;

    /**
     * Injection takes the executor named main_thread; both executors go to the superclass.
     */
    @Inject
    public UploadDocumentInteractor(@Named("main_thread") ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                    UserRepository userRepository) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }


    /**
     * Returns this so that setup and execution can be chained; a later call replaces the URI.
     */
    public UploadDocumentInteractor init(String fileUri) {
        this.fileUri = fileUri;
        return this;
    }

    @Override
    public Observable buildUseCaseObservable() {
        return userRepository.saveFile(fileUri);
    }
}
