/*
 * Supplies PrinterLocationPresenterImpl to dependency injection through its single-argument
 * constructor. Presenters made here start without a view or a ShowPrinters mode, so they need
 * setView and setShowPrinters before use. create builds the factory from a provider, and
 * newPrinterLocationPresenterImpl builds a presenter directly from an interactor.
 */
package com.zenviria.sdk.core.presenters;

import com.zenviria.sdk.core.domain.interactors.GetLocationsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrinterLocationPresenterImpl_Factory implements Factory<PrinterLocationPresenterImpl> {
  private final Provider<GetLocationsInteractor> getLocationsInteractorProvider;

  public PrinterLocationPresenterImpl_Factory(
      Provider<GetLocationsInteractor> getLocationsInteractorProvider) {
    this.getLocationsInteractorProvider = getLocationsInteractorProvider;
  }

  @Override
  public PrinterLocationPresenterImpl get() {
    return new PrinterLocationPresenterImpl(getLocationsInteractorProvider.get());
  }

  public static PrinterLocationPresenterImpl_Factory create(
      Provider<GetLocationsInteractor> getLocationsInteractorProvider) {
    return new PrinterLocationPresenterImpl_Factory(getLocationsInteractorProvider);
  }

  public static PrinterLocationPresenterImpl newPrinterLocationPresenterImpl(
      GetLocationsInteractor getLocationsInteractor) {
    return new PrinterLocationPresenterImpl(getLocationsInteractor);
  }
}
