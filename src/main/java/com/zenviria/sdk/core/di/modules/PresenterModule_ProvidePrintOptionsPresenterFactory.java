/*
 * Builds a PrintOptionsPresenter from four interactors, each held behind a Provider. The providers
 * are stored by the constructor or create and resolved only when get runs, always in the module
 * method's parameter order. get passes them to the static proxy method, which calls
 * PresenterModule.providePrintOptionsPresenter and throws if that returns null.
 */
package com.zenviria.sdk.core.di.modules;

import com.zenviria.sdk.common.presenters.PrintOptionsPresenter;
import com.zenviria.sdk.core.domain.interactors.GetPrintPriceInteractor;
import com.zenviria.sdk.core.domain.interactors.GetUserAddressInteractor;
import com.zenviria.sdk.core.domain.interactors.GetUserDataInteractor;
import com.zenviria.sdk.core.domain.interactors.UpdateUserAddressInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvidePrintOptionsPresenterFactory
        implements Factory<PrintOptionsPresenter> {
    private final Provider<GetPrintPriceInteractor> getPrintPriceInteractorProvider;

    private final Provider<GetUserDataInteractor> getUserDataInteractorProvider;

    private final Provider<GetUserAddressInteractor> getUserAddressInteractorProvider;

    /**
     * The name says set, but the type is UpdateUserAddressInteractor. It fills the module method's
     * fourth parameter.
     */
    private final Provider<UpdateUserAddressInteractor> setUserAddressInteractorProvider;

    public PresenterModule_ProvidePrintOptionsPresenterFactory(
            Provider<GetPrintPriceInteractor> getPrintPriceInteractorProvider,
            Provider<GetUserDataInteractor> getUserDataInteractorProvider,
            Provider<GetUserAddressInteractor> getUserAddressInteractorProvider,
            Provider<UpdateUserAddressInteractor> setUserAddressInteractorProvider) {
        this.getPrintPriceInteractorProvider = getPrintPriceInteractorProvider;
        this.getUserDataInteractorProvider = getUserDataInteractorProvider;
        this.getUserAddressInteractorProvider = getUserAddressInteractorProvider;
        this.setUserAddressInteractorProvider = setUserAddressInteractorProvider;
    }

    @Override
    public PrintOptionsPresenter get() {
        return proxyProvidePrintOptionsPresenter(
                getPrintPriceInteractorProvider.get(),
                getUserDataInteractorProvider.get(),
                getUserAddressInteractorProvider.get(),
                setUserAddressInteractorProvider.get());
    }

    public static PresenterModule_ProvidePrintOptionsPresenterFactory create(
            Provider<GetPrintPriceInteractor> getPrintPriceInteractorProvider,
            Provider<GetUserDataInteractor> getUserDataInteractorProvider,
            Provider<GetUserAddressInteractor> getUserAddressInteractorProvider,
            Provider<UpdateUserAddressInteractor> setUserAddressInteractorProvider) {
        return new PresenterModule_ProvidePrintOptionsPresenterFactory(
                getPrintPriceInteractorProvider,
                getUserDataInteractorProvider,
                getUserAddressInteractorProvider,
                setUserAddressInteractorProvider);
    }

    /**
     * Can be called with instances already in hand, bypassing the providers. A null return from
     * the module method raises a NullPointerException with the given message. Null arguments are
     * passed through unchecked.
     */
    public static PrintOptionsPresenter proxyProvidePrintOptionsPresenter(
            GetPrintPriceInteractor getPrintPriceInteractor,
            GetUserDataInteractor getUserDataInteractor,
            GetUserAddressInteractor getUserAddressInteractor,
            UpdateUserAddressInteractor setUserAddressInteractor) {
        return Preconditions.checkNotNull(
                PresenterModule.providePrintOptionsPresenter(
                        getPrintPriceInteractor,
                        getUserDataInteractor,
                        getUserAddressInteractor,
                        setUserAddressInteractor),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
