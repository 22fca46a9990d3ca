/*
 * Uploads one local document file, waits for the server to finish processing it, and records the
 * outcome in the local cache. The wait ends on whichever comes first: a Pusher processing event
 * for the document, or a poll of the server's document list every 10 seconds. On success it
 * enqueues DownloadDocumentsJob through JobQueueManager. A cancel during the upload removes the
 * local document, and a cancel during the wait marks it DELETED and enqueues DeleteDocumentsJob.
 */
package com.zenviria.sdk.core.data.jobqueue.jobs;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.zenviria.sdk.common.analytics.PrinttAnalytics;
import com.zenviria.sdk.common.data.database.UserCache;
import com.zenviria.sdk.common.data.network.NetworkApi;
import com.zenviria.sdk.common.data.network.models.ProgressRequestBody;
import com.zenviria.sdk.common.domain.models.PusherDocumentUploadingStatus;
import com.zenviria.sdk.common.domain.models.UserDocumentsDomain;
import com.zenviria.sdk.common.domain.models.UserDocumentsDomain.FileStatus;
import com.zenviria.sdk.core.data.jobqueue.JobQueueManager;
import com.zenviria.sdk.core.pusher.PusherManagerImpl;
import com.zenviria.sdk.utils.Functions;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

public class UploadDocumentJob extends Job {

    private UserDocumentsDomain documentsDomain;
    private final JobQueueManager jobManager;
    private UserCache userCache;
    private NetworkApi networkApi;
    private PrinttAnalytics printtAnalytics;


    @Inject
    public UploadDocumentJob(UserDocumentsDomain documentsDomain, JobQueueManager jobManager,
                             NetworkApi networkApi, UserCache userCache, PrinttAnalytics printtAnalytics) {
        // Tagging the job with the document id lets JobQueueManager.cancelUploadJob cancel this
        // exact upload.
        super(new Params(500).requireNetwork()
                .addTags(documentsDomain.getId())
                .groupBy(JobQueueManager.DOCUMENT_UPLOAD_JOB_ID));
        this.documentsDomain = documentsDomain;
        this.jobManager = jobManager;
        this.userCache = userCache;
        this.networkApi = networkApi;
        this.printtAnalytics = printtAnalytics;
    }

    @Override
    public void onAdded() {
        Timber.d("OnAdded run");
    }

