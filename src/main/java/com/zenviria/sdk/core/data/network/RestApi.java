/*
 * Wraps the remote user, document, address and order calls from PrinttAppApi and FileDownloadApi
 * as RxJava 1 Observables that emit domain models. In each method the request is sent, and then a
 * flatMap first passes the response to ServerErrorHandler.getServerError. A non-null message
 * becomes an ExceptionFactory error, and a thrown exception, such as the one raised for HTTP 401,
 * is re-emitted as the error. Only after that is the HTTP status checked, and a good body is
 * mapped to a domain model. Downloaded files are written under the app's external files directory,
 * and user fetches and deletions are reported to PrinttAnalytics.
 */
package com.zenviria.sdk.core.data.network;

import android.app.Application;

import com.zenviria.sdk.common.analytics.PrinttAnalytics;
import com.zenviria.sdk.common.data.network.NetworkApi;
import com.zenviria.sdk.common.data.network.api.FileDownloadApi;
import com.zenviria.sdk.common.data.network.api.PrinttAppApi;
import com.zenviria.sdk.common.data.network.mappers.OrderMapper;
import com.zenviria.sdk.common.data.network.mappers.UserAddressMapper;
import com.zenviria.sdk.common.data.network.mappers.UserDetailsDomainMapper;
import com.zenviria.sdk.common.data.network.mappers.UserDocumentsToDomainMapper;
import com.zenviria.sdk.common.data.network.models.ProgressRequestBody;
import com.zenviria.sdk.common.data.network.models.UserDetailsResponse;
import com.zenviria.sdk.common.data.network.models.UserUpdateRequest;
import com.zenviria.sdk.common.domain.models.OrderDomainOld;
import com.zenviria.sdk.common.domain.models.OrderRequestDomain;
import com.zenviria.sdk.common.domain.models.UserAddressDomain;
import com.zenviria.sdk.common.domain.models.UserAddressRequestDomain;
import com.zenviria.sdk.common.domain.models.UserAddressUpdateDomain;
import com.zenviria.sdk.common.domain.models.UserDataDomain;
import com.zenviria.sdk.common.domain.models.UserDocumentsDomain;
import com.zenviria.sdk.common.exceptions.ExceptionFactory;
import com.zenviria.sdk.core.domain.executor.JobExecutor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.List;

import javax.inject.Singleton;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observable;
import rx.schedulers.Schedulers;

import timber.log.Timber;

import static com.zenviria.sdk.common.exceptions.ExceptionFactory.ExceptionType.DEFAULT_EXCEPTION;
import static com.zenviria.sdk.common.exceptions.ExceptionFactory.ExceptionType.GET_USER_DATA;
import static com.zenviria.sdk.common.exceptions.ExceptionFactory.ExceptionType.UPDATE_USER;

/**
 * The four collaborators are set once in the constructor and shared by every call, so one instance
 * serves all network requests.
 */
@Singleton
public class RestApi implements NetworkApi, Serializable {
  private PrinttAppApi printtAppApi;
  private Application application;
  private FileDownloadApi fileDownloadApi;
  private PrinttAnalytics printtAnalytics;

  /**
   * No null checks are done here; each collaborator is only dereferenced when a method that needs
   * it runs.
   */
  public RestApi(
      PrinttAppApi printtAppApi, Application application,
      FileDownloadApi fileDownloadApi, PrinttAnalytics printtAnalytics) {
    this.printtAppApi = printtAppApi;
    this.application = application;
    this.fileDownloadApi = fileDownloadApi;
    this.printtAnalytics = printtAnalytics;
  }

  @Override public Observable<UserDataDomain> getUser(String accessToken) {
    return printtAppApi.getUserProfile(accessToken)
        .flatMap((Response<UserDetailsResponse> response) -> {
          try {
            // The server-error check runs before isSuccessful, so a 200 response whose body says
            // success false still fails here, typed as GET_USER_DATA.
            String error = ServerErrorHandler.getServerError(response);
            if (error != null) {
              return Observable.error(
                  ExceptionFactory.generateException(error, GET_USER_DATA));
            }
          } catch (Exception e) {
            // A thrown exception, such as the authentication error for 401, is passed downstream
            // unchanged rather than being wrapped.
            e.printStackTrace();
            return Observable.error(e);
          }
          // This is reached when the handler found no error but the status is not 2xx. For
          // example, a 302 with no body gets null from the handler and is rejected here.
          if (!response.isSuccessful()) {
            return Observable.error(
                ExceptionFactory.generateException(response.errorBody(), GET_USER_DATA));
          }
          UserDetailsResponse userDetailsResponse = response.body();
          // Analytics identification happens only on the success path and before the body is
          // mapped.
          printtAnalytics.identify(userDetailsResponse);
          return Observable.just(UserDetailsDomainMapper.transform(userDetailsResponse));
        });
  }

