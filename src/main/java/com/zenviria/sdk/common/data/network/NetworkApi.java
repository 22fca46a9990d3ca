/*
 * Declares the server operations in domain types, each returning an rx Observable. They cover the
 * user profile, document upload, download, listing and deletion, the delivery address and legacy
 * orders. Address reads and writes use separate response types, and an upload reports its progress
 * through the callbacks passed with it.
 */
package com.zenviria.sdk.common.data.network;

import com.zenviria.sdk.common.data.network.models.ProgressRequestBody;
import com.zenviria.sdk.common.domain.models.OrderDomainOld;
import com.zenviria.sdk.common.domain.models.OrderRequestDomain;
import com.zenviria.sdk.common.domain.models.UserAddressDomain;
import com.zenviria.sdk.common.domain.models.UserAddressRequestDomain;
import com.zenviria.sdk.common.domain.models.UserAddressUpdateDomain;
import com.zenviria.sdk.common.domain.models.UserDataDomain;
import com.zenviria.sdk.common.domain.models.UserDocumentsDomain;

import java.util.List;

import rx.Observable;

/**
 * The server calls the local data store and the sync jobs make, in domain terms.
 */
public interface NetworkApi {

    Observable<UserDataDomain> getUser(String userId);

    Observable<UserDataDomain> updateUser(String userId, String firstName, String lastName, String email, String gender, String birthday);

    /**
     * Takes only a file name plus the callbacks that receive the upload's progress.
     */
    Observable<UserDocumentsDomain> uploadFile(String fileName, ProgressRequestBody.UploadCallbacks callBack);

    Observable<String> downloadFile(String url, String fileName);

    Observable<List<UserDocumentsDomain>> getDocuments();

    /**
     * Takes the whole domain document rather than just its id, and emits a Boolean.
     */
    Observable<Boolean> deleteDocument(UserDocumentsDomain userDocumentsDomain);

    Observable<UserAddressDomain> getUserAddressDetails();

    Observable<UserAddressUpdateDomain> setUserAddressDetails(UserAddressRequestDomain userAddressRequestDomain);

    Observable<OrderDomainOld> setOrder(OrderRequestDomain orderRequestDomain);
}
