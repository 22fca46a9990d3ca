/*
 * Dagger factory for SettingsPresenterImpl holding providers for the update and user-data
 * interactors. get() asks both providers for an instance on each call and builds a new presenter,
 * create() wraps the providers, and newSettingsPresenterImpl constructs a presenter from
 * interactors passed in directly.
 */
package com.zenviria.sdk.core.presenters;

import com.zenviria.sdk.core.domain.interactors.GetUserDataInteractor;
import com.zenviria.sdk.core.domain.interactors.UserUpdateInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsPresenterImpl_Factory implements Factory<SettingsPresenterImpl> {
  private final Provider<UserUpdateInteractor> userUpdateInteractorProvider;

  private final Provider<GetUserDataInteractor> getUserDataInteractorProvider;

  public SettingsPresenterImpl_Factory(
      Provider<UserUpdateInteractor> userUpdateInteractorProvider,
      Provider<GetUserDataInteractor> getUserDataInteractorProvider) {
    this.userUpdateInteractorProvider = userUpdateInteractorProvider;
    this.getUserDataInteractorProvider = getUserDataInteractorProvider;
  }

  @Override
  public SettingsPresenterImpl get() {
    // The order matches the constructor: update interactor first, then the user-data interactor.
    return new SettingsPresenterImpl(
        userUpdateInteractorProvider.get(), getUserDataInteractorProvider.get());
  }

  public static SettingsPresenterImpl_Factory create(
      Provider<UserUpdateInteractor> userUpdateInteractorProvider,
      Provider<GetUserDataInteractor> getUserDataInteractorProvider) {
    return new SettingsPresenterImpl_Factory(userUpdateInteractorProvider, getUserDataInteractorProvider);
  }

  /**
   * Skips the providers, so the caller owns the interactors it passes.
   */
  public static SettingsPresenterImpl newSettingsPresenterImpl(
      UserUpdateInteractor userUpdateInteractor, GetUserDataInteractor getUserDataInteractor) {
    return new SettingsPresenterImpl(userUpdateInteractor, getUserDataInteractor);
  }
}
