/*
 * Builds AuthorizationPresenterImpl for Dagger from nine interactor providers. The instance form
 * stores the providers. On each get call it asks every provider for a value and passes the results
 * to the constructor in the constructor's own parameter order. The static create wraps the
 * providers in a new factory. newAuthorizationPresenterImpl builds a presenter directly from
 * interactors that are already resolved. Whether a provider returns a shared or a new interactor
 * depends on that provider's scope, not on this class.
 */
package com.zenviria.sdk.core.presenters;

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

import javax.inject.Provider;

public final class AuthorizationPresenterImpl_Factory implements Factory<AuthorizationPresenterImpl> {
  /**
   * One provider per constructor parameter; each is queried only when get runs, not when the
   * factory is built.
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

  public AuthorizationPresenterImpl_Factory(Provider<SignInInteractor> signInInteractorProvider,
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

  @Override
  public AuthorizationPresenterImpl get() {
    // Each call returns a new presenter. The arguments follow the constructor's parameter order,
    // and because all nine types differ, a reordering would not compile.
    return new AuthorizationPresenterImpl(
        signInInteractorProvider.get(), signUpInteractorProvider.get(), isUserSignedInInteractorProvider.get(), socialSignInInteractorProvider.get(), googleSignInInteractorProvider.get(), userUpdateInteractorProvider.get(), signOutInteractorProvider.get(), forgotPasswordInteractorProvider.get(), checkCodeInteractorProvider.get());
  }

  /**
   * Static entry for wiring code; it stores the providers and resolves none of them.
   */
  public static AuthorizationPresenterImpl_Factory create(
      Provider<SignInInteractor> signInInteractorProvider,
      Provider<SignUpInteractor> signUpInteractorProvider,
      Provider<IsUserSignedInInteractor> isUserSignedInInteractorProvider,
      Provider<SocialSignInInteractor> socialSignInInteractorProvider,
      Provider<GoogleSignInInteractor> googleSignInInteractorProvider,
      Provider<UserUpdateInteractor> userUpdateInteractorProvider,
      Provider<SignOutInteractor> signOutInteractorProvider,
      Provider<ForgotPasswordInteractor> forgotPasswordInteractorProvider,
      Provider<CheckCodeInteractor> checkCodeInteractorProvider) {
    return new AuthorizationPresenterImpl_Factory(signInInteractorProvider, signUpInteractorProvider, isUserSignedInInteractorProvider, socialSignInInteractorProvider, googleSignInInteractorProvider, userUpdateInteractorProvider, signOutInteractorProvider, forgotPasswordInteractorProvider, checkCodeInteractorProvider);
  }

  /**
   * Skips the providers for callers that already hold each interactor, and constructs the
   * presenter directly.
   */
  public static AuthorizationPresenterImpl newAuthorizationPresenterImpl(
      SignInInteractor signInInteractor, SignUpInteractor signUpInteractor,
      IsUserSignedInInteractor isUserSignedInInteractor,
      SocialSignInInteractor socialSignInInteractor,
      GoogleSignInInteractor googleSignInInteractor, UserUpdateInteractor userUpdateInteractor,
      SignOutInteractor signOutInteractor, ForgotPasswordInteractor forgotPasswordInteractor,
      CheckCodeInteractor checkCodeInteractor) {
    return new AuthorizationPresenterImpl(signInInteractor, signUpInteractor, isUserSignedInInteractor, socialSignInInteractor, googleSignInInteractor, userUpdateInteractor, signOutInteractor, forgotPasswordInteractor, checkCodeInteractor);
  }
}
