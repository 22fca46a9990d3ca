/*
 * Dagger factory for PrinterStatusPresenterImpl that keeps providers for the print and advert
 * interactors. get() asks each provider for an instance on every call and builds a new presenter
 * from the pair, while newPrinterStatusPresenterImpl builds one from interactors the caller
 * already has.
 */
package com.zenviria.sdk.core.presenters;

import com.zenviria.sdk.core.domain.interactors.GetAdvertsInteractor;
import com.zenviria.sdk.core.domain.interactors.PrintDocumentInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrinterStatusPresenterImpl_Factory
    implements Factory<PrinterStatusPresenterImpl> {
  private final Provider<PrintDocumentInteractor> printDocumentInteractorProvider;

  private final Provider<GetAdvertsInteractor> getAdvertsInteractorProvider;

  public PrinterStatusPresenterImpl_Factory(
      Provider<PrintDocumentInteractor> printDocumentInteractorProvider,
      Provider<GetAdvertsInteractor> getAdvertsInteractorProvider) {
    this.printDocumentInteractorProvider = printDocumentInteractorProvider;
    this.getAdvertsInteractorProvider = getAdvertsInteractorProvider;
  }

  @Override
  public PrinterStatusPresenterImpl get() {
    // Arguments keep the constructor's order: print interactor first, then adverts interactor.
    return new PrinterStatusPresenterImpl(
        printDocumentInteractorProvider.get(), getAdvertsInteractorProvider.get());
  }

  /**
   * Only wraps the two providers; no interactor is requested until get() runs.
   */
  public static PrinterStatusPresenterImpl_Factory create(
      Provider<PrintDocumentInteractor> printDocumentInteractorProvider,
      Provider<GetAdvertsInteractor> getAdvertsInteractorProvider) {
    return new PrinterStatusPresenterImpl_Factory(
        printDocumentInteractorProvider, getAdvertsInteractorProvider);
  }

  public static PrinterStatusPresenterImpl newPrinterStatusPresenterImpl(
      PrintDocumentInteractor printDocumentInteractor, GetAdvertsInteractor getAdvertsInteractor) {
    return new PrinterStatusPresenterImpl(printDocumentInteractor, getAdvertsInteractor);
  }
}
