/*
 * Supplies a PrinterPresenter built from one PrinterInteractor. get resolves the provider and
 * passes the interactor to the static proxy, which calls PresenterModule.providePrinterPresenter
 * and throws a NullPointerException if that returns null.
 */
package com.zenviria.sdk.core.di.modules;

import com.zenviria.sdk.common.presenters.PrinterPresenter;
import com.zenviria.sdk.core.domain.interactors.PrinterInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvidePrinterPresenterFactory
        implements Factory<PrinterPresenter> {
    private final Provider<PrinterInteractor> printerInteractorProvider;

    public PresenterModule_ProvidePrinterPresenterFactory(
            Provider<PrinterInteractor> printerInteractorProvider) {
        this.printerInteractorProvider = printerInteractorProvider;
    }

    @Override
    public PrinterPresenter get() {
        // Each call queries the provider and runs the module method again. The factory holds
        // nothing but the provider.
        return proxyProvidePrinterPresenter(printerInteractorProvider.get());
    }

    public static PresenterModule_ProvidePrinterPresenterFactory create(
            Provider<PrinterInteractor> printerInteractorProvider) {
        return new PresenterModule_ProvidePrinterPresenterFactory(printerInteractorProvider);
    }

    /**
     * Usable with an interactor already in hand. Only the module method's result is null-checked,
     * not the argument.
     */
    public static PrinterPresenter proxyProvidePrinterPresenter(
            PrinterInteractor printerInteractor) {
        return Preconditions.checkNotNull(
                PresenterModule.providePrinterPresenter(printerInteractor),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
