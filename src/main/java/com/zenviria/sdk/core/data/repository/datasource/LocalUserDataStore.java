/*
 * Serves user profile and document data by combining a network API, a local user cache, a data
 * cache and a background job queue. Reads of the current user and of the document list first
 * enqueue a job on the queue manager, then return the cache's observable without waiting for that
 * job. Document changes write a sync status into the cache first and then queue the matching
 * upload, download or delete job. Profile and address calls go over the network and deliver their
 * results on the Android main thread; a successful profile update is also copied into the cache
 * and marks the user as existing in the data cache.
 */
package com.zenviria.sdk.core.data.repository.datasource;

import com.zenviria.sdk.common.cache.DataCache;
import com.zenviria.sdk.common.data.database.UserCache;
import com.zenviria.sdk.common.data.network.NetworkApi;
import com.zenviria.sdk.common.domain.models.UserAddressDomain;
import com.zenviria.sdk.common.domain.models.UserAddressRequestDomain;
import com.zenviria.sdk.common.domain.models.UserAddressUpdateDomain;
import com.zenviria.sdk.common.domain.models.UserDataDomain;
import com.zenviria.sdk.common.domain.models.UserDocumentsDomain;
import com.zenviria.sdk.common.domain.repository.datasource.UserDataStore;
import com.zenviria.sdk.core.data.jobqueue.JobQueueManager;
import com.zenviria.sdk.utils.Functions;

import java.util.List;

import javax.inject.Singleton;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

@Singleton
public class LocalUserDataStore implements UserDataStore {

    /**
     * All four collaborators are set once in the constructor and never replaced; stores built from
     * the same injected objects share their state.
     */
    private NetworkApi networkApi;
    private UserCache userCache;
    private DataCache dataCache;
    private JobQueueManager jobQueueManager;

    public LocalUserDataStore(NetworkApi networkApi, UserCache userCache, DataCache dataCache, JobQueueManager jobQueueManager) {
        this.networkApi = networkApi;
        this.userCache = userCache;
        this.dataCache = dataCache;
        this.jobQueueManager = jobQueueManager;
    }

    @Override
    public Observable<UserDataDomain> getCurrentUser() {
        // Queues the user data job first, then returns the cache's observable; the result does not
        // wait for the job or depend on it succeeding.
        jobQueueManager.getUserDataJob();
        return userCache.getCurrentUser();
    }

    @Override
    public Observable<UserDataDomain> updateCurrentUser(String firstName, String lastName, String username,
                                                        String email, String address, String city) {
        // The cache and the user-exists flag are touched only after the server call emits, so a
        // failed call leaves local data unchanged. The cache is written from the caller's
        // arguments, not from the returned user. Because observeOn comes first, that write runs on
        // the main thread.
        return networkApi.updateUser(firstName, lastName, username, email, address, city)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(user -> {
                    userCache.updateUserLocally(firstName, lastName, username, email, address, city);
                    dataCache.setUserExists(true);
                    return Observable.just(user);
                });
    }

    @Override
    public void createDocument(String fileName, String localPath) {
        // The cache creates the local record first, and each record it emits is handed to the
        // upload queue. Errors are only logged, so callers of this void method get no failure
        // signal.
        userCache.createDocumentLocally(fileName)
                .doOnNext(userDocumentsDomain -> jobQueueManager.addUploadDocumentJob(userDocumentsDomain))
                .subscribe(Functions::noop, e -> Timber.e(e, "Failed uploading document"));
    }

    @Override
    public void retryUpload(String documentId) {
        // The status is written before the document is read back, so the record handed to the
        // upload job is read after the change to UPLOADING.
        userCache.updateDocumentSyncStatus(documentId, UserDocumentsDomain.FileStatus.UPLOADING);
        getDocument(documentId)
                .doOnNext(userDocumentsDomain -> jobQueueManager.addUploadDocumentJob(userDocumentsDomain))
                .subscribe(Functions::noop, e -> Timber.e(e, "Failed uploading document"));
    }

    @Override
    public void retryDownload(String documentId) {
        // Only this document is marked READY_FOR_DOWNLOAD; the download job itself is queued
        // without an id.
        userCache.updateDocumentSyncStatus(documentId, UserDocumentsDomain.FileStatus.READY_FOR_DOWNLOAD);
        jobQueueManager.addDownloadDocumentJob();
    }

    @Override
    public void cancelUpload(String documentId) {
        // Only the queued job is cancelled; no cache status is changed here.
        jobQueueManager.cancelUploadJob(documentId);
    }

    @Override
    public Observable<UserDocumentsDomain> getDocument(String documentId) {
        return userCache.getDocumentById(documentId);
    }

    @Override
    public Observable<List<UserDocumentsDomain>> getDocuments() {
        // As with the current user, the job is queued and the cached list is returned at once.
        jobQueueManager.addDownloadDocumentJob();
        return userCache.getDocuments();
    }

    @Override
    public void deleteDocuments(List<String> ids) {
        // Each id is flagged DELETED in the cache rather than removed, then a single delete job is
        // queued for the whole batch. An empty list still queues that job.
        for (String id : ids) {
            userCache.updateDocumentSyncStatus(id, UserDocumentsDomain.FileStatus.DELETED);
        }
        jobQueueManager.addDeleteDocumentsJob();
    }

    @Override
    public void deleteDocument(String id) {
        // Removes the record straight from the cache, with no status change and no queued job.
        userCache.removeDocumentLocally(id);
    }

    @Override
    public Observable<UserAddressDomain> getUserAddressDetails() {
        // The network result passes through unchanged apart from being delivered on the main
        // thread; nothing is cached.
        return networkApi.getUserAddressDetails()
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<UserAddressUpdateDomain> updateUserAddressDetails(UserAddressRequestDomain userAddressRequestDomain) {
        return networkApi.setUserAddressDetails(userAddressRequestDomain)
                .observeOn(AndroidSchedulers.mainThread());
    }

}
