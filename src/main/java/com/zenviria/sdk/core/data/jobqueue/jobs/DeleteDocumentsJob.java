/*
 * Sends a delete request for each document the local cache marks as deleted, and removes a
 * document locally only after the server confirms the delete. The job needs network and shares its
 * group with GetUserDataJob, so the queue runs the two one at a time.
 */
package com.zenviria.sdk.core.data.jobqueue.jobs;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.zenviria.sdk.common.data.database.UserCache;
import com.zenviria.sdk.common.data.network.NetworkApi;
import com.zenviria.sdk.core.data.jobqueue.JobQueueManager;
import com.zenviria.sdk.utils.Functions;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class DeleteDocumentsJob extends Job {

    /**
     * transient keeps these collaborators out of the job's Java-serialized form.
     */
    private transient UserCache userCache;
    private transient NetworkApi networkApi;

    @Inject
    public DeleteDocumentsJob(UserCache userCache, NetworkApi networkApi) {
        super(new Params(500).requireNetwork()
                .groupBy(JobQueueManager.GET_USER_JOB_ID));
        this.userCache = userCache;
        this.networkApi = networkApi;
    }

    @Override
    public void onAdded() {
        Timber.d("OnAdded run");
    }

    @Override
    public void onRun() throws Throwable {
        try {
            // first() takes one snapshot of the deleted list. A failed or false server reply
            // becomes false and is filtered out, so that document stays in the cache for a later
            // run, while confirmed ones are removed on the main thread. toBlocking() holds onRun
            // until every delete ends, and exceptions are only logged.
            userCache.getDeletedDocuments()
                    .first()
                    .flatMap(Observable::from)
                    .flatMap(domain -> networkApi.deleteDocument(domain)
                            .onErrorReturn(e -> {
                                e.printStackTrace();
                                return false;
                            })
                            .filter(Functions::isTrue)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnNext(b -> userCache.removeDocumentLocally(domain.getId()))
                    )
                    .toBlocking()
                    .subscribe();
        } catch (Exception ignored) {
            Timber.e(ignored, "Failed deleting document");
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
}
