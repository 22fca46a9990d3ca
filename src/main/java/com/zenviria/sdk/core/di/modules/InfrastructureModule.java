package com.zenviria.sdk.core.di.modules;

import android.app.Application;

import com.zenviria.sdk.common.domain.repository.UserRepository;
import com.zenviria.sdk.common.order.GetOrdersInfrastructure;
import com.zenviria.sdk.common.order.OrderInfrastructure;
import com.zenviria.sdk.common.printer.PrintDocumentsInfrastructure;
import com.zenviria.sdk.common.pusher.PusherManager;
import com.zenviria.sdk.core.order.GetOrdersInfrastructureImpl;
import com.zenviria.sdk.core.order.OrderInfrastructureImpl;
import com.zenviria.sdk.core.printer.impl.PrintDocumentsInfrastructureImpl;
import com.zenviria.sdk.core.pusher.PusherManagerImpl;
import com.stripe.android.Stripe;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * This module provides infrastructure-related dependencies
 * for the application, including managers and repositories
 * for printing, ordering, and payment processing.
 *
 */
@dagger.Module
public class InfrastructureModule {

  /**
   * Provides a singleton instance of {@link PusherManager}.
   */
  @Provides
  @Singleton
  static PusherManager providePusherManager() {
    // Returns the process-wide instance held by PusherManagerImpl, so every infrastructure below
    // shares one real-time connection manager.
    return PusherManagerImpl.getInstance();
  }

  /**
   * Provides a singleton instance of {@link PrintDocumentsInfrastructure}
   *
   * @param userRepository the repository for user data.
   * @param pusherManager the manager for handling real-time events via Pusher.
   */
  @Provides
  @Singleton
  static PrintDocumentsInfrastructure providePrintDocumentsInfrastructure(
      UserRepository userRepository,
      PusherManager pusherManager
  ) {
    // Shares the singleton pusher manager with the order infrastructures rather than owning its
    // own.
    return new PrintDocumentsInfrastructureImpl(userRepository, pusherManager);
  }

  /**
   * Provides a singleton instance of {@link OrderInfrastructure}
   *
   * @param userRepository the repository for user data.
   * @param pusherManager the manager for handling real-time events via Pusher.
   */
  @Provides
  @Singleton
  static OrderInfrastructure provideOrderInfrastructure(
      UserRepository userRepository,
      PusherManager pusherManager
  ) {
    // Gets the same user repository and pusher manager as the print and get-orders
    // infrastructures.
    return new OrderInfrastructureImpl(userRepository, pusherManager);
  }

  /**
   * Provides a singleton instance of {@link GetOrdersInfrastructure}
   *
   * @param userRepository the repository for user data.
   * @param pusherManager the manager for handling real-time events via Pusher.
   */
  @Provides
  @Singleton
  static GetOrdersInfrastructure provideGetOrderIsnfrastructure(
      UserRepository userRepository,
      PusherManager pusherManager
  ) {
    // The misspelled method name is matched by the factory class, so renaming it means renaming
    // that factory too.
    return new GetOrdersInfrastructureImpl(userRepository, pusherManager);
  }

  /**
   * Provides a singleton instance of {@link Stripe} for payment processing.
   *
   * @param application the application context.
   */
  @Provides
  @Singleton
  static Stripe provideStripe(Application application) {
    // The publishable key is passed as this literal; payment calls depend on what this string
    // holds.
    return new Stripe(application, "YOUR_STRIPE_PUBLISHABLE_KEY");
  }
}
