/*
 * Builds PrintDocumentsPresenterImpl for dependency injection. It holds one javax.inject Provider
 * per constructor argument, and on each get it asks every provider for a value and calls the
 * presenter's constructor with them. create wraps a set of providers in a new factory, while
 * newPrintDocumentsPresenterImpl skips providers and builds the presenter from ready instances.
 * Both paths must pass arguments in the constructor's order. Because every parameter has a
 * distinct type, an order that no longer matches shows up as a compile error rather than a silent
 * swap.
 */
package com.zenviria.sdk.core.presenters;

import android.content.Context;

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

import javax.inject.Provider;

/**
 * Implements dagger.internal.Factory, the type the Dagger graph uses to obtain presenters; it
 * keeps no presenter instance itself.
 */
public final class PrintDocumentsPresenterImpl_Factory implements Factory<PrintDocumentsPresenterImpl> {
  /**
   * Providers are kept, not values, so each dependency is resolved only when get runs, and again
   * on every call.
   */
  private final Provider<Context> contextProvider;

  private final Provider<GetUserAndDocumentsInteractor> getUserAndDocumentsInteractorProvider;

  private final Provider<DeleteDocumentsInteractor> deleteDocumentsInteractorProvider;

  private final Provider<DeleteDocumentInteractor> deleteDocumentInteractorProvider;

  private final Provider<UploadDocumentInteractor> uploadDocumentInteractorProvider;

  private final Provider<RetryUploadInterceptor> retryUploadInterceptorProvider;

  private final Provider<RetryDownloadInterceptor> retryDownloadInterceptorProvider;

  private final Provider<CancelUploadInterceptor> cancelUploadInterceptorProvider;

  private final Provider<ObserveDocumentsChangesInteractor> observeDocumentsChangesInteractorProvider;

  private final Provider<GetUserDocumentsInteractor> getUserDocumentsInteractorProvider;

  /**
   * Stores the providers without calling them, so a provider that cannot supply a value fails only
   * later, in get.
   */
  public PrintDocumentsPresenterImpl_Factory(
      Provider<Context> contextProvider,
      Provider<GetUserAndDocumentsInteractor> getUserAndDocumentsInteractorProvider,
      Provider<DeleteDocumentsInteractor> deleteDocumentsInteractorProvider,
      Provider<DeleteDocumentInteractor> deleteDocumentInteractorProvider,
      Provider<UploadDocumentInteractor> uploadDocumentInteractorProvider,
      Provider<RetryUploadInterceptor> retryUploadInterceptorProvider,
      Provider<RetryDownloadInterceptor> retryDownloadInterceptorProvider,
      Provider<CancelUploadInterceptor> cancelUploadInterceptorProvider,
      Provider<ObserveDocumentsChangesInteractor> observeDocumentsChangesInteractorProvider,
      Provider<GetUserDocumentsInteractor> getUserDocumentsInteractorProvider) {
    this.contextProvider = contextProvider;
    this.getUserAndDocumentsInteractorProvider = getUserAndDocumentsInteractorProvider;
    this.deleteDocumentsInteractorProvider = deleteDocumentsInteractorProvider;
    this.deleteDocumentInteractorProvider = deleteDocumentInteractorProvider;
    this.uploadDocumentInteractorProvider = uploadDocumentInteractorProvider;
    this.retryUploadInterceptorProvider = retryUploadInterceptorProvider;
    this.retryDownloadInterceptorProvider = retryDownloadInterceptorProvider;
    this.cancelUploadInterceptorProvider = cancelUploadInterceptorProvider;
    this.observeDocumentsChangesInteractorProvider = observeDocumentsChangesInteractorProvider;
    this.getUserDocumentsInteractorProvider = getUserDocumentsInteractorProvider;
  }

  /**
   * Each call builds a new presenter; whether the interactors inside it are shared with other
   * presenters depends on how each provider is scoped. The providers are called in constructor
   * order, from the context first to GetUserDocumentsInteractor last.
   */
  @Override
  public PrintDocumentsPresenterImpl get() {
    return new PrintDocumentsPresenterImpl(
        contextProvider.get(),
        getUserAndDocumentsInteractorProvider.get(),
        deleteDocumentsInteractorProvider.get(),
        deleteDocumentInteractorProvider.get(),
        uploadDocumentInteractorProvider.get(),
        retryUploadInterceptorProvider.get(),
        retryDownloadInterceptorProvider.get(),
        cancelUploadInterceptorProvider.get(),
        observeDocumentsChangesInteractorProvider.get(),
        getUserDocumentsInteractorProvider.get());
  }

  /**
   * Static equivalent of the constructor, for places that need a factory object rather than a
   * presenter.
   */
  public static PrintDocumentsPresenterImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<GetUserAndDocumentsInteractor> getUserAndDocumentsInteractorProvider,
      Provider<DeleteDocumentsInteractor> deleteDocumentsInteractorProvider,
      Provider<DeleteDocumentInteractor> deleteDocumentInteractorProvider,
      Provider<UploadDocumentInteractor> uploadDocumentInteractorProvider,
      Provider<RetryUploadInterceptor> retryUploadInterceptorProvider,
      Provider<RetryDownloadInterceptor> retryDownloadInterceptorProvider,
      Provider<CancelUploadInterceptor> cancelUploadInterceptorProvider,
      Provider<ObserveDocumentsChangesInteractor> observeDocumentsChangesInteractorProvider,
      Provider<GetUserDocumentsInteractor> getUserDocumentsInteractorProvider) {
    return new PrintDocumentsPresenterImpl_Factory(
        contextProvider,
        getUserAndDocumentsInteractorProvider,
        deleteDocumentsInteractorProvider,
        deleteDocumentInteractorProvider,
        uploadDocumentInteractorProvider,
        retryUploadInterceptorProvider,
        retryDownloadInterceptorProvider,
        cancelUploadInterceptorProvider,
        observeDocumentsChangesInteractorProvider,
        getUserDocumentsInteractorProvider);
  }

  /**
   * Constructs the presenter directly from dependencies that are already resolved; no provider is
   * involved.
   */
  public static PrintDocumentsPresenterImpl newPrintDocumentsPresenterImpl(
      Context context,
      GetUserAndDocumentsInteractor getUserAndDocumentsInteractor,
      DeleteDocumentsInteractor deleteDocumentsInteractor,
      DeleteDocumentInteractor deleteDocumentInteractor,
      UploadDocumentInteractor uploadDocumentInteractor,
      RetryUploadInterceptor retryUploadInterceptor,
      RetryDownloadInterceptor retryDownloadInterceptor,
      CancelUploadInterceptor cancelUploadInterceptor,
      ObserveDocumentsChangesInteractor observeDocumentsChangesInteractor,
      GetUserDocumentsInteractor getUserDocumentsInteractor) {
    return new PrintDocumentsPresenterImpl(
        context,
        getUserAndDocumentsInteractor,
        deleteDocumentsInteractor,
        deleteDocumentInteractor,
        uploadDocumentInteractor,
        retryUploadInterceptor,
        retryDownloadInterceptor,
        cancelUploadInterceptor,
        observeDocumentsChangesInteractor,
        getUserDocumentsInteractor);
  }
}
