/*
 * Connects a document list screen to a set of Rx interactors. Each public method starts one
 * interactor and passes it a DefaultSubscriber whose callbacks map domain results to view models
 * and push them to the view, or wrap failures in a DefaultErrorBundle for showErrorMessage. Every
 * callback uses the view stored by setView, so setView has to run before any request delivers a
 * result. observeDocumentsChanges re-runs getUserDocuments on each change signal, and the upload
 * paths check connectivity first only to warn the user, not to stop the request.
 */
package com.zenviria.sdk.core.presenters;

import android.content.Context;

import androidx.core.util.Pair;

import com.zenviria.sdk.common.data.network.utils.NetworkUtils;
import com.zenviria.sdk.common.domain.interactors.base.DefaultSubscriber;
import com.zenviria.sdk.common.domain.models.UserDataDomain;
import com.zenviria.sdk.common.domain.models.UserDocumentsDomain;
import com.zenviria.sdk.common.presenters.PrintDocumentsPresenter;
import com.zenviria.sdk.common.presenters.UserDataVMMapper;
import com.zenviria.sdk.common.presenters.UserDocumentsVMMapper;
import com.zenviria.sdk.common.presenters.base.AbstractPresenter;
import com.zenviria.sdk.common.presenters.base.BaseView;
import com.zenviria.sdk.core.R;
import com.zenviria.sdk.core.domain.exceptions.DefaultErrorBundle;
import com.zenviria.sdk.core.domain.interactors.CancelUploadInterceptor;
import com.zenviria.sdk.core.domain.interactors.DeleteDocumentInteractor;
import com.zenviria.sdk.core.domain.interactors.DeleteDocumentsInteractor;
import com.zenviria.sdk.core.domain.interactors.GetUserAndDocumentsInteractor;
import com.zenviria.sdk.core.domain.interactors.GetUserDocumentsInteractor;
import com.zenviria.sdk.core.domain.interactors.ObserveDocumentsChangesInteractor;
import com.zenviria.sdk.core.domain.interactors.RetryDownloadInterceptor;
import com.zenviria.sdk.core.domain.interactors.RetryUploadInterceptor;
import com.zenviria.sdk.core.domain.interactors.UploadDocumentInteractor;

import java.util.List;

import javax.inject.Inject;

import rx.exceptions.MissingBackpressureException;

import timber.log.Timber;

/**
 * Holds one interactor per user action and reuses it across calls; init(...) sets the document id
 * or ids before each execute.
 */
