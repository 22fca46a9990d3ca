package com.zenviria.sdk.core.di.modules;

import com.zenviria.sdk.common.data.database.UserCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for creating instances of {@link UserCache}.
 *
 * <p>This class implements the {@link Factory} interface, allowing it to
 * provide instances of {@link UserCache} through dependency injection.</p>
 *
 */
public final class DataSourceModule_ProvideUserCacheFactory implements Factory<UserCache> {
  /**
   * The factory holds no state, so a single shared instance serves every create call.
   */
  private static final DataSourceModule_ProvideUserCacheFactory INSTANCE = new DataSourceModule_ProvideUserCacheFactory();

  @Override
  public UserCache get() {
    return proxyProvideUserCache();
  }

  /**
   * Every call returns the same factory, but get still asks the module each time.
   */
  public static DataSourceModule_ProvideUserCacheFactory create() {
    return INSTANCE;
  }

  public static UserCache proxyProvideUserCache() {
    // A null cache from the module method fails here with this message.
    return Preconditions.checkNotNull(DataSourceModule.provideUserCache(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
