/*
 * Dagger factory for OrderInteractor. It wraps providers for the executor, the post-execution
 * thread and the order infrastructure, and builds a new interactor each time get is called. The
 * interactors it returns carry no request, so callers still call init on each one.
 * newOrderInteractor builds one directly from instances.
 */
package com.zenviria.sdk.core.domain.interactors;

import com.zenviria.sdk.common.domain.executor.PostExecutionThread;
import com.zenviria.sdk.common.domain.executor.ThreadExecutor;
import com.zenviria.sdk.common.order.OrderInfrastructure;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderInteractor_Factory implements Factory<OrderInteractor> {
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<OrderInfrastructure> orderInfrastructureProvider;

  public OrderInteractor_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<OrderInfrastructure> orderInfrastructureProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.orderInfrastructureProvider = orderInfrastructureProvider;
  }

  /**
   * Resolves all three providers on each call. The new interactor's request field starts null.
   */
  @Override
  public OrderInteractor get() {
    return new OrderInteractor(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        orderInfrastructureProvider.get());
  }

  /**
   * Static entry point the injector uses to wrap the three providers into a factory.
   */
  public static OrderInteractor_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<OrderInfrastructure> orderInfrastructureProvider) {
    return new OrderInteractor_Factory(threadExecutorProvider, postExecutionThreadProvider, orderInfrastructureProvider);
  }

  /**
   * Builds an interactor from ready instances without touching any provider.
   */
  public static OrderInteractor newOrderInteractor(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, OrderInfrastructure orderInfrastructure) {
    return new OrderInteractor(threadExecutor, postExecutionThread, orderInfrastructure);
  }
}
