package com.zenviria.sdk.core.di.modules;

import android.app.Application;

import com.zenviria.sdk.common.files.FileManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This class is a factory for creating instances of {@link FileManager}.
 * The {@link FileManager} is responsible for handling file operations and managing files within the application.
 *
 */
public final class DataSourceModule_ProvideFileManagerFactory implements Factory<FileManager> {
  private final Provider<Application> applicationProvider;

  public DataSourceModule_ProvideFileManagerFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  /**
   * No caching here: every call asks the module for a new file manager unless the binding is
   * scoped elsewhere.
   */
  @Override
  public FileManager get() {
    return proxyProvideFileManager(applicationProvider.get());
  }

  public static DataSourceModule_ProvideFileManagerFactory create(
      Provider<Application> applicationProvider) {
    return new DataSourceModule_ProvideFileManagerFactory(applicationProvider);
  }

  public static FileManager proxyProvideFileManager(Application application) {
    // A null from the module method fails here at injection time.
    return Preconditions.checkNotNull(DataSourceModule.provideFileManager(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
