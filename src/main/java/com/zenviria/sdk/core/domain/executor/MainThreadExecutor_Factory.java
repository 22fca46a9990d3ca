/*
 * Supplies MainThreadExecutor objects for Dagger; the factory has no dependencies, so the single
 * shared INSTANCE is returned by every create call, while get and newMainThreadExecutor build a
 * new executor each time.
 */
package com.zenviria.sdk.core.domain.executor;

import dagger.internal.Factory;

public final class MainThreadExecutor_Factory implements Factory<MainThreadExecutor> {
  private static final MainThreadExecutor_Factory INSTANCE = new MainThreadExecutor_Factory();

  @Override
  public MainThreadExecutor get() {
    return new MainThreadExecutor();
  }

  public static MainThreadExecutor_Factory create() {
    return INSTANCE;
  }

  public static MainThreadExecutor newMainThreadExecutor() {
    return new MainThreadExecutor();
  }
}
