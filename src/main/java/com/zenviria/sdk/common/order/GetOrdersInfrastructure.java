/*
 * Declares Rx Observables for fetching one order by its id, or the whole list of orders.
 */
package com.zenviria.sdk.common.order;

import com.zenviria.sdk.common.domain.models.OrderDomainOld;

import java.util.List;

import rx.Observable;

public interface GetOrdersInfrastructure {
    Observable<OrderDomainOld> getOrder(Long orderId);
    Observable<List<OrderDomainOld>> getOrders();
}
