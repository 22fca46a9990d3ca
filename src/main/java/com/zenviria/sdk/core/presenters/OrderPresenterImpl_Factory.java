/*
 * Builds OrderPresenterImpl instances for Dagger from providers of the order, adverts and orders
 * interactors. get fetches one instance from each provider on every call and constructs a new
 * presenter from them. create only stores the three providers. newOrderPresenterImpl calls the
 * constructor with instances the caller already holds, in the same order.
 */
package com.zenviria.sdk.core.presenters;

import com.zenviria.sdk.core.domain.interactors.GetAdvertsInteractor;
import com.zenviria.sdk.core.domain.interactors.GetOrdersInteractor;
import com.zenviria.sdk.core.domain.interactors.OrderInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderPresenterImpl_Factory implements Factory<OrderPresenterImpl> {
  /**
   * Supplies the constructor's first parameter, which is stored there as ordertInteractor.
   */
  private final Provider<OrderInteractor> orderInteractorProvider;
  private final Provider<GetAdvertsInteractor> getAdvertsInteractorProvider;
  private final Provider<GetOrdersInteractor> getOrdersInteractorProvider;

  public OrderPresenterImpl_Factory(
      Provider<OrderInteractor> orderInteractorProvider,
      Provider<GetAdvertsInteractor> getAdvertsInteractorProvider,
      Provider<GetOrdersInteractor> getOrdersInteractorProvider) {
    this.orderInteractorProvider = orderInteractorProvider;
    this.getAdvertsInteractorProvider = getAdvertsInteractorProvider;
    this.getOrdersInteractorProvider = getOrdersInteractorProvider;
  }

  @Override
  public OrderPresenterImpl get() {
    // The arguments must keep the constructor's order: order interactor, adverts interactor,
    // orders interactor.
    return new OrderPresenterImpl(
        orderInteractorProvider.get(),
        getAdvertsInteractorProvider.get(),
        getOrdersInteractorProvider.get());
  }

  public static OrderPresenterImpl_Factory create(
      Provider<OrderInteractor> orderInteractorProvider,
      Provider<GetAdvertsInteractor> getAdvertsInteractorProvider,
      Provider<GetOrdersInteractor> getOrdersInteractorProvider) {
    return new OrderPresenterImpl_Factory(
        orderInteractorProvider, getAdvertsInteractorProvider, getOrdersInteractorProvider);
  }

  /** Proxies {@link OrderPresenterImpl#OrderPresenterImpl} */
  public static OrderPresenterImpl newOrderPresenterImpl(
      OrderInteractor ordertInteractor,
      GetAdvertsInteractor getAdvertsInteractor,
      GetOrdersInteractor getOrdersInteractor) {
    // Bypasses the providers and passes the given instances straight to the constructor.
    return new OrderPresenterImpl(
        ordertInteractor, getAdvertsInteractor, getOrdersInteractor);
  }
}
