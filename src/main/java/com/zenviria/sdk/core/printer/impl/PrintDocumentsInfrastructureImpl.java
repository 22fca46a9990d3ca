/*
 * Sends a print job through the user repository and returns the repository's response stream,
 * logging errors with Timber and copying each response into a PublishSubject made for that call.
 * Private helpers build a status stream from the pusher that falls back to fetching the job, and
 * push terminal statuses into that same subject, whose completion ends the pusher stream.
 */
package com.zenviria.sdk.core.printer.impl;

import com.zenviria.sdk.common.domain.models.PrintJobRequestDomain;
import com.zenviria.sdk.common.domain.models.PrintJobResponseDomain;
import com.zenviria.sdk.common.domain.repository.UserRepository;
import com.zenviria.sdk.common.printer.PrintDocumentsInfrastructure;
import com.zenviria.sdk.common.pusher.PusherManager;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.PublishSubject;

import timber.log.Timber;

public class PrintDocumentsInfrastructureImpl implements PrintDocumentsInfrastructure {

    private UserRepository userRepository;
    private PusherManager pusherManager;
    /**
     * Replaced on each printDocuments call; the helpers act on whichever subject was created last.
     */
    private PublishSubject<PrintJobResponseDomain> subject;

    @Inject
    public PrintDocumentsInfrastructureImpl(UserRepository userRepository, PusherManager pusherManager) {
        this.userRepository = userRepository;
        this.pusherManager = pusherManager;
    }

    @Override
    public Observable<PrintJobResponseDomain> printDocuments(PrintJobRequestDomain printJobRequest) {

        // A new subject per call means an earlier call's subject stops receiving items.
        subject = PublishSubject.create();
        // The caller's subscription sends the job, so it gets the answer, or the error, once.
        return userRepository.print(printJobRequest)
                .doOnError(throwable -> Timber.e(throwable, "Printing failed"))
                .doOnNext(printJobResponseDomain -> {
                    subject.onNext(printJobResponseDomain);
                });
    }

    private void printerNotFound() {
        PrintJobResponseDomain printJobResponseDomain = new PrintJobResponseDomain();
        printJobResponseDomain.setStatus(PrintJobResponseDomain.PrintStatus.printer_not_found);
        subject.onNext(printJobResponseDomain);
        subject.onCompleted();
    }

    private Observable<PrintJobResponseDomain> toPusherWithFallback(final String printJobId) {
        // A pusher error switches to fallback, and takeUntil ends the stream once the subject
        // emits its last item on completion.
        return pusherManager.bindToPrintStatus()
            .onErrorResumeNext(throwable -> fallback(printJobId))
            .takeUntil(subject.last());
    }


    /**
     * Getting printjob for retrospection, merging with pusher stream
     *
     * @param printJobId id of the print job
     * @return merged observable of the status and pusher stream
     */
    private Observable<PrintJobResponseDomain> fallback(final String printJobId) {
        // The job is fetched once and merged with a new pusher binding, which on a further error
        // falls back again, so each pusher failure triggers another fetch.
        return Observable.merge(userRepository.getPrintJob(printJobId), toPusherWithFallback(printJobId));
    }

    private Observable<PrintJobResponseDomain> passResultToSubject(final Observable<PrintJobResponseDomain> stream) {
        return stream.doOnError(subject::onError)
                .doOnUnsubscribe(subject::onCompleted)
                .doOnNext(this::completeIfTerminated);
    }

    private void completeIfTerminated(final PrintJobResponseDomain printStatusUpdate) {
        PrintJobResponseDomain.PrintStatus status = printStatusUpdate.getStatus();
        // Only success, failed and cancelled finish the subject; printing or printed updates pass
        // through without reaching it.
        switch (status) {
            case success:
            case failed:
            case cancelled:
                subject.onNext(printStatusUpdate);
                subject.onCompleted();
        }
    }
}
