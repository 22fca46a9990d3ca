/*
 * Builds a PrintDocumentsPresenter for injection from ten dependencies, each held behind its own
 * Provider. The constructor and create only store the providers. Nothing is resolved until get,
 * which pulls all ten in the order of the module method's parameters and hands them to the static
 * proxy method. The proxy delegates to PresenterModule.providePrintDocumentsPresenter and turns a
 * null result into an exception. Callers that already hold resolved instances can call the proxy
 * directly and skip the providers.
 */
package com.zenviria.sdk.core.di.modules;

import android.app.Application;

import com.zenviria.sdk.common.presenters.PrintDocumentsPresenter;
import com.zenviria.sdk.core.domain.interactors.CancelUploadInterceptor;
import com.zenviria.sdk.core.domain.interactors.DeleteDocumentInteractor;
import com.zenviria.sdk.core.domain.interactors.DeleteDocumentsInteractor;
import com.zenviria.sdk.core.domain.interactors.GetUserAndDocumentsInteractor;
import com.zenviria.sdk.core.domain.interactors.GetUserDocumentsInteractor;
import com.zenviria.sdk.core.domain.interactors.ObserveDocumentsChangesInteractor;
import com.zenviria.sdk.core.domain.interactors.RetryDownloadInterceptor;
import com.zenviria.sdk.core.domain.interactors.RetryUploadInterceptor;
import com.zenviria.sdk.core.domain.interactors.UploadDocumentInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Its only state is the ten final providers, so one factory can serve any number of get calls. It
 * never stores the presenter it returns.
 */
