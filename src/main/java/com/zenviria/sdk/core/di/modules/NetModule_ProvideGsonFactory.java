/*
 * Supplies a Gson instance from the argument-free static NetModule.provideGson method and rejects
 * a null result with a NullPointerException.
 */
package com.zenviria.sdk.core.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetModule_ProvideGsonFactory implements Factory<Gson> {
  /**
   * The factory is stateless, so this single shared instance serves every create() call.
   */
  private static final NetModule_ProvideGsonFactory INSTANCE = new NetModule_ProvideGsonFactory();

  @Override
  public Gson get() {
    return proxyProvideGson();
  }

  public static NetModule_ProvideGsonFactory create() {
    return INSTANCE;
  }

  /** Proxies {@link NetModule#provideGson()}. */
  public static Gson proxyProvideGson() {
    return Preconditions.checkNotNull(
        NetModule.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
