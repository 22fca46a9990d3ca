/*
 * Declares the local store of the signed-in user and of that user's documents. Most reads and
 * several writes return rx Observables, and documents are addressed by a string file id and carry
 * a UserDocumentsDomain.FileStatus. Some operations come in two forms, such as
 * updateDocumentSyncStatusRx returning an Observable and updateDocumentSyncStatus returning
 * nothing, so a caller can either compose the write into a stream or make it directly.
 */
package com.zenviria.sdk.common.data.database;

import com.zenviria.sdk.common.data.database.models.DocumentsRealm;
import com.zenviria.sdk.common.domain.models.UserDataDomain;
import com.zenviria.sdk.common.domain.models.UserDocumentsDomain;

import java.util.List;

import rx.Observable;

/**
 * The local store of the signed-in user and of the user's documents.
 */
public interface UserCache {

    Observable<UserDataDomain> getCurrentUser();

    Observable<String> getUserId();

    void saveInitialRealmObjects(String userId);

    Observable<Object> updateUser(UserDataDomain user);

    void updateUserLocally(String userId, String firstName, String lastName, String email, String gender, String birthday);

    Observable<List<UserDocumentsDomain>> getDeletedDocuments();

    Observable<UserDocumentsDomain> createDocumentLocally(String filePath);

    /**
     * Unlike the other document methods, this one emits the stored DocumentsRealm objects rather
     * than domain objects.
     */
    Observable<List<DocumentsRealm>> saveDocumentsFromServer(List<UserDocumentsDomain> domains);

    void saveDocumentFromServer(UserDocumentsDomain domain);

    /**
     * Takes the local copy, the server copy and a FileStatus, all in domain form.
     */
    Observable<Object> updateDocumentFromServer(UserDocumentsDomain oldDoc, UserDocumentsDomain serverDoc, UserDocumentsDomain.FileStatus placeAfterDelete);

    void saveFilePathToDocument(String fileId, String filePath);

    void removeDocumentLocally(String fileId);

    Observable<UserDocumentsDomain> getDocumentById(String documentId);

    Observable<List<UserDocumentsDomain>> getDocuments();

    Observable<Object> updateDocumentSyncStatusRx(String fileId, UserDocumentsDomain.FileStatus fileStatus);

    Observable<Boolean> checkSyncStatus(String fileId, UserDocumentsDomain.FileStatus fileStatus);

    /**
     * The void counterpart of updateDocumentSyncStatusRx, taking the same file id and status.
     */
    void updateDocumentSyncStatus(String fileId, UserDocumentsDomain.FileStatus fileStatus);

    Observable<UserDocumentsDomain> getNonUploadedDocuments();

    void updateDocumentUploadPercentage(String fileId, int percentage);

    void setDownloadingDocumentsAsFailed();

    void clearDocuments();
}
