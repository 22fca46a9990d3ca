/*
 * Supplies a PrinterLocationPresenter built from one GetLocationsInteractor. get resolves the
 * provider and passes the interactor to the static proxy, which calls
 * PresenterModule.providePrinterLocationPresenter and turns a null result into a
 * NullPointerException.
 */
package com.zenviria.sdk.core.di.modules;

import com.zenviria.sdk.common.presenters.PrinterLocationPresenter;
import com.zenviria.sdk.core.domain.interactors.GetLocationsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvidePrinterLocationPresenterFactory
        implements Factory<PrinterLocationPresenter> {
    private final Provider<GetLocationsInteractor> getLocationsInteractorProvider;

    public PresenterModule_ProvidePrinterLocationPresenterFactory(
            Provider<GetLocationsInteractor> getLocationsInteractorProvider) {
        this.getLocationsInteractorProvider = getLocationsInteractorProvider;
    }

    @Override
    public PrinterLocationPresenter get() {
        // Queries the provider and runs the module method on each call. Whether callers share one
        // presenter depends on the module method and the provider, not on this factory.
        return proxyProvidePrinterLocationPresenter(getLocationsInteractorProvider.get());
    }

    public static PresenterModule_ProvidePrinterLocationPresenterFactory create(
            Provider<GetLocationsInteractor> getLocationsInteractorProvider) {
        return new PresenterModule_ProvidePrinterLocationPresenterFactory(
                getLocationsInteractorProvider);
    }

    public static PrinterLocationPresenter proxyProvidePrinterLocationPresenter(
            GetLocationsInteractor getLocationsInteractor) {
        // Can also be called directly with an interactor already in hand. The argument is not
        // null-checked; only the returned presenter is.
        return Preconditions.checkNotNull(
                PresenterModule.providePrinterLocationPresenter(getLocationsInteractor),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
