/*
 * Declares Rx Observables that send an order request to be saved or updated, each typed to emit an
 * OrderDomainOld.
 */
package com.zenviria.sdk.common.order;

import com.zenviria.sdk.common.domain.models.OrderDomainOld;
import com.zenviria.sdk.common.domain.models.OrderRequestDomain;

import rx.Observable;

public interface OrderInfrastructure {
    Observable<OrderDomainOld> saveOrder(OrderRequestDomain orderRequestDomain);
    Observable<OrderDomainOld> updateOrder(OrderRequestDomain orderDomain);
}
