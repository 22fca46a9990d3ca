/*
 * Supplies a PusherManager from the argument-free static InfrastructureModule.providePusherManager
 * method, failing with a NullPointerException if that method returns null.
 */
package com.zenviria.sdk.core.di.modules;

import com.zenviria.sdk.common.pusher.PusherManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InfrastructureModule_ProvidePusherManagerFactory implements Factory<PusherManager> {
  /**
   * The factory holds no state, so create() returns this one shared instance every time, while
   * each get() still calls the module method anew.
   */
  private static final InfrastructureModule_ProvidePusherManagerFactory INSTANCE = new InfrastructureModule_ProvidePusherManagerFactory();

  @Override
  public PusherManager get() {
    return proxyProvidePusherManager();
  }

  public static InfrastructureModule_ProvidePusherManagerFactory create() {
    return INSTANCE;
  }

  /** Proxies {@link InfrastructureModule#providePusherManager()}. */
  public static PusherManager proxyProvidePusherManager() {
    return Preconditions.checkNotNull(
        InfrastructureModule.providePusherManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
