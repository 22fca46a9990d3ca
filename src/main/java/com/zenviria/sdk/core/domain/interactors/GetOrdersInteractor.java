/*
 * Fetches either a single order or the full order list from the order infrastructure, depending on
 * whether init was last given an id. The id is kept in a field, so it persists across builds until
 * the next init call replaces or clears it.
 */
package com.zenviria.sdk.core.domain.interactors;

import com.zenviria.sdk.common.domain.executor.PostExecutionThread;
import com.zenviria.sdk.common.domain.executor.ThreadExecutor;
import com.zenviria.sdk.common.domain.interactors.base.AbstractInteractor;
import com.zenviria.sdk.common.order.GetOrdersInfrastructure;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

public class GetOrdersInteractor extends AbstractInteractor {
    private GetOrdersInfrastructure orderInfrastructure;
    private Long orderId;

    @Inject
    public GetOrdersInteractor(@Named("background_thread") ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                               GetOrdersInfrastructure orderInfrastructure) {
        super(threadExecutor, postExecutionThread);
        this.orderInfrastructure = orderInfrastructure;
    }


    public GetOrdersInteractor init(Long orderId) {
        this.orderId = orderId;
        return this;
    }

    /**
     * Clears any id left by an earlier init(Long), so a reused instance fetches the list instead
     * of that single order.
     */
    public GetOrdersInteractor init() {
        this.orderId = null;
        return this;
    }

    @Override
    public Observable buildUseCaseObservable() {
        // A null id, whether set by init() or left by never calling init, selects getOrders.
        if (orderId != null) {
            return orderInfrastructure.getOrder(orderId);
        } else {
            return orderInfrastructure.getOrders();
        }
    }
}
