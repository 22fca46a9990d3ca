/*
 * Contract for orders. The presenter saves an order, fetches one by id or all of them, and loads
 * adverts; its View is told when an order starts, succeeds or fails, and receives fetched orders
 * and adverts.
 */
package com.zenviria.sdk.common.presenters;

import com.zenviria.sdk.common.domain.models.AdvertsDomain;
import com.zenviria.sdk.common.domain.models.OrderDomainOld;
import com.zenviria.sdk.common.presenters.base.BasePresenter;
import com.zenviria.sdk.common.presenters.base.BaseView;

import java.util.List;

public interface OrderPresenter extends BasePresenter {

    void saveOrder(OrderDomainOld orderDomain);
    /**
     * Takes a primitive long, while GetOrdersInfrastructure.getOrder takes a boxed Long.
     */
    void getOrder(long orderId);
    void getOrders();
    void getAdverts();

    interface View extends BaseView {
        void orderStart(OrderDomainOld order);

        void orderSuccess(OrderDomainOld order);

        void orderFailed(OrderDomainOld order);

        void orderReceived(OrderDomainOld order);

        void ordersReceived(List<OrderDomainOld> orderDomain);

        void showAdverts(AdvertsDomain advertsDomain);
    }
}
