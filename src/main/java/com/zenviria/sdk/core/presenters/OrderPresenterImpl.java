/*
 * Handles orders and adverts for an order view. saveOrder tells the view an order is starting,
 * converts the order with OrderMapper and runs the order interactor. It then reports either the
 * returned order or, on failure, the order it was given. getOrder loads one order by id and
 * getOrders loads all orders through the same orders interactor. Their errors are logged and the
 * view is not told. getAdverts shows the first advert received. setView must run before any
 * request, because every callback uses the view field.
 */
package com.zenviria.sdk.core.presenters;

import android.util.Log;

import com.zenviria.sdk.common.data.network.mappers.OrderMapper;
import com.zenviria.sdk.common.domain.interactors.base.DefaultSubscriber;
import com.zenviria.sdk.common.domain.models.AdvertsDomain;
import com.zenviria.sdk.common.domain.models.OrderDomainOld;
import com.zenviria.sdk.common.presenters.OrderPresenter;
import com.zenviria.sdk.common.presenters.base.AbstractPresenter;
import com.zenviria.sdk.common.presenters.base.BaseView;
import com.zenviria.sdk.core.domain.interactors.GetAdvertsInteractor;
import com.zenviria.sdk.core.domain.interactors.GetOrdersInteractor;
import com.zenviria.sdk.core.domain.interactors.OrderInteractor;

import java.util.List;

import javax.inject.Inject;

public final class OrderPresenterImpl extends AbstractPresenter implements OrderPresenter {

    private OrderPresenter.View view;
    /**
     * The field name is spelled as it stands here and in the constructor.
     */
    private OrderInteractor ordertInteractor;
    private GetAdvertsInteractor getAdvertsInteractor;
    private GetOrdersInteractor getOrdersInteractor;

    @Inject
    public OrderPresenterImpl(OrderInteractor ordertInteractor, GetAdvertsInteractor getAdvertsInteractor, GetOrdersInteractor getOrdersInteractor) {
        this.ordertInteractor = ordertInteractor;
        this.getAdvertsInteractor = getAdvertsInteractor;
        this.getOrdersInteractor = getOrdersInteractor;
    }

    @Override
    public void pause() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {
        // Only the order interactor is unsubscribed here. The adverts and orders interactors are
        // left as they are.
        ordertInteractor.unsubscribe();
    }

    @Override
    public void resume() {

    }

    @Override
    public void setView(BaseView view) {
        super.setView(view);
        this.view = (OrderPresenter.View) view;
    }

    @Override
    public void getAdverts() {
        getAdvertsInteractor.execute(new DefaultSubscriber<List<AdvertsDomain>>(getAdvertsInteractor) {
            @Override
            public void onNext(List<AdvertsDomain> advertsDomains) {
                // Only the first advert is shown; an empty list shows nothing.
                if (advertsDomains.isEmpty()) {
                    return;
                }
                view.showAdverts(advertsDomains.get(0));
            }
        });
    }

    @Override
    public void saveOrder(OrderDomainOld order) {
        // orderStart is called before the request starts, so the view receives it even when the
        // save fails.
        this.view.orderStart(order);
        // init configures the interactor with the mapped order and returns the object that execute
        // runs. This subscriber is built without the interactor argument.
        ordertInteractor.init(OrderMapper.transform(order)).execute(new DefaultSubscriber<OrderDomainOld>() {
            @Override
            public void onNext(OrderDomainOld orderDomainOld) {
                view.orderSuccess(orderDomainOld);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.e("Order error", e.toString());
                // The failure callback reports the order as the caller passed it in, because no
                // returned copy exists on this path.
                view.orderFailed(order);
            }
        });
    }

    @Override
    public void getOrder(long id) {
        // The id is boxed to Long for init. Calling init with no argument on the same interactor
        // serves getOrders.
        getOrdersInteractor.init(Long.valueOf(id)).execute(new DefaultSubscriber<OrderDomainOld>() {
            @Override
            public void onNext(OrderDomainOld orderDomainOld) {
                view.orderReceived(orderDomainOld);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.e("getOrder error", e.toString());
            }
        });
    }

    @Override
    public void getOrders() {
        // init without an id yields the full list of orders, which is passed to the view
        // unchanged.
        getOrdersInteractor.init().execute(new DefaultSubscriber<List<OrderDomainOld>>() {
            @Override
            public void onNext(List<OrderDomainOld> orderDomain) {
                view.ordersReceived(orderDomain);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.e("getOrders error", e.toString());
            }
        });
    }
}
