/*
 * Saves or updates an order. init stores the request on the instance, and buildUseCaseObservable
 * picks which OrderInfrastructure call to make. Because the request is instance state, init must
 * run before the observable is built, and a later init replaces the earlier request.
 */
package com.zenviria.sdk.core.domain.interactors;

import com.zenviria.sdk.common.domain.executor.PostExecutionThread;
import com.zenviria.sdk.common.domain.executor.ThreadExecutor;
import com.zenviria.sdk.common.domain.interactors.base.AbstractInteractor;
import com.zenviria.sdk.common.domain.models.OrderRequestDomain;
import com.zenviria.sdk.common.order.OrderInfrastructure;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

public class OrderInteractor extends AbstractInteractor {

    private OrderInfrastructure orderInfrastructure;
    /**
     * Null until init is called. It keeps whatever value was last passed in.
     */
    private OrderRequestDomain request;

    @Inject
    public OrderInteractor(@Named("background_thread") ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                             OrderInfrastructure orderInfrastructure) {
        super(threadExecutor, postExecutionThread);
        this.orderInfrastructure = orderInfrastructure;
    }


    public OrderInteractor init(OrderRequestDomain request){
        this.request = request;
        return this;
    }


    /**
     * The request's id chooses the branch. A request with a non-null id goes to updateOrder. A
     * request whose getId() is null, or a null request when init was never called, goes to
     * saveOrder with that value.
     */
    @Override
    public Observable buildUseCaseObservable() {
        return request != null && request.getId() != null ?
                orderInfrastructure.updateOrder(request)
                : orderInfrastructure.saveOrder(request);
    }
}
