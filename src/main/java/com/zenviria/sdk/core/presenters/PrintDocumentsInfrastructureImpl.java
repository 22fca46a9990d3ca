/*
 * Sends a print job and exposes its responses as an Observable. printDocuments creates a new
 * PublishSubject and subscribes at once to the repository's print result. It relays each response,
 * the completion and any error to that subject, and returns the subject. The subject field is
 * shared by all the private helpers. It is replaced on each printDocuments call, so the helpers
 * always act on the most recent job.
 */
package com.zenviria.sdk.core.presenters;

import com.zenviria.sdk.common.domain.models.PrintJobRequestDomain;
import com.zenviria.sdk.common.domain.models.PrintJobResponseDomain;
import com.zenviria.sdk.common.domain.repository.UserRepository;
import com.zenviria.sdk.common.presenters.PrintDocumentsInfrastructure;
import com.zenviria.sdk.common.pusher.PusherManager;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.PublishSubject;

import timber.log.Timber;

public final class PrintDocumentsInfrastructureImpl implements PrintDocumentsInfrastructure {
    private UserRepository userRepository;
    private PusherManager pusherManager;
    private PublishSubject<PrintJobResponseDomain> subject;

    @Inject
    public PrintDocumentsInfrastructureImpl(UserRepository userRepository, PusherManager pusherManager) {
        this.userRepository = userRepository;
        this.pusherManager = pusherManager;
    }

    @Override
    public Observable<PrintJobResponseDomain> printDocuments(PrintJobRequestDomain printJob) {
        // A new subject is created on every call. Earlier callers keep the subject they were
        // already given.
        subject = PublishSubject.create();

        // Each repository response is pushed to the subject here; the subscribe below forwards
        // only completion and errors.
        Observable<PrintJobResponseDomain> resultObservable = userRepository
                .print(printJob)
                .doOnError(Throwable::printStackTrace)
                .doOnNext(subject::onNext);

        // Subscribing here starts the print during this call. A PublishSubject does not replay, so
        // a caller sees only the responses emitted after it subscribes.
        resultObservable.subscribe(ignored -> { }, e -> {
            Timber.e(e, "Printing failed");
            subject.onError(e);
        }, subject::onCompleted);

        // asObservable hides the subject, so callers cannot push values into it.
        return subject.asObservable();
    }

    private void printerNotFound() {
        PrintJobResponseDomain object = new PrintJobResponseDomain();
        object.setStatus(PrintJobResponseDomain.PrintStatus.printer_not_found);
        subject.onNext(object);
        subject.onCompleted();
    }

    /**
     * On a pusher error, fallback merges a repository fetch of the job with a fresh pusher
     * binding. takeUntil ends the stream once the subject completes and emits its last value.
     */
    private Observable<PrintJobResponseDomain> toPusherWithFallback(String printJobUuid) {
        return pusherManager
                .bindToPrintStatus()
                .onErrorResumeNext(throwable -> fallback(printJobUuid))
                .takeUntil(subject.last());
    }

    private Observable<PrintJobResponseDomain> fallback(String printJobUuid) {
        return Observable.merge(
                userRepository.getPrintJob(printJobUuid),
                toPusherWithFallback(printJobUuid));
    }

    private Observable<PrintJobResponseDomain> passResultToSubject(Observable<PrintJobResponseDomain> observable) {
        return observable
                .doOnError(subject::onError)
                .doOnUnsubscribe(subject::onCompleted)
                .doOnNext(pr -> completeIfTerminated(pr));
    }

    /**
     * success, failed and cancelled end the job: the response is emitted and the subject
     * completes. Any other status passes without emitting anything here.
     */
    private void completeIfTerminated(PrintJobResponseDomain printJobResponse) {
        PrintJobResponseDomain.PrintStatus status = printJobResponse.getStatus();
        if (status == PrintJobResponseDomain.PrintStatus.success
                || status == PrintJobResponseDomain.PrintStatus.failed
                || status == PrintJobResponseDomain.PrintStatus.cancelled) {
            subject.onNext(printJobResponse);
            subject.onCompleted();
        }
    }
}
