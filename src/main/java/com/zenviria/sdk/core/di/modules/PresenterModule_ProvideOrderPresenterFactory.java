/*
 * Dagger factory for OrderPresenter, the one presenter binding in PresenterModule without
 * @Singleton. It holds providers for the order, advert and orders interactors. Each get() resolves
 * them and calls PresenterModule.provideOrderPresenter through a null-checked proxy. Because the
 * binding is unscoped, every injection of OrderPresenter should receive a new instance from this
 * path.
 */
package com.zenviria.sdk.core.di.modules;

import com.zenviria.sdk.common.presenters.OrderPresenter;
import com.zenviria.sdk.core.domain.interactors.GetAdvertsInteractor;
import com.zenviria.sdk.core.domain.interactors.GetOrdersInteractor;
import com.zenviria.sdk.core.domain.interactors.OrderInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideOrderPresenterFactory implements Factory<OrderPresenter> {
  private final Provider<OrderInteractor> orderInteractorProvider;

  private final Provider<GetAdvertsInteractor> getAdvertsInteractorProvider;

  private final Provider<GetOrdersInteractor> getOrdersInteractorProvider;

  public PresenterModule_ProvideOrderPresenterFactory(
      Provider<OrderInteractor> orderInteractorProvider,
      Provider<GetAdvertsInteractor> getAdvertsInteractorProvider,
      Provider<GetOrdersInteractor> getOrdersInteractorProvider) {
    this.orderInteractorProvider = orderInteractorProvider;
    this.getAdvertsInteractorProvider = getAdvertsInteractorProvider;
    this.getOrdersInteractorProvider = getOrdersInteractorProvider;
  }

  /**
   * A new presenter on every call: the three providers are read in field order and nothing is kept
   * between calls.
   */
  @Override
  public OrderPresenter get() {
    return proxyProvideOrderPresenter(orderInteractorProvider.get(), getAdvertsInteractorProvider.get(), getOrdersInteractorProvider.get());
  }

  public static PresenterModule_ProvideOrderPresenterFactory create(
      Provider<OrderInteractor> orderInteractorProvider,
      Provider<GetAdvertsInteractor> getAdvertsInteractorProvider,
      Provider<GetOrdersInteractor> getOrdersInteractorProvider) {
    // Static equivalent of the constructor.
    return new PresenterModule_ProvideOrderPresenterFactory(orderInteractorProvider, getAdvertsInteractorProvider, getOrdersInteractorProvider);
  }

  public static OrderPresenter proxyProvideOrderPresenter(OrderInteractor orderInteractor,
      GetAdvertsInteractor getAdvertsInteractor, GetOrdersInteractor getOrdersInteractor) {
    // Throws a NullPointerException with this message if the module method ever returns null.
    return Preconditions.checkNotNull(PresenterModule.provideOrderPresenter(orderInteractor, getAdvertsInteractor, getOrdersInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
