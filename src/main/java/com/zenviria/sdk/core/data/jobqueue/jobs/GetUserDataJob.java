/*
 * Refreshes the stored user: it reads the cached user id, fetches that user from the server and
 * writes the result back to the cache on the main thread. The job needs network and shares its
 * group with DeleteDocumentsJob, so the two never run at the same time.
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

import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class GetUserDataJob extends Job {

    private transient UserCache userCache;
    private transient NetworkApi networkApi;

    @Inject
    public GetUserDataJob(NetworkApi networkApi, UserCache userCache) {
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
            // firstOrDefault(null) and the null filter let the job finish without any request when
            // no user id is cached. Errors are logged, and the job then ends as done without a
            // retry.
            userCache.getUserId()
                    .firstOrDefault(null)
                    .filter(Functions::isNotNull)
                    .flatMap(networkApi::getUser)
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(userCache::updateUser)
                    .toBlocking().subscribe();
        } catch (Exception ignored) {
            Timber.e(ignored, "GetUserDataJob failed");
        }
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        Timber.d("shouldReRunOnThrowable: throwable: " + throwable);
        Timber.d("shouldReRunOnThrowable: stacktrace: " + throwable.getStackTrace());
        // Reached only when onRun throws; the delay grows exponentially with runCount from a 1000
        // ms base.
        return RetryConstraint.createExponentialBackoff(runCount, 1000);
    }

    @Override
    protected void onCancel(int i, Throwable throwable) {
        Timber.d("onCancel: i: " + i + " throwable: " + throwable);
    }

}
