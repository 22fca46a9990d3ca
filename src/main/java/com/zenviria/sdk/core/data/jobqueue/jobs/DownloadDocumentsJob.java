/*
 * Fetches the server's document list, stores it in the local cache, and downloads the file of each
 * document that is ready or whose earlier download failed. Each chosen document is marked
 * PROCESSING. Once its file arrives, the path is stored and the document is marked SYNCED. Any
 * exception marks the downloading documents as failed. Jobs in its group run one at a time, and
 * JobQueueManager cancels queued ones by their tag before adding a new one.
 */
package com.zenviria.sdk.core.data.jobqueue.jobs;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.zenviria.sdk.common.data.database.UserCache;
import com.zenviria.sdk.common.data.database.models.DocumentsRealm;
import com.zenviria.sdk.common.data.network.NetworkApi;
import com.zenviria.sdk.common.domain.models.UserDocumentsDomain;
import com.zenviria.sdk.core.data.jobqueue.JobQueueManager;
import com.zenviria.sdk.utils.SharedPrefsUtil;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class DownloadDocumentsJob extends Job {

    private transient NetworkApi networkApi;
    private transient UserCache userCache;

    @Inject
    public DownloadDocumentsJob(NetworkApi networkApi, UserCache userCache) {
        super(new Params(500).requireNetwork()
                .addTags(JobQueueManager.DOCUMENT_DOWNLOAD_JOB_ID)
                .groupBy(JobQueueManager.DOCUMENT_DOWNLOAD_JOB_ID));
        this.networkApi = networkApi;
        this.userCache = userCache;
    }

    @Override
    public void onAdded() {
        Timber.d("OnAdded run");
    }

    @Override
    public void onRun() throws Throwable {

        // Nothing runs until the shared preference USER_EXIST is true; the job then ends as done
        // and is not retried.
        if (!SharedPrefsUtil.loadBoolean(getApplicationContext(), "USER_EXIST"))
            return;

        try {
            // first() takes only the first list that saveDocumentsFromServer emits, and each
            // stored document is then handled on its own. toBlocking() keeps onRun waiting until
            // every download ends.
            networkApi.getDocuments()
                    .flatMap(userCache::saveDocumentsFromServer)
                    .first()
                    .flatMap(Observable::from)
                    .filter(this::shouldDownloadDocument)
                    .doOnNext(documentsRealm -> userCache.updateDocumentSyncStatus(documentsRealm.getFileId(),
                            UserDocumentsDomain.FileStatus.PROCESSING))
                    .flatMap(this::downloadDocument)
                    .toBlocking()
                    .subscribe();
        } catch (Exception e) {
            Timber.e(e, "DownloadDocumentJob failed");
            userCache.setDownloadingDocumentsAsFailed();
        }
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
    }

    /**
     * This filter has a side effect: a document with no page count is marked DOWNLOAD_FAILED and
     * skipped. For example, 3 pages with READY_FOR_DOWNLOAD passes, and 3 pages with SYNCED does
     * not.
     */
    private boolean shouldDownloadDocument(DocumentsRealm documentsRealm) {
        Integer decodedInformation = documentsRealm.getNumberOfPages();
        if (decodedInformation == null) {
            userCache.updateDocumentSyncStatus(documentsRealm.getFileId(), UserDocumentsDomain.FileStatus.DOWNLOAD_FAILED);
            return false;
        }
        return documentsRealm.getFileStatus().equals(UserDocumentsDomain.FileStatus.DOWNLOAD_FAILED)
                || documentsRealm.getFileStatus().equals(UserDocumentsDomain.FileStatus.READY_FOR_DOWNLOAD);
    }

    private Observable<String> downloadDocument(DocumentsRealm documentsRealm) {
        // Cache writes run on the main thread after the file arrives, and the path is saved before
        // the status turns SYNCED.
        return networkApi.downloadFile(documentsRealm.getURL(), documentsRealm.getName())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(filepath -> userCache.saveFilePathToDocument(documentsRealm.getFileId(), filepath))
                .doOnNext(filepath -> userCache.updateDocumentSyncStatus(documentsRealm.getFileId(), UserDocumentsDomain.FileStatus.SYNCED));
    }
}
