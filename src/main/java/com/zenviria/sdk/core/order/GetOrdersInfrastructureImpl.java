/*
 * Fetches one order or the list of orders from the user repository. getOrder creates a
 * PublishSubject the first time it is called and keeps it for later calls. Every order a caller's
 * subscription emits is also pushed into that subject, and failures are logged before they reach
 * the caller. getOrders passes the repository stream through unchanged.
 */
package com.zenviria.sdk.core.order;

import com.zenviria.sdk.common.domain.models.OrderDomainOld;
import com.zenviria.sdk.common.domain.repository.UserRepository;
import com.zenviria.sdk.common.order.GetOrdersInfrastructure;
import com.zenviria.sdk.common.pusher.PusherManager;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.PublishSubject;

import timber.log.Timber;

public class GetOrdersInfrastructureImpl implements GetOrdersInfrastructure {

    private UserRepository userRepository;
    private PusherManager pusherManager;
    private PublishSubject<OrderDomainOld> subject;

    @Inject
    public GetOrdersInfrastructureImpl(UserRepository userRepository, PusherManager pusherManager) {
        this.userRepository = userRepository;
        this.pusherManager = pusherManager;
    }

    @Override
    public Observable<OrderDomainOld> getOrder(Long orderId) {
        // The subject is created only once, so orders from every getOrder call go to the same
        // subject.
        if (subject == null) {
            subject = PublishSubject.create();
        }

        // The caller's subscription runs the fetch, so it gets the order, or the error, once.
        return userRepository.getOrder(orderId)
                .doOnError(throwable -> Timber.e(throwable, "get Order failed"))
                .doOnNext(subject::onNext);
    }

    @Override
    public Observable<List<OrderDomainOld>> getOrders() {

        return userRepository.getOrders();
    }
}
