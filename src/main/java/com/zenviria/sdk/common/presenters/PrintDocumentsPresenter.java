/*
 * Contract for the user's documents. The presenter uploads by file path, fetches and watches
 * documents, and deletes, retries or cancels them by id; its View receives user data, document
 * view models and fetch failures.
 */
package com.zenviria.sdk.common.presenters;

import com.zenviria.sdk.common.presenters.base.BasePresenter;
import com.zenviria.sdk.common.presenters.base.BaseView;

import java.util.List;

public interface PrintDocumentsPresenter extends BasePresenter {

    void uploadDocuments(String absolutePath);

    void getUserDocuments();

    void getUserAndDocuments();

    void observeDocumentsChanges();

    void deleteDocument(String id);

    void deleteDocuments(List<String> idsToRemove);

    void retryUpload(String id);

    void retryDownload(String id);

    void cancelUpload(String id);

    interface View extends BaseView {

        void showUserData(UserDataViewModel user);

        void failedToFetchUserData();

        void showUserDocuments(List<DocumentViewModel> documentsToPrint);

        void failedToFetchUserDocuments();
    }
}
