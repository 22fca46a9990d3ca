/*
 * Saves and updates orders through the user repository and copies each resulting order into a
 * PublishSubject. saveOrder and updateOrder both create the subject on first use, whichever runs
 * first. Each then returns the repository stream with error logging and a forwarding step
 * attached.
 */
package com.zenviria.sdk.core.order;

import com.zenviria.sdk.common.domain.models.OrderDomainOld;
import com.zenviria.sdk.common.domain.models.OrderRequestDomain;
import com.zenviria.sdk.common.domain.repository.UserRepository;
import com.zenviria.sdk.common.order.OrderInfrastructure;
import com.zenviria.sdk.common.pusher.PusherManager;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.PublishSubject;

import timber.log.Timber;

public class OrderInfrastructureImpl implements OrderInfrastructure {

    private UserRepository userRepository;
    private PusherManager pusherManager;
    private PublishSubject<OrderDomainOld> subject;

    @Inject
    public OrderInfrastructureImpl(UserRepository userRepository, PusherManager pusherManager) {

        this.userRepository = userRepository;
        this.pusherManager = pusherManager;
    }


    @Override
    public Observable<OrderDomainOld> saveOrder(OrderRequestDomain model) {

        // Both methods share this one field, so results of saves and updates go to the same
        // subject.
        if (subject == null) {
            subject = PublishSubject.create();
        }

        // The caller's subscription runs the request, so it gets the result, or the error, once.
        return userRepository.saveOrder(model)
                .doOnError(throwable -> Timber.e(throwable, "Order failed"))
                .doOnNext(subject::onNext);
    }

    /**
     * Logs failures as "Order failed", the same text saveOrder uses, so the log alone does not
     * tell a failed update from a failed save.
     */
    @Override
    public Observable<OrderDomainOld> updateOrder(OrderRequestDomain model) {

        if (subject == null) {
            subject = PublishSubject.create();
        }

        // Same pattern as saveOrder.
        return userRepository.updateOrder(model)
                .doOnError(throwable -> Timber.e(throwable, "Order failed"))
                .doOnNext(subject::onNext);
    }
}
