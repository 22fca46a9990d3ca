/*
 * Supplies a SettingsPresenter built from a user-update interactor and a user-data interactor,
 * each behind a Provider. get resolves both in parameter order and passes them to the static
 * proxy, which calls PresenterModule.provideSettingsPresenter and rejects a null result.
 * GetUserDataInteractor is also consumed by the print-options factory, and its own binding decides
 * whether the two presenters share an instance.
 */
package com.zenviria.sdk.core.di.modules;

import com.zenviria.sdk.common.presenters.SettingsPresenter;
import com.zenviria.sdk.core.domain.interactors.GetUserDataInteractor;
import com.zenviria.sdk.core.domain.interactors.UserUpdateInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideSettingsPresenterFactory
        implements Factory<SettingsPresenter> {
    private final Provider<UserUpdateInteractor> userUpdateInteractorProvider;

    private final Provider<GetUserDataInteractor> getUserDataInteractorProvider;

    public PresenterModule_ProvideSettingsPresenterFactory(
            Provider<UserUpdateInteractor> userUpdateInteractorProvider,
            Provider<GetUserDataInteractor> getUserDataInteractorProvider) {
        this.userUpdateInteractorProvider = userUpdateInteractorProvider;
        this.getUserDataInteractorProvider = getUserDataInteractorProvider;
    }

    @Override
    public SettingsPresenter get() {
        // Resolves the user-update provider before the user-data provider, matching the module
        // method's parameter order. Each call runs the module method again.
        return proxyProvideSettingsPresenter(
                userUpdateInteractorProvider.get(), getUserDataInteractorProvider.get());
    }

    public static PresenterModule_ProvideSettingsPresenterFactory create(
            Provider<UserUpdateInteractor> userUpdateInteractorProvider,
            Provider<GetUserDataInteractor> getUserDataInteractorProvider) {
        return new PresenterModule_ProvideSettingsPresenterFactory(
                userUpdateInteractorProvider, getUserDataInteractorProvider);
    }

    /**
     * Builds from instances already in hand. If the module method returns null, a
     * NullPointerException with the given message is thrown; the arguments are not checked.
     */
    public static SettingsPresenter proxyProvideSettingsPresenter(
            UserUpdateInteractor userUpdateInteractor,
            GetUserDataInteractor getUserDataInteractor) {
        return Preconditions.checkNotNull(
                PresenterModule.provideSettingsPresenter(
                        userUpdateInteractor, getUserDataInteractor),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
