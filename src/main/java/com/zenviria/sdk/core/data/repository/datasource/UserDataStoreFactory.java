/*
 * Holds the injected user cache, data cache, network API and job queue manager, and builds user
 * data stores from them on demand.
 */
package com.zenviria.sdk.core.data.repository.datasource;

import com.zenviria.sdk.common.cache.DataCache;
import com.zenviria.sdk.common.data.database.UserCache;
import com.zenviria.sdk.common.data.network.NetworkApi;
import com.zenviria.sdk.common.domain.repository.datasource.UserDataStore;
import com.zenviria.sdk.core.data.jobqueue.JobQueueManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UserDataStoreFactory {

    private UserCache userCache;
    private DataCache dataCache;
    private NetworkApi networkApi;
    private JobQueueManager jobQueueManager;


    @Inject
    public UserDataStoreFactory(UserCache userCache, DataCache dataCache, NetworkApi networkApi, JobQueueManager jobQueueManager) {
        this.userCache = userCache;
        this.dataCache = dataCache;
        this.networkApi = networkApi;
        this.jobQueueManager = jobQueueManager;
    }

    /**
     * Each call returns a new LocalUserDataStore, but every one of them shares the four
     * collaborators held here, so lasting state lives in those objects and not in the store.
     */
    public UserDataStore create() {
        return new LocalUserDataStore(networkApi, userCache, dataCache, jobQueueManager);
    }


}
