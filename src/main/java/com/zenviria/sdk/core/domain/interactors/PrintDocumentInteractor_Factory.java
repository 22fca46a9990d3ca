/*
 * Dagger factory for PrintDocumentInteractor. It holds providers for the background executor, the
 * post-execution thread and the print documents infrastructure. get resolves them and returns a
 * fresh interactor with no print request yet, so init must still be called on it. create wraps the
 * providers for the injector. newPrintDocumentInteractor builds one directly from instances.
 */
package com.zenviria.sdk.core.domain.interactors;

import com.zenviria.sdk.common.domain.executor.PostExecutionThread;
import com.zenviria.sdk.common.domain.executor.ThreadExecutor;
import com.zenviria.sdk.common.printer.PrintDocumentsInfrastructure;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrintDocumentInteractor_Factory implements Factory<PrintDocumentInteractor> {
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  /**
   * Supplies the infrastructure whose printDocuments call produces the interactor's observable.
   */
  private final Provider<PrintDocumentsInfrastructure> printDocumentsInfrastructureProvider;

  public PrintDocumentInteractor_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PrintDocumentsInfrastructure> printDocumentsInfrastructureProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.printDocumentsInfrastructureProvider = printDocumentsInfrastructureProvider;
  }

  /**
   * Pulls from each provider on every call and returns a separate interactor each time. Its
   * request is null until the caller runs init.
   */
  @Override
  public PrintDocumentInteractor get() {
    return new PrintDocumentInteractor(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        printDocumentsInfrastructureProvider.get());
  }

  public static PrintDocumentInteractor_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PrintDocumentsInfrastructure> printDocumentsInfrastructureProvider) {
    return new PrintDocumentInteractor_Factory(threadExecutorProvider, postExecutionThreadProvider, printDocumentsInfrastructureProvider);
  }

  /**
   * Provider-free construction. The arguments follow the interactor's constructor order: executor,
   * post-execution thread, print infrastructure.
   */
  public static PrintDocumentInteractor newPrintDocumentInteractor(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      PrintDocumentsInfrastructure printDocumentsInfrastructure) {
    return new PrintDocumentInteractor(threadExecutor, postExecutionThread, printDocumentsInfrastructure);
  }
}
