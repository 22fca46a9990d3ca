/*
 * Dagger factory for PrinterPresenterImpl: get() asks the stored provider for a PrinterInteractor
 * on each call and passes it to a new presenter, create() wraps a provider in a factory, and
 * newPrinterPresenterImpl builds a presenter from an interactor the caller already holds.
 */
package com.zenviria.sdk.core.presenters;

import com.zenviria.sdk.core.domain.interactors.PrinterInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrinterPresenterImpl_Factory implements Factory<PrinterPresenterImpl> {
  private final Provider<PrinterInteractor> printerInteractorProvider;

  public PrinterPresenterImpl_Factory(Provider<PrinterInteractor> printerInteractorProvider) {
    this.printerInteractorProvider = printerInteractorProvider;
  }

  @Override
  public PrinterPresenterImpl get() {
    return new PrinterPresenterImpl(printerInteractorProvider.get());
  }

  public static PrinterPresenterImpl_Factory create(
      Provider<PrinterInteractor> printerInteractorProvider) {
    return new PrinterPresenterImpl_Factory(printerInteractorProvider);
  }

  public static PrinterPresenterImpl newPrinterPresenterImpl(PrinterInteractor printerInteractor) {
    return new PrinterPresenterImpl(printerInteractor);
  }
}
