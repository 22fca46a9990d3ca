/*
 * Dagger Factory for UploadDocumentJob: get() builds a new job from five providers, including the
 * document to upload and the JobQueueManager the job uses to enqueue follow-up jobs. create()
 * wraps the providers, and newUploadDocumentJob builds a job from given instances.
 */
package com.zenviria.sdk.core.data.jobqueue.jobs;

import com.zenviria.sdk.common.analytics.PrinttAnalytics;
import com.zenviria.sdk.common.data.database.UserCache;
import com.zenviria.sdk.common.data.network.NetworkApi;
import com.zenviria.sdk.common.domain.models.UserDocumentsDomain;
import com.zenviria.sdk.core.data.jobqueue.JobQueueManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadDocumentJob_Factory implements Factory<UploadDocumentJob> {
  private final Provider<UserDocumentsDomain> documentsDomainProvider;

  private final Provider<JobQueueManager> jobManagerProvider;

  private final Provider<NetworkApi> networkApiProvider;

  private final Provider<UserCache> userCacheProvider;

  private final Provider<PrinttAnalytics> printtAnalyticsProvider;

  public UploadDocumentJob_Factory(Provider<UserDocumentsDomain> documentsDomainProvider,
      Provider<JobQueueManager> jobManagerProvider, Provider<NetworkApi> networkApiProvider,
      Provider<UserCache> userCacheProvider, Provider<PrinttAnalytics> printtAnalyticsProvider) {
    this.documentsDomainProvider = documentsDomainProvider;
    this.jobManagerProvider = jobManagerProvider;
    this.networkApiProvider = networkApiProvider;
    this.userCacheProvider = userCacheProvider;
    this.printtAnalyticsProvider = printtAnalyticsProvider;
  }

  @Override
  public UploadDocumentJob get() {
    // Each call asks every provider again, so the job uploads whatever document
    // documentsDomainProvider returns at that moment, and that document's id becomes the job's
    // cancel tag.
    return new UploadDocumentJob(documentsDomainProvider.get(), jobManagerProvider.get(), networkApiProvider.get(), userCacheProvider.get(), printtAnalyticsProvider.get());
  }

  public static UploadDocumentJob_Factory create(
      Provider<UserDocumentsDomain> documentsDomainProvider,
      Provider<JobQueueManager> jobManagerProvider, Provider<NetworkApi> networkApiProvider,
      Provider<UserCache> userCacheProvider, Provider<PrinttAnalytics> printtAnalyticsProvider) {
    return new UploadDocumentJob_Factory(documentsDomainProvider, jobManagerProvider, networkApiProvider, userCacheProvider, printtAnalyticsProvider);
  }

  public static UploadDocumentJob newUploadDocumentJob(UserDocumentsDomain documentsDomain,
      JobQueueManager jobManager, NetworkApi networkApi, UserCache userCache,
      PrinttAnalytics printtAnalytics) {
    // This builds the same job without providers; arguments must follow the constructor's order of
    // document, manager, network, cache and analytics.
    return new UploadDocumentJob(documentsDomain, jobManager, networkApi, userCache, printtAnalytics);
  }
}
