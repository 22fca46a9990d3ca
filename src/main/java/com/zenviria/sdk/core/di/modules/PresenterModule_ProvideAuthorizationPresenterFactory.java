/*
 * Adapts PresenterModule.provideAuthorizationPresenter to Dagger's Factory interface, so the
 * component can obtain an AuthorizationPresenter on demand. The constructor, or create, stores one
 * Provider per interactor. get() pulls a value from each of the nine providers and hands them to
 * the static proxy, which calls the module method and rejects a null result. The factory keeps no
 * instance of its own, so every get() builds a new presenter. The single shared instance that
 * @Singleton implies has to come from whatever caches this factory.
 */
package com.zenviria.sdk.core.di.modules;

import com.zenviria.sdk.common.presenters.AuthorizationPresenter;
import com.zenviria.sdk.core.domain.interactors.CheckCodeInteractor;
import com.zenviria.sdk.core.domain.interactors.ForgotPasswordInteractor;
import com.zenviria.sdk.core.domain.interactors.GoogleSignInInteractor;
import com.zenviria.sdk.core.domain.interactors.IsUserSignedInInteractor;
import com.zenviria.sdk.core.domain.interactors.SignInInteractor;
import com.zenviria.sdk.core.domain.interactors.SignOutInteractor;
import com.zenviria.sdk.core.domain.interactors.SignUpInteractor;
import com.zenviria.sdk.core.domain.interactors.SocialSignInInteractor;
import com.zenviria.sdk.core.domain.interactors.UserUpdateInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * No field changes after construction, so whether get() can run on several threads at once depends
 * only on the nine providers it reads.
 */
public final class PresenterModule_ProvideAuthorizationPresenterFactory implements Factory<AuthorizationPresenter> {
  /**
   * Providers are stored instead of interactors, so each interactor is resolved only when get()
   * runs, not when the factory is built.
   */
  private final Provider<SignInInteractor> signInInteractorProvider;

  private final Provider<SignUpInteractor> signUpInteractorProvider;

  private final Provider<IsUserSignedInInteractor> isUserSignedInInteractorProvider;

  private final Provider<SocialSignInInteractor> socialSignInInteractorProvider;

  private final Provider<GoogleSignInInteractor> googleSignInInteractorProvider;

  private final Provider<UserUpdateInteractor> userUpdateInteractorProvider;

  private final Provider<SignOutInteractor> signOutInteractorProvider;

  private final Provider<ForgotPasswordInteractor> forgotPasswordInteractorProvider;

  private final Provider<CheckCodeInteractor> checkCodeInteractorProvider;

  /**
   * Stores the providers without null checks. A null provider shows up only as a
   * NullPointerException on the first get().
   */
  public PresenterModule_ProvideAuthorizationPresenterFactory(
      Provider<SignInInteractor> signInInteractorProvider,
      Provider<SignUpInteractor> signUpInteractorProvider,
      Provider<IsUserSignedInInteractor> isUserSignedInInteractorProvider,
      Provider<SocialSignInInteractor> socialSignInInteractorProvider,
      Provider<GoogleSignInInteractor> googleSignInInteractorProvider,
      Provider<UserUpdateInteractor> userUpdateInteractorProvider,
      Provider<SignOutInteractor> signOutInteractorProvider,
      Provider<ForgotPasswordInteractor> forgotPasswordInteractorProvider,
      Provider<CheckCodeInteractor> checkCodeInteractorProvider) {
    this.signInInteractorProvider = signInInteractorProvider;
    this.signUpInteractorProvider = signUpInteractorProvider;
    this.isUserSignedInInteractorProvider = isUserSignedInInteractorProvider;
    this.socialSignInInteractorProvider = socialSignInInteractorProvider;
    this.googleSignInInteractorProvider = googleSignInInteractorProvider;
    this.userUpdateInteractorProvider = userUpdateInteractorProvider;
    this.signOutInteractorProvider = signOutInteractorProvider;
    this.forgotPasswordInteractorProvider = forgotPasswordInteractorProvider;
    this.checkCodeInteractorProvider = checkCodeInteractorProvider;
  }

  /**
   * Calls get() on every provider in field order on each call. If an interactor binding is
   * unscoped, each new presenter therefore receives its own fresh interactor.
   */
  @Override
  public AuthorizationPresenter get() {
    return proxyProvideAuthorizationPresenter(signInInteractorProvider.get(), signUpInteractorProvider.get(), isUserSignedInInteractorProvider.get(), socialSignInInteractorProvider.get(), googleSignInInteractorProvider.get(), userUpdateInteractorProvider.get(), signOutInteractorProvider.get(), forgotPasswordInteractorProvider.get(), checkCodeInteractorProvider.get());
  }

  /**
   * Static equivalent of the constructor with the same parameters; it only calls new.
   */
  public static PresenterModule_ProvideAuthorizationPresenterFactory create(
      Provider<SignInInteractor> signInInteractorProvider,
      Provider<SignUpInteractor> signUpInteractorProvider,
      Provider<IsUserSignedInInteractor> isUserSignedInInteractorProvider,
      Provider<SocialSignInInteractor> socialSignInInteractorProvider,
      Provider<GoogleSignInInteractor> googleSignInInteractorProvider,
      Provider<UserUpdateInteractor> userUpdateInteractorProvider,
      Provider<SignOutInteractor> signOutInteractorProvider,
      Provider<ForgotPasswordInteractor> forgotPasswordInteractorProvider,
      Provider<CheckCodeInteractor> checkCodeInteractorProvider) {
    return new PresenterModule_ProvideAuthorizationPresenterFactory(signInInteractorProvider, signUpInteractorProvider, isUserSignedInInteractorProvider, socialSignInInteractorProvider, googleSignInInteractorProvider, userUpdateInteractorProvider, signOutInteractorProvider, forgotPasswordInteractorProvider, checkCodeInteractorProvider);
  }

  /**
   * Takes interactors that are already resolved instead of providers, so code holding the
   * instances can build the presenter without wrapping them.
   */
  public static AuthorizationPresenter proxyProvideAuthorizationPresenter(
      SignInInteractor signInInteractor, SignUpInteractor signUpInteractor,
      IsUserSignedInInteractor isUserSignedInInteractor,
      SocialSignInInteractor socialSignInInteractor,
      GoogleSignInInteractor googleSignInInteractor, UserUpdateInteractor userUpdateInteractor,
      SignOutInteractor signOutInteractor, ForgotPasswordInteractor forgotPasswordInteractor,
      CheckCodeInteractor checkCodeInteractor) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message, so null never reaches an injection site.
    return Preconditions.checkNotNull(PresenterModule.provideAuthorizationPresenter(signInInteractor, signUpInteractor, isUserSignedInInteractor, socialSignInInteractor, googleSignInInteractor, userUpdateInteractor, signOutInteractor, forgotPasswordInteractor, checkCodeInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