  @Override public Observable<UserDataDomain> updateUser(String userId, String firstName,
      String lastName, String email, String gender, String birthday) {
    // The five profile fields are sent as one request object, and userId selects the profile to
    // update.
    UserUpdateRequest updateRequest = new UserUpdateRequest(firstName, lastName, email, gender,
        birthday);
    return printtAppApi.updateUser(userId, updateRequest)
        .flatMap((Response<UserDetailsResponse> response) -> {
          try {
            String error = ServerErrorHandler.getServerError(response);
            if (error != null) {
              return Observable.error(
                  ExceptionFactory.generateException(error, UPDATE_USER));
            }
          } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
          }
          if (!response.isSuccessful()) {
            return Observable.error(
                ExceptionFactory.generateException(response.errorBody(), UPDATE_USER));
          }
          UserDetailsResponse userDetailsResponse = response.body();
          // Unlike getUser, a successful update is mapped without notifying analytics.
          return Observable.just(UserDetailsDomainMapper.transform(userDetailsResponse));
        });
  }

  @Override public Observable<UserDocumentsDomain> uploadFile(final String fileName,
      ProgressRequestBody.UploadCallbacks callBack) {
    // fileName is used as a full path, and only its last segment is sent as the multipart
    // filename.
    File file = new File(fileName);

    // ProgressRequestBody streams the file and reports upload progress through callBack.
    ProgressRequestBody fileBody = new ProgressRequestBody(file, callBack, 1);
    MultipartBody.Part part =
        MultipartBody.Part.createFormData("file", file.getName(), fileBody);
    // A new JobExecutor is created for each upload, so the request is subscribed on that executor
    // and not on the caller's thread.
    return printtAppApi.uploadImage(part)
        .subscribeOn(Schedulers.from(new JobExecutor()))
        .flatMap(response -> {
          try {
            String error = ServerErrorHandler.getServerError(response);
            if (error != null) {
              return Observable.error(ExceptionFactory.generateException(error, DEFAULT_EXCEPTION));
            }
          } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
          }
          // A non-2xx status that the handler did not flag fails with a message-less Exception.
          if (!response.isSuccessful()) return Observable.error(new Exception());
          return Observable.just(UserDocumentsToDomainMapper.transform(response.body()));
        });
  }

  @Override public Observable<String> downloadFile(String id, String fileName) {
    // There are two stages: the first saves the body and emits the saved path, and the second
    // turns a null path (a failed write) into an error.
    return fileDownloadApi.downloadDocument(id).flatMap(response -> {
      try {
        String error = ServerErrorHandler.getServerError(response);
        if (error != null) {
          return Observable.error(ExceptionFactory.generateException(error, DEFAULT_EXCEPTION));
        }
      } catch (Exception e) {
        e.printStackTrace();
        return Observable.error(e);
      }
      if (!response.isSuccessful()) return Observable.error(new Exception("Error downloading file"));
      // No subscribeOn is applied here, so the disk write runs on whichever thread emits the
      // download response.
      return Observable.just(writeResponseBodyToDisk(response.body(), fileName));
    }).flatMap(response -> {
      if (response == null) return Observable.error(new Exception("Error downloading file"));
      return Observable.just(response);
    });
  }

  @Override public Observable<List<UserDocumentsDomain>> getDocuments() {
    // The response body is a list, mapped item by item with transformList, and it is fetched on a
    // fresh JobExecutor.
    return printtAppApi.getDocuments()
        .subscribeOn(Schedulers.from(new JobExecutor()))
        .flatMap(response -> {
          try {
            String error = ServerErrorHandler.getServerError(response);
            if (error != null) {
              return Observable.error(ExceptionFactory.generateException(error, DEFAULT_EXCEPTION));
            }
          } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
          }
          if (!response.isSuccessful()) {
            return Observable.error(new Exception("Retrieving documents failed"));
          }
          return Observable.just(UserDocumentsToDomainMapper.transformList(response.body()));
        });
  }

  @Override public Observable<Boolean> deleteDocument(UserDocumentsDomain userDocumentsDomain) {
    // Only the document id is sent, but the whole domain object is kept for the analytics event
    // after a success.
    return printtAppApi.deleteDocument(userDocumentsDomain.getId())
        .flatMap(response -> {
          try {
            String error = ServerErrorHandler.getServerError(response);
            if (error != null) {
              return Observable.error(ExceptionFactory.generateException(error, DEFAULT_EXCEPTION));
            }
          } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
          }
          if (!response.isSuccessful()) {
            // The failure message is the HTTP reason phrase returned by response.message().
            return Observable.error(new Exception(response.message()));
          }
          printtAnalytics.trackDeleteFile(userDocumentsDomain);
          return Observable.just(true);
        });
  }

  @Override public Observable<UserAddressDomain> getUserAddressDetails() {
    return printtAppApi.getUserAddressDetails()
        .flatMap(response -> {
          try {
            String error = ServerErrorHandler.getServerError(response);
            if (error != null) {
              return Observable.error(ExceptionFactory.generateException(error, DEFAULT_EXCEPTION));
            }
          } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
          }
          if (!response.isSuccessful()) {
            return Observable.error(
                ExceptionFactory.generateException(response.errorBody(), DEFAULT_EXCEPTION));
          }
          // When there is no body, or its success flag is false, null is emitted instead of an
          // error, so subscribers must handle a null address.
          if (response.body() == null || !response.body().getSuccess()) {
            return Observable.just(null);
          }
          return Observable.just(UserAddressMapper.transform(response.body()));
        });
  }

  @Override public Observable<UserAddressUpdateDomain> setUserAddressDetails(
      UserAddressRequestDomain userAddressRequestDomain) {
    // isNew chooses between the add and update endpoints. Both branches apply the same error
    // checks and the same null-on-unsuccessful mapping.
    if (userAddressRequestDomain.isNew()) {
      return printtAppApi
          .addUserAddressDetails(UserAddressMapper.transform(userAddressRequestDomain))
          .flatMap(response -> {
            try {
              String error = ServerErrorHandler.getServerError(response);
              if (error != null) {
                return Observable.error(ExceptionFactory.generateException(error, DEFAULT_EXCEPTION));
              }
            } catch (Exception e) {
              e.printStackTrace();
              return Observable.error(e);
            }
            if (!response.isSuccessful()) {
              return Observable.error(
                  ExceptionFactory.generateException(response.errorBody(), DEFAULT_EXCEPTION));
            }
            if (response.body() == null || !response.body().getSuccess()) {
              return Observable.just(null);
            }
            return Observable.just(UserAddressMapper.transform(response.body()));
          });
    } else {
      return printtAppApi
          .updateUserAddressDetails(UserAddressMapper.transform(userAddressRequestDomain))
          .flatMap(response -> {
            try {
              String error = ServerErrorHandler.getServerError(response);
              if (error != null) {
                return Observable.error(ExceptionFactory.generateException(error, DEFAULT_EXCEPTION));
              }
            } catch (Exception e) {
              e.printStackTrace();
              return Observable.error(e);
            }
            if (!response.isSuccessful()) {
              return Observable.error(
                  ExceptionFactory.generateException(response.errorBody(), DEFAULT_EXCEPTION));
            }
            if (response.body() == null || !response.body().getSuccess()) {
              return Observable.just(null);
            }
            return Observable.just(UserAddressMapper.transform(response.body()));
          });
    }
  }

  @Override public Observable<OrderDomainOld> setOrder(OrderRequestDomain orderRequestDomain) {
    // Unlike the other calls, this one never checks isSuccessful. Any response that the handler
    // does not flag is either mapped or emits null.
    return printtAppApi.addOrder(OrderMapper.transform(orderRequestDomain))
        .flatMap(response -> {
          try {
            String error = ServerErrorHandler.getServerError(response);
            if (error != null) {
              return Observable.error(ExceptionFactory.generateException(error, DEFAULT_EXCEPTION));
            } else {
              // For example, a 302 with no body passes the handler with null and emits null here
              // rather than an error.
              if (response != null && response.body() != null) {
                return Observable.just(OrderMapper.transform(response.body()));
              }
              return Observable.just(null);
            }
          } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
          }
        });
  }

  // Returns the path of the written file, or null if an I/O error occurs.
  protected String writeResponseBodyToDisk(ResponseBody body, String fileName) {
    try {
      // The target is fileName inside getExternalFilesDir(null). FileOutputStream truncates any
      // existing file there, so a repeated download overwrites the earlier one.
      File outputFile = new File(
          application.getExternalFilesDir(null) + File.separator + fileName);

      InputStream inputStream = null;
      OutputStream outputStream = null;

      try {
        // The body is copied in chunks of up to 4096 bytes. read may return fewer, so only the
        // first read bytes of the buffer are written each time.
        byte[] fileReader = new byte[4096];

        body.contentLength();

        inputStream = body.byteStream();
        outputStream = new FileOutputStream(outputFile);

        while (true) {
          int read = inputStream.read(fileReader);

          // A read of -1 marks the end of the stream and is the only exit from the loop.
          if (read == -1) {
            break;
          }

          outputStream.write(fileReader, 0, read);
        }

        Timber.d("download finished");

        // The output is flushed before the path is returned, so the caller sees the complete file.
        outputStream.flush();

        return outputFile.getPath();
      } catch (IOException e) {
        // An I/O error while copying yields null, which downloadFile turns into an "Error
        // downloading file" error.
        return null;
      } finally {
        // Both streams are closed even on failure. If a close throws after a successful copy, the
        // pending return is replaced by the outer catch's null.
        if (inputStream != null) {
          inputStream.close();
        }

        if (outputStream != null) {
          outputStream.close();
        }
      }
    } catch (IOException e) {
      return null;
    }
  }
}
