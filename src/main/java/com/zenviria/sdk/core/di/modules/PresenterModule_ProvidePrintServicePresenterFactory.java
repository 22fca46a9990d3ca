/*
 * Supplies a PrintServicePresenter built from a single PrintServiceTypeInteractor. get resolves
 * the provider and passes the interactor through the static proxy, which calls
 * PresenterModule.providePrintServicePresenter and rejects a null result.
 */
package com.zenviria.sdk.core.di.modules;

import com.zenviria.sdk.common.presenters.PrintServicePresenter;
import com.zenviria.sdk.core.domain.interactors.PrintServiceTypeInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvidePrintServicePresenterFactory
        implements Factory<PrintServicePresenter> {
    private final Provider<PrintServiceTypeInteractor> interactorProvider;

    public PresenterModule_ProvidePrintServicePresenterFactory(
            Provider<PrintServiceTypeInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public PrintServicePresenter get() {
        // The provider is asked again on every call, and the module method runs each time. Nothing
        // is cached here.
        return proxyProvidePrintServicePresenter(interactorProvider.get());
    }

    public static PresenterModule_ProvidePrintServicePresenterFactory create(
            Provider<PrintServiceTypeInteractor> interactorProvider) {
        return new PresenterModule_ProvidePrintServicePresenterFactory(interactorProvider);
    }

    /**
     * Throws a NullPointerException with the given message if the module method returns null. The
     * interactor argument is not checked.
     */
    public static PrintServicePresenter proxyProvidePrintServicePresenter(
            PrintServiceTypeInteractor interactor) {
        return Preconditions.checkNotNull(
                PresenterModule.providePrintServicePresenter(interactor),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
