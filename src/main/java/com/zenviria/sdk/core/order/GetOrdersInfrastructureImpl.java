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
    /**
     * One subject is shared by all getOrder calls and created lazily on first use, so every
     * fetched order reaches all current subscribers.
     */
    private PublishSubject<OrderDomainOld> subject;

    @Inject
    public GetOrdersInfrastructureImpl(UserRepository userRepository, PusherManager pusherManager) {
        this.userRepository = userRepository;
        this.pusherManager = pusherManager;
    }

    @Override
    public Observable<OrderDomainOld> getOrder(Long orderId) {
        if (subject == null) {
            subject = PublishSubject.create();
        }

        // The fetch starts before the observable is returned. PublishSubject does not replay, so a
        // result that arrives before subscription is not seen. Errors are only logged and never
        // reach the subject.
        userRepository.getOrder(orderId)
                .doOnError(Throwable::printStackTrace)
                .doOnNext(subject::onNext)
                .subscribe(subject::onNext, throwable -> {
                    Timber.e(throwable, "get Order failed");
                });

        return subject.asObservable();
    }

    @Override
    public Observable<List<OrderDomainOld>> getOrders() {

        return userRepository.getOrders();
    }
}
