/*
 * Supplies a PrintStatusPresenter built from a print-document interactor and an adverts
 * interactor, each behind a Provider. get resolves both and hands them to the static proxy, which
 * calls PresenterModule.providePrintStatusPresenter and rejects a null result. The proxy can also
 * be used directly with resolved instances.
 */
package com.zenviria.sdk.core.di.modules;

import com.zenviria.sdk.common.presenters.PrintStatusPresenter;
import com.zenviria.sdk.core.domain.interactors.GetAdvertsInteractor;
import com.zenviria.sdk.core.domain.interactors.PrintDocumentInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvidePrintStatusPresenterFactory
        implements Factory<PrintStatusPresenter> {
    private final Provider<PrintDocumentInteractor> printDocumentInteractorProvider;

    private final Provider<GetAdvertsInteractor> getAdvertsInteractorProvider;

    public PresenterModule_ProvidePrintStatusPresenterFactory(
            Provider<PrintDocumentInteractor> printDocumentInteractorProvider,
            Provider<GetAdvertsInteractor> getAdvertsInteractorProvider) {
        this.printDocumentInteractorProvider = printDocumentInteractorProvider;
        this.getAdvertsInteractorProvider = getAdvertsInteractorProvider;
    }

    @Override
    public PrintStatusPresenter get() {
        // Resolves the print-document provider first and the adverts provider second, matching the
        // module method's parameter order. Every call runs the module method again, with no
        // caching here.
        return proxyProvidePrintStatusPresenter(
                printDocumentInteractorProvider.get(), getAdvertsInteractorProvider.get());
    }

    public static PresenterModule_ProvidePrintStatusPresenterFactory create(
            Provider<PrintDocumentInteractor> printDocumentInteractorProvider,
            Provider<GetAdvertsInteractor> getAdvertsInteractorProvider) {
        return new PresenterModule_ProvidePrintStatusPresenterFactory(
                printDocumentInteractorProvider, getAdvertsInteractorProvider);
    }

    /**
     * Gives the module method exactly the two instances it receives. If the module method returns
     * null, checkNotNull throws a NullPointerException with the given message instead of letting
     * null reach the injection site.
     */
    public static PrintStatusPresenter proxyProvidePrintStatusPresenter(
            PrintDocumentInteractor printDocumentInteractor,
            GetAdvertsInteractor getAdvertsInteractor) {
        return Preconditions.checkNotNull(
                PresenterModule.providePrintStatusPresenter(
                        printDocumentInteractor, getAdvertsInteractor),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