public final class PrintDocumentsPresenterImpl extends AbstractPresenter
        implements PrintDocumentsPresenter {

    private GetUserAndDocumentsInteractor getUserAndDocumentsInteractor;
    private DeleteDocumentsInteractor deleteDocumentsInteractor;
    private UploadDocumentInteractor uploadDocumentInteractor;
    private RetryUploadInterceptor retryUploadInterceptor;
    private RetryDownloadInterceptor retryDownloadInterceptor;
    private CancelUploadInterceptor cancelUploadInterceptor;
    private DeleteDocumentInteractor deleteDocumentInteractor;
    private ObserveDocumentsChangesInteractor observeDocumentsChangesInteractor;
    private GetUserDocumentsInteractor getUserDocumentsInteractor;

    /**
     * Used only to test connectivity and to read the no-network message string.
     */
    private Context context;
    /**
     * Typed copy of the view given to setView; the base class gets its own copy through
     * super.setView.
     */
    private PrintDocumentsPresenter.View view;

    @Inject public PrintDocumentsPresenterImpl(Context context,
                                        GetUserAndDocumentsInteractor getUserAndDocumentsInteractor, DeleteDocumentsInteractor deleteDocumentsInteractor,
                                        DeleteDocumentInteractor deleteDocumentInteractor, UploadDocumentInteractor uploadDocumentInteractor,
                                        RetryUploadInterceptor retryUploadInterceptor, RetryDownloadInterceptor retryDownloadInterceptor,
                                        CancelUploadInterceptor cancelUploadInterceptor, ObserveDocumentsChangesInteractor observeDocumentsChangesInteractor,
                                        GetUserDocumentsInteractor getUserDocumentsInteractor) {
        this.context = context;
        this.getUserAndDocumentsInteractor = getUserAndDocumentsInteractor;
        this.deleteDocumentsInteractor = deleteDocumentsInteractor;
        this.deleteDocumentInteractor = deleteDocumentInteractor;
        this.uploadDocumentInteractor = uploadDocumentInteractor;
        this.retryUploadInterceptor = retryUploadInterceptor;
        this.retryDownloadInterceptor = retryDownloadInterceptor;
        this.cancelUploadInterceptor = cancelUploadInterceptor;
        this.observeDocumentsChangesInteractor = observeDocumentsChangesInteractor;
        this.getUserDocumentsInteractor = getUserDocumentsInteractor;
    }

    @Override
    public void setView(BaseView view) {
        super.setView(view);
        // Casting here makes a BaseView that is not a PrintDocumentsPresenter.View fail at once
        // with ClassCastException, not later inside a callback.
        this.view = (PrintDocumentsPresenter.View) view;
    }

    /**
     * Loads user data and documents in one request. The pair's first element becomes the user
     * section and its second the document list, and both are shown from the same onNext.
     */
    @Override
    public void getUserAndDocuments() {
        getUserAndDocumentsInteractor.execute(
                new DefaultSubscriber<Pair<UserDataDomain, List<UserDocumentsDomain>>>(getUserAndDocumentsInteractor) {
                    @Override
                    public void onNext(Pair<UserDataDomain, List<UserDocumentsDomain>> objects) {
                        super.onNext(objects);
                        view.showUserData(UserDataVMMapper.transform(objects.first));
                        view.showUserDocuments(UserDocumentsVMMapper.transformList(objects.second));
                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        // A MissingBackpressureException produces neither a message nor the
                        // failure callback, so the view keeps what it showed before. Any other
                        // error is reported, and the view is told the fetch failed.
                        if (!(error instanceof MissingBackpressureException)) {
                            showErrorMessage(new DefaultErrorBundle((Exception) error));
                            view.failedToFetchUserData();
                        }
                    }
                });
    }

    /**
     * Reloads only the document list. This is also the refresh path used by
     * observeDocumentsChanges, so it may run many times while the screen is open.
     */
    @Override
    public void getUserDocuments() {
        getUserDocumentsInteractor.execute(
                new DefaultSubscriber<List<UserDocumentsDomain>>(getUserDocumentsInteractor) {
                    @Override
                    public void onNext(List<UserDocumentsDomain> userDocuments) {
                        Timber.d("userDocuments" + userDocuments.size());
                        super.onNext(userDocuments);
                        view.showUserDocuments(UserDocumentsVMMapper.transformList(userDocuments));
                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        // Filters errors the same way as getUserAndDocuments, but reports failure
                        // through failedToFetchUserDocuments, so the user section is left alone.
                        if (!(error instanceof MissingBackpressureException)) {
                            showErrorMessage(new DefaultErrorBundle((Exception) error));
                            view.failedToFetchUserDocuments();
                        }
                    }
                });
    }


    /**
     * Deletes several documents in one request. The list the interactor emits is not consumed
     * here; an updated list reaches the view through another call such as getUserDocuments.
     */
    @Override
    public void deleteDocuments(List<String> documentIds) {
        deleteDocumentsInteractor.init(documentIds).execute(
                new DefaultSubscriber<List<UserDocumentsDomain>>(deleteDocumentsInteractor) {
                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        showErrorMessage(new DefaultErrorBundle((Exception) error));
                    }

                    // Progress is hidden only on completion; on error the message is shown but
                    // hideProgress is not called here.
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        view.hideProgress();
                    }
                }
        );
    }

    /**
     * Starts uploading one document. The connectivity check runs first and only shows an alert;
     * the upload is started whether or not a network is present.
     */
    @Override
    public void uploadDocuments(String documentId) {
        // we show a warning if there is no network
        showAlertIfNoNetwork();
        uploadDocumentInteractor.init(documentId).execute(
                new DefaultSubscriber<Void>(uploadDocumentInteractor) {
                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        showErrorMessage(new DefaultErrorBundle((Exception) error));
                    }

                    // Overrides onNext only to call super, so emitted values have no effect on the
                    // view.
                    @Override
                    public void onNext(Void o) {
                        super.onNext(o);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        view.hideProgress();
                    }
                }
        );
    }

    /**
     * Retries an upload with the same warn-then-execute order, and the same error and progress
     * handling, as uploadDocuments.
     */
    @Override
    public void retryUpload(String documentId) {
        // we show a warning if there is no network
        showAlertIfNoNetwork();
        retryUploadInterceptor.init(documentId).execute(
                new DefaultSubscriber<Void>(retryUploadInterceptor) {
                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        showErrorMessage(new DefaultErrorBundle((Exception) error));
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        view.hideProgress();
                    }
                }
        );
    }

    /**
     * The subscribers for retryDownload, cancelUpload and deleteDocument override nothing, so
     * nothing from them reaches the view through this presenter beyond DefaultSubscriber's own
     * handling.
     */
    @Override
    public void retryDownload(String documentId) {
        retryDownloadInterceptor.init(documentId).execute(
                new DefaultSubscriber<Void>(retryDownloadInterceptor) {
                }
        );
    }

    @Override
    public void cancelUpload(String documentId) {
        cancelUploadInterceptor.init(documentId).execute(
                new DefaultSubscriber<Void>(cancelUploadInterceptor) {
                }
        );
    }

    @Override
    public void deleteDocument(String documentId) {
        deleteDocumentInteractor.init(documentId).execute(
                new DefaultSubscriber<Void>(deleteDocumentInteractor) {
                }
        );
    }

    /**
     * Each emitted Boolean, true or false alike, triggers a fresh getUserDocuments call, so one
     * subscription keeps the list refreshed for as long as the stream emits.
     */
    @Override
    public void observeDocumentsChanges() {
        observeDocumentsChangesInteractor.execute(
                new DefaultSubscriber<Boolean>(observeDocumentsChangesInteractor) {
                    // onCompleted and onError only defer to DefaultSubscriber; an error ends the
                    // signal stream, and the user is shown nothing.
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                    }

                    @Override
                    public void onNext(Boolean objects) {
                        super.onNext(objects);
                        getUserDocuments();
                    }
                }
        );
    }

    /**
     * Reads connectivity at call time and shows an informational dialog. It returns nothing, so
     * callers cannot branch on the result.
     */
    private void showAlertIfNoNetwork() {
        if (!NetworkUtils.isConnected(context)) {
            this.view.showInfoAlertDialog(context.getString(R.string.exception_wait_for_network));
        }
    }

    /**
     * The lifecycle hooks are empty, so no subscription is cancelled by them.
     */
    @Override
    public void destroy() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void resume() {
    }

}