public final class PresenterModule_ProvidePrintDocumentsPresenterFactory
        implements Factory<PrintDocumentsPresenter> {
    /**
     * Typed as Application, so only the application context can be bound here, not an Activity. It
     * is passed to the module method under the parameter name context.
     */
    private final Provider<Application> contextProvider;

    private final Provider<GetUserAndDocumentsInteractor> getUserAndDocumentsInteractorProvider;

    private final Provider<DeleteDocumentsInteractor> provideDeleteDocumentsInteractorProvider;

    private final Provider<DeleteDocumentInteractor> deleteDocumentInteractorProvider;

    private final Provider<UploadDocumentInteractor> provideUploadDocumentInteractorProvider;

    private final Provider<RetryUploadInterceptor> retryUploadInterceptorProvider;

    private final Provider<RetryDownloadInterceptor> retryDownloadInterceptorProvider;

    private final Provider<CancelUploadInterceptor> cancelUploadInterceptorProvider;

    private final Provider<ObserveDocumentsChangesInteractor>
            observeDocumentsChangesInteractorProvider;

    private final Provider<GetUserDocumentsInteractor>
            getUserDocumentsInteractorProvider;

    /**
     * Stores the providers without calling them or checking them for null. A null provider only
     * shows up later, as a NullPointerException at its get call inside this factory's get.
     */
    public PresenterModule_ProvidePrintDocumentsPresenterFactory(
            Provider<Application> contextProvider,
            Provider<GetUserAndDocumentsInteractor> getUserAndDocumentsInteractorProvider,
            Provider<DeleteDocumentsInteractor> provideDeleteDocumentsInteractorProvider,
            Provider<DeleteDocumentInteractor> deleteDocumentInteractorProvider,
            Provider<UploadDocumentInteractor> provideUploadDocumentInteractorProvider,
            Provider<RetryUploadInterceptor> retryUploadInterceptorProvider,
            Provider<RetryDownloadInterceptor> retryDownloadInterceptorProvider,
            Provider<CancelUploadInterceptor> cancelUploadInterceptorProvider,
            Provider<ObserveDocumentsChangesInteractor> observeDocumentsChangesInteractorProvider,
            Provider<GetUserDocumentsInteractor> getUserDocumentsInteractorProvider) {
        this.contextProvider = contextProvider;
        this.getUserAndDocumentsInteractorProvider = getUserAndDocumentsInteractorProvider;
        this.provideDeleteDocumentsInteractorProvider = provideDeleteDocumentsInteractorProvider;
        this.deleteDocumentInteractorProvider = deleteDocumentInteractorProvider;
        this.provideUploadDocumentInteractorProvider = provideUploadDocumentInteractorProvider;
        this.retryUploadInterceptorProvider = retryUploadInterceptorProvider;
        this.retryDownloadInterceptorProvider = retryDownloadInterceptorProvider;
        this.cancelUploadInterceptorProvider = cancelUploadInterceptorProvider;
        this.observeDocumentsChangesInteractorProvider = observeDocumentsChangesInteractorProvider;
        this.getUserDocumentsInteractorProvider = getUserDocumentsInteractorProvider;
    }

    @Override
    public PrintDocumentsPresenter get() {
        return proxyProvidePrintDocumentsPresenter(
                contextProvider.get(),
                getUserAndDocumentsInteractorProvider.get(),
                provideDeleteDocumentsInteractorProvider.get(),
                deleteDocumentInteractorProvider.get(),
                provideUploadDocumentInteractorProvider.get(),
                retryUploadInterceptorProvider.get(),
                retryDownloadInterceptorProvider.get(),
                cancelUploadInterceptorProvider.get(),
                observeDocumentsChangesInteractorProvider.get(),
                getUserDocumentsInteractorProvider.get());
    }

    /**
     * Static equivalent of the constructor. It returns a new factory on every call, unlike the
     * thread factories below, which hand out one shared instance because they hold no providers.
     */
    public static PresenterModule_ProvidePrintDocumentsPresenterFactory create(
            Provider<Application> contextProvider,
            Provider<GetUserAndDocumentsInteractor> getUserAndDocumentsInteractorProvider,
            Provider<DeleteDocumentsInteractor> provideDeleteDocumentsInteractorProvider,
            Provider<DeleteDocumentInteractor> deleteDocumentInteractorProvider,
            Provider<UploadDocumentInteractor> provideUploadDocumentInteractorProvider,
            Provider<RetryUploadInterceptor> retryUploadInterceptorProvider,
            Provider<RetryDownloadInterceptor> retryDownloadInterceptorProvider,
            Provider<CancelUploadInterceptor> cancelUploadInterceptorProvider,
            Provider<ObserveDocumentsChangesInteractor> observeDocumentsChangesInteractorProvider,
            Provider<GetUserDocumentsInteractor> getUserDocumentsInteractorProvider) {
        return new PresenterModule_ProvidePrintDocumentsPresenterFactory(
                contextProvider,
                getUserAndDocumentsInteractorProvider,
                provideDeleteDocumentsInteractorProvider,
                deleteDocumentInteractorProvider,
                provideUploadDocumentInteractorProvider,
                retryUploadInterceptorProvider,
                retryDownloadInterceptorProvider,
                cancelUploadInterceptorProvider,
                observeDocumentsChangesInteractorProvider,
                getUserDocumentsInteractorProvider);
    }

    /**
     * Takes already-resolved instances, so it works without any providers.
     * Preconditions.checkNotNull throws a NullPointerException with the given message if the
     * module method returns null. The arguments themselves are not checked and go straight to the
     * module method.
     */
    public static PrintDocumentsPresenter proxyProvidePrintDocumentsPresenter(
            Application context,
            GetUserAndDocumentsInteractor getUserAndDocumentsInteractor,
            DeleteDocumentsInteractor provideDeleteDocumentsInteractor,
            DeleteDocumentInteractor deleteDocumentInteractor,
            UploadDocumentInteractor provideUploadDocumentInteractor,
            RetryUploadInterceptor retryUploadInterceptor,
            RetryDownloadInterceptor retryDownloadInterceptor,
            CancelUploadInterceptor cancelUploadInterceptor,
            ObserveDocumentsChangesInteractor observeDocumentsChangesInteractor,
            GetUserDocumentsInteractor getUserDocumentsInteractor) {
        return Preconditions.checkNotNull(
                PresenterModule.providePrintDocumentsPresenter(
                        context,
                        getUserAndDocumentsInteractor,
                        provideDeleteDocumentsInteractor,
                        deleteDocumentInteractor,
                        provideUploadDocumentInteractor,
                        retryUploadInterceptor,
                        retryDownloadInterceptor,
                        cancelUploadInterceptor,
                        observeDocumentsChangesInteractor,
                        getUserDocumentsInteractor),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
