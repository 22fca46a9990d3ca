/*
 * Wraps one job-queue JobManager that runs the document upload, download and delete jobs and the
 * user refresh job in the background. The constructor builds the manager once. Each enqueue method
 * first cancels queued jobs that carry a tag, then adds a new job. Every job gets the shared
 * UserCache and NetworkApi, and the upload job also gets this manager so it can enqueue the
 * download or delete job when it ends.
 */
package com.zenviria.sdk.core.data.jobqueue;

import android.content.Context;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.TagConstraint;
import com.birbit.android.jobqueue.config.Configuration;
import com.zenviria.sdk.common.analytics.PrinttAnalytics;
import com.zenviria.sdk.common.data.database.UserCache;
import com.zenviria.sdk.common.data.network.NetworkApi;
import com.zenviria.sdk.common.domain.models.UserDocumentsDomain;
import com.zenviria.sdk.core.data.jobqueue.jobs.DeleteDocumentsJob;
import com.zenviria.sdk.core.data.jobqueue.jobs.DownloadDocumentsJob;
import com.zenviria.sdk.core.data.jobqueue.jobs.GetUserDataJob;
import com.zenviria.sdk.core.data.jobqueue.jobs.UploadDocumentJob;

import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
public class JobQueueManager {

    public static final String DOCUMENT_UPLOAD_JOB_ID = "post_document";
    public static final String DOCUMENT_DOWNLOAD_JOB_ID = "download_document";
    public static final String GET_USER_JOB_ID = "get_user_job";
    public static final String DELETE_DOCUMENT_JOB_ID = "delete_document_job";


    private Context context;

    JobManager jobManager;
    private UserCache userCache;

    private NetworkApi networkApi;

    private PrinttAnalytics printtAnalytics;

    /**
     * configureJobManager reads context, so the fields must be assigned before it runs; jobManager
     * is non-null only after this call.
     */
    public JobQueueManager(Context context, UserCache userCache, NetworkApi networkApi, PrinttAnalytics printtAnalytics) {
        this.context = context;
        this.userCache = userCache;
        this.networkApi = networkApi;
        this.printtAnalytics = printtAnalytics;
        configureJobManager();
    }

    public void addUploadDocumentJob(UserDocumentsDomain documentsDomain) {
        // Each enqueue method returns at once: the cancel and the add are handed to the queue's
        // background thread, and the job later runs on one of its consumers.
        jobManager.cancelJobsInBackground(null, TagConstraint.ALL, DOCUMENT_UPLOAD_JOB_ID);
        jobManager.addJobInBackground(new UploadDocumentJob(documentsDomain, this,
                networkApi, userCache, printtAnalytics));
    }

    public void addDownloadDocumentJob() {
        jobManager.cancelJobsInBackground(null, TagConstraint.ALL, DOCUMENT_DOWNLOAD_JOB_ID);
        jobManager.addJobInBackground(new DownloadDocumentsJob(networkApi, userCache));
    }

    public void getUserDataJob() {
        jobManager.cancelJobsInBackground(null, TagConstraint.ALL, GET_USER_JOB_ID);
        jobManager.addJobInBackground(new GetUserDataJob(networkApi, userCache));
    }

    public void addDeleteDocumentsJob(){
        jobManager.cancelJobsInBackground(null, TagConstraint.ALL, DELETE_DOCUMENT_JOB_ID);
        jobManager.addJobInBackground(new DeleteDocumentsJob(userCache, networkApi));
    }

    /**
     * Cancels every job that carries this tag, such as an upload job, which is tagged with its
     * document id; a running upload job sees the cancel through isCancelled() within about a
     * second.
     */
    public void cancelUploadJob(String tag) {
        jobManager.cancelJobsInBackground(null, TagConstraint.ALL, tag);
    }

    private void configureJobManager() {
        Timber.d("configureJobManager");
        // Consumers are added as pending jobs grow, up to the cap. For example, 4 pending jobs
        // exceed one consumer's share of 3 and start a second consumer, and more than 6 start the
        // third.
        Configuration configuration = new Configuration.Builder(context)
                .minConsumerCount(1)//always keep at least one consumer alive
                .maxConsumerCount(3)//up to 3 consumers at a time
                .loadFactor(3)//3 jobs per consumer
                .consumerKeepAlive(120)//wait 2 minute
                .build();
        jobManager = new JobManager(configuration);

    }
}
