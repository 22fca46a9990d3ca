/*
 * Supplies GetOrdersInteractor instances to Dagger. It holds providers for the thread executor,
 * the post-execution thread and the order infrastructure. get pulls one value from each provider
 * in that order and passes them to the interactor's constructor, producing a new object every
 * time. This means an order id set through init on one interactor is never visible to another from
 * this factory.
 */
package com.zenviria.sdk.core.domain.interactors;

import com.zenviria.sdk.common.domain.executor.PostExecutionThread;
import com.zenviria.sdk.common.domain.executor.ThreadExecutor;
import com.zenviria.sdk.common.order.GetOrdersInfrastructure;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOrdersInteractor_Factory implements Factory<GetOrdersInteractor> {
  /**
   * The three provider fields are final and assigned only in the constructor. get reads every one
   * of them, so a null provider fails there.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<GetOrdersInfrastructure> orderInfrastructureProvider;

  public GetOrdersInteractor_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<GetOrdersInfrastructure> orderInfrastructureProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.orderInfrastructureProvider = orderInfrastructureProvider;
  }

  @Override
  public GetOrdersInteractor get() {
    return new GetOrdersInteractor(threadExecutorProvider.get(), postExecutionThreadProvider.get(), orderInfrastructureProvider.get());
  }

  /**
   * Wraps the providers in a new factory; nothing is requested from them at this point.
   */
  public static GetOrdersInteractor_Factory create(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<GetOrdersInfrastructure> orderInfrastructureProvider) {
    return new GetOrdersInteractor_Factory(threadExecutorProvider, postExecutionThreadProvider, orderInfrastructureProvider);
  }

  /**
   * Creates the interactor directly from already-resolved dependencies, without going through any
   * provider.
   */
  public static GetOrdersInteractor newGetOrdersInteractor(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, GetOrdersInfrastructure orderInfrastructure) {
    return new GetOrdersInteractor(threadExecutor, postExecutionThread, orderInfrastructure);
  }
}
