package com.zenviria.sdk.common.analytics;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for PrinttAnalytics. Each get() builds a new instance from the Application the
 * provider supplies; the component keeps one through DoubleCheck.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PrinttAnalytics_Factory implements Factory<PrinttAnalytics> {
  private final Provider<Application> contextProvider;

  public PrinttAnalytics_Factory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  // There is no caching here: every call builds a new PrinttAnalytics from the Application the
  // provider gives at that moment.
  @Override
  public PrinttAnalytics get() {
    return newPrinttAnalytics(contextProvider.get());
  }

  public static PrinttAnalytics_Factory create(Provider<Application> contextProvider) {
    return new PrinttAnalytics_Factory(contextProvider);
  }

  // Lets the component build an instance directly without going through a factory object.
  public static PrinttAnalytics newPrinttAnalytics(Application context) {
    return new PrinttAnalytics(context);
  }
}