    @Override
    public void onRun() throws Throwable {

        PusherManagerImpl instance = PusherManagerImpl.getInstance();

        // Emits true once a second after the job is cancelled. takeUntil uses it to end a blocking
        // wait early, which makes first() throw and lands in a catch block.
        Observable<Boolean> stopObservable = Observable.interval(1, TimeUnit.SECONDS)
                .map(l -> isCancelled())
                .filter(Functions::isTrue);

        UserDocumentsDomain userDocuments;
        try {

            userDocuments = networkApi.uploadFile(documentsDomain.getFilePath(), uploadCallbacks())
                    .takeUntil(stopObservable)
                    .toBlocking()
                    .first();

        } catch (Exception e) {
            // A cancel during the upload drops the document. Any other failure resets the progress
            // to 0 and marks the document UPLOAD_FAILED, and the job ends normally without a
            // retry.
            if (isCancelled()) {
                userCache.removeDocumentLocally(documentsDomain.getId());
                return;
            }
            userCache.updateDocumentUploadPercentage(documentsDomain.getId(), 0);
            userCache.updateDocumentSyncStatus(documentsDomain.getId(),
                    UserDocumentsDomain.FileStatus.UPLOAD_FAILED);
            return;
        }

        // Stores the server's copy of the document as PROCESSING; subscribe() starts this write,
        // and its result is not used.
        userCache.updateDocumentFromServer(documentsDomain, userDocuments, UserDocumentsDomain.FileStatus.PROCESSING)
                .subscribe();

        // switchMap drops a poll that is still running when the next tick comes. Only this
        // document passes, and only once processing shows: DOWNLOAD_FAILED maps to false, and a
        // page count above zero maps to true. For example, 4 pages with status PROCESSING gives
        // true.
        Observable<Boolean> fallbackObservable = Observable.interval(10, TimeUnit.SECONDS)
                .switchMap(l -> networkApi.getDocuments())
                .flatMap(Observable::from)
                .filter(usersDocumentDomain -> usersDocumentDomain.getId().equals(userDocuments.getId()))
                .filter(usersDocumentDomain ->
                        FileStatus.DOWNLOAD_FAILED == usersDocumentDomain.getFileStatus() ||
                                (usersDocumentDomain.getNumberOfPages() != null && usersDocumentDomain.getNumberOfPages() > 0))
                .map(usersDocumentDomain -> FileStatus.DOWNLOAD_FAILED != usersDocumentDomain.getFileStatus());

        // The 10-minute timeout counts only matching events, because the filter runs first; if
        // none arrives in that time, this stream yields false.
        Observable<Boolean> pusherObservable = instance.bindToDocProcessing()
                // Another document's event ends this wait empty; the polling then decides.
                .filter(status -> userDocuments.getId().equals(String.valueOf(status.getDocumentId())))
                .map(PusherDocumentUploadingStatus::getIsSuccessful)
                .timeout(10, TimeUnit.MINUTES, Observable.just(false));


        boolean successful;
        try {
            successful = Observable.merge(pusherObservable, fallbackObservable)
                    .takeUntil(stopObservable)
                    .toBlocking()
                    .first();
        } catch (Exception e) {
            if (isCancelled()) {
                userCache.updateDocumentSyncStatus(userDocuments.getId(), FileStatus.DELETED);
                jobManager.addDeleteDocumentsJob();
                return;
            }
            // A non-cancel error, such as a failed poll request, marks the document
            // DOWNLOAD_FAILED and reports it to analytics.
            userCache.updateDocumentSyncStatus(userDocuments.getId(), FileStatus.DOWNLOAD_FAILED);

            if (userDocuments != null) {
                printtAnalytics.trackUploadFail(userDocuments, e);
            } else {
                printtAnalytics.trackUploadFail(e);
            }
            return;
        }


        // A successful result marks the document READY_FOR_DOWNLOAD, the status
        // DownloadDocumentsJob selects, before that job is enqueued.
        if (successful) {
            userCache.updateDocumentSyncStatus(String.valueOf(userDocuments.getId()), FileStatus.READY_FOR_DOWNLOAD);
            printtAnalytics.trackUploadFile(userDocuments);
            jobManager.addDownloadDocumentJob();
        } else {
            printtAnalytics.trackUploadFail(userDocuments, null);
            userCache.updateDocumentSyncStatus(String.valueOf(userDocuments.getId()), FileStatus.DOWNLOAD_FAILED);
        }
    }

    private ProgressRequestBody.UploadCallbacks uploadCallbacks() {
        return new ProgressRequestBody.UploadCallbacks() {

            // Progress goes to the in-memory document on every callback but to the cache only when
            // more than 300 ms have passed since the last write. For example, calls at t, t+200
            // and t+400 write at t and t+400 only.
            private static final long INTERVAL_BROADCAST = 300;

            private long lastUpdate = 0;

            @Override
            public void onProgressUpdate(int percentage) {
                Timber.d("onProgressUpdate; percentage = " + percentage);
                documentsDomain.setPercentageUpload(percentage);
                if (System.currentTimeMillis() - lastUpdate > INTERVAL_BROADCAST) {
                    lastUpdate = System.currentTimeMillis();
                    userCache.updateDocumentUploadPercentage(documentsDomain.getId(), percentage);
                }
            }

            @Override
            public void onError() {
                Timber.e("UploadCallbacks error");
            }

            @Override
            public void onFinish() {
                Timber.i("UploadCallbacks finish");
            }
        };
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        Timber.d("shouldReRunOnThrowable: throwable: " + throwable);
        Timber.d("shouldReRunOnThrowable: stacktrace: " + throwable.getStackTrace());
        return RetryConstraint.createExponentialBackoff(runCount, 1000);
    }

    @Override
    protected void onCancel(int i, Throwable throwable) {
        Timber.d("onCancel: i: " + i + " throwable: " + throwable);
        // The queue calls onCancel when the job is cancelled or gives up, and the local document
        // is removed either way.
        userCache.removeDocumentLocally(documentsDomain.getId());
    }
}
