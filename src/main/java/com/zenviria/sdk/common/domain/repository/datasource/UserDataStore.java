/*
 * Declares the user data source beneath the repository. Profile and address reads and updates, and
 * the document queries, return RxJava 1 Observables, while the document actions return void and
 * give the caller no outcome through a return value.
 */
package com.zenviria.sdk.common.domain.repository.datasource;

import com.zenviria.sdk.common.domain.models.UserAddressDomain;
import com.zenviria.sdk.common.domain.models.UserAddressRequestDomain;
import com.zenviria.sdk.common.domain.models.UserAddressUpdateDomain;
import com.zenviria.sdk.common.domain.models.UserDataDomain;
import com.zenviria.sdk.common.domain.models.UserDocumentsDomain;

import java.util.List;

import rx.Observable;

public interface UserDataStore {
    Observable<UserDataDomain> getCurrentUser();

    /**
     * Parameter order is email, firstName, lastName, phone, country, password, which differs from
     * UserRepository.userUpdate.
     */
    Observable<UserDataDomain> updateCurrentUser(String email, String firstName, String lastName, String phone, String country, String password);

    Observable<UserAddressDomain> getUserAddressDetails();

    Observable<UserAddressUpdateDomain> updateUserAddressDetails(UserAddressRequestDomain request);

    Observable<List<UserDocumentsDomain>> getDocuments();

    Observable<UserDocumentsDomain> getDocument(String id);

    void deleteDocument(String id);

    void deleteDocuments(List<String> documents);

    void cancelUpload(String id);

    void retryDownload(String id);

    void retryUpload(String id);

    void createDocument(String id, String path);
}
