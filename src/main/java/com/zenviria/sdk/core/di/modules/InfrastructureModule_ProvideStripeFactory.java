/*
 * Builds a Stripe object from the Application obtained through the injected provider, by passing
 * it to the static InfrastructureModule.provideStripe method on every get() call. The result is
 * not cached here. A null return surfaces as a NullPointerException carrying the quoted message
 * instead of being injected.
 */
package com.zenviria.sdk.core.di.modules;

import android.app.Application;

import com.stripe.android.Stripe;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InfrastructureModule_ProvideStripeFactory implements Factory<Stripe> {
  private final Provider<Application> applicationProvider;

  public InfrastructureModule_ProvideStripeFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Stripe get() {
    // The Application is fetched when get() runs, not when the factory is created.
    return proxyProvideStripe(applicationProvider.get());
  }

  public static InfrastructureModule_ProvideStripeFactory create(
      Provider<Application> applicationProvider) {
    return new InfrastructureModule_ProvideStripeFactory(applicationProvider);
  }

  /** Proxies {@link InfrastructureModule#provideStripe(Application)}. */
  public static Stripe proxyProvideStripe(Application application) {
    return Preconditions.checkNotNull(
        InfrastructureModule.provideStripe(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
