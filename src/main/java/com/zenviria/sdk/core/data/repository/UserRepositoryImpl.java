/*
 * Implements UserRepository in two ways. Store-backed methods ask UserDataStoreFactory for a store
 * on every call or subscription and return its Observable; the document actions are wrapped in
 * Observable.defer, so they run only when subscribed, once per subscription, and then emit a
 * single null. Server methods turn each response into its body or an error through body(), with an
 * ExceptionType chosen per call, and then map the body to domain models with a mapper class.
 */
package com.zenviria.sdk.core.data.repository;

import com.zenviria.sdk.common.cache.DataCache;
import com.zenviria.sdk.common.data.network.api.PrinttAppApi;
import com.zenviria.sdk.common.data.network.api.V2Api;
import com.zenviria.sdk.common.data.network.mappers.AdvertsMapper;
import com.zenviria.sdk.common.data.network.mappers.LocationsDomainMapper;
import com.zenviria.sdk.common.data.network.mappers.OrderMapper;
import com.zenviria.sdk.common.data.network.mappers.PrintConfigurationRequestMapper;
import com.zenviria.sdk.common.data.network.mappers.PrintJobRequestFromDomainMapper;
import com.zenviria.sdk.common.data.network.mappers.PrintJobResponseToDomainMapper;
import com.zenviria.sdk.common.data.network.mappers.PrintPriceDomainMapper;
import com.zenviria.sdk.common.data.network.mappers.PrinterMapper;
import com.zenviria.sdk.common.data.network.mappers.ServiceTypeMapper;
import com.zenviria.sdk.common.data.network.models.ChangePasswordRequest;
import com.zenviria.sdk.common.domain.models.AdvertsDomain;
import com.zenviria.sdk.common.domain.models.OrderDomainOld;
import com.zenviria.sdk.common.domain.models.OrderRequestDomain;
import com.zenviria.sdk.common.domain.models.PrintJobRequestDomain;
import com.zenviria.sdk.common.domain.models.PrintJobResponseDomain;
import com.zenviria.sdk.common.domain.models.PrintPriceDomain;
import com.zenviria.sdk.common.domain.models.PrintPriceRequestDomain;
import com.zenviria.sdk.common.domain.models.PrinterDomain;
import com.zenviria.sdk.common.domain.models.PrinterLocationDomainOld;
import com.zenviria.sdk.common.domain.models.ServiceTypeDomain;
import com.zenviria.sdk.common.domain.models.ServiceTypeRequestDomain;
import com.zenviria.sdk.common.domain.models.UserAddressDomain;
import com.zenviria.sdk.common.domain.models.UserAddressRequestDomain;
import com.zenviria.sdk.common.domain.models.UserAddressUpdateDomain;
import com.zenviria.sdk.common.domain.models.UserDataDomain;
import com.zenviria.sdk.common.domain.models.UserDocumentsDomain;
import com.zenviria.sdk.common.domain.repository.UserRepository;
import com.zenviria.sdk.common.domain.repository.datasource.UserDataStore;
import com.zenviria.sdk.common.exceptions.ExceptionFactory;
import com.zenviria.sdk.common.exceptions.ExceptionFactory.ExceptionType;
import com.zenviria.sdk.common.files.FileManager;
import com.zenviria.sdk.core.data.network.ServerErrorHandler;
import com.zenviria.sdk.core.data.repository.datasource.UserDataStoreFactory;

import java.util.List;

import retrofit2.Response;

import rx.Observable;

/**
 * The user's data: the profile, documents and address go through the local data store (which
 * keeps them on the device and syncs them); services, prices, orders, printers and adverts are
 * asked of the server.
 */
public class UserRepositoryImpl implements UserRepository {

    /**
     * PrinttAppApi serves every server call here except getServiceType, which uses V2Api.
     */
    private final PrinttAppApi printtAppApi;
    private final V2Api v2Api;
    /**
     * Read only by userUpdate, for the id of the user being updated.
     */
    private final DataCache dataCache;
    private final FileManager fileManager;
    private final UserDataStoreFactory userDataStoreFactory;

    public UserRepositoryImpl(PrinttAppApi printtAppApi, V2Api v2Api, DataCache dataCache, FileManager fileManager,
                              UserDataStoreFactory userDataStoreFactory) {
        this.printtAppApi = printtAppApi;
        this.v2Api = v2Api;
        this.dataCache = dataCache;
        this.fileManager = fileManager;
        this.userDataStoreFactory = userDataStoreFactory;
    }

    /**
     * Asks the factory on every call instead of keeping one store, so each method works with
     * whatever store the factory hands out at that moment.
     */
    private UserDataStore store() {
        return userDataStoreFactory.create();
    }

    // - - - Through the local data store

    @Override
    public Observable<UserDataDomain> getUserData() {
        // Returns the store's Observable directly; when and where it loads the user is up to the
        // store.
        return store().getCurrentUser();
    }

    /**
     * The store sends the first of its six values as the user the update is for.
     */
    @Override
    public Observable<UserDataDomain> userUpdate(String firstName, String lastName, String email, String phone, String country) {
        // The user id is read from DataCache at call time and placed ahead of the five fields
        // passed in.
        return store().updateCurrentUser(dataCache.getUserId(), firstName, lastName, email, phone, country);
    }

    @Override
    public Observable<List<UserDocumentsDomain>> getUserDocuments() {
        return store().getDocuments();
    }

    @Override
    public Observable<UserAddressDomain> getUserAddressDetails() {
        return store().getUserAddressDetails();
    }

    @Override
    public Observable<UserAddressUpdateDomain> setUserAddressDetails(UserAddressRequestDomain userAddressRequestDomain) {
        return store().updateUserAddressDetails(userAddressRequestDomain);
    }

    @Override
    public Observable<Void> saveFile(String path) {
        // Nothing runs until subscription, and an exception thrown by the store inside defer
        // reaches the subscriber as onError rather than the caller.
        return Observable.defer(() -> {
            // The same path is passed as both arguments of createDocument.
            store().createDocument(path, path);
            // Emits one null as a Void signal and completes, so subscribers get onNext(null)
            // before onCompleted.
            return Observable.<Void>just(null);
        });
    }

    @Override
    public Observable<Void> retryDownload(String id) {
        return Observable.defer(() -> {
            store().retryDownload(id);
            return Observable.<Void>just(null);
        });
    }

    @Override
    public Observable<Void> retryUpload(String id) {
        return Observable.defer(() -> {
            store().retryUpload(id);
            return Observable.<Void>just(null);
        });
    }

    @Override
    public Observable<Void> cancelUpload(String id) {
        return Observable.defer(() -> {
            store().cancelUpload(id);
            return Observable.<Void>just(null);
        });
    }

    @Override
    public Observable<Void> deleteDocument(String id) {
        return Observable.defer(() -> {
            store().deleteDocument(id);
            return Observable.<Void>just(null);
        });
    }

    @Override
    public Observable<Void> deleteDocuments(List<String> documents) {
        return Observable.defer(() -> {
            // The whole list goes to the store in one call; an empty list is passed on as it is.
            store().deleteDocuments(documents);
            return Observable.<Void>just(null);
        });
    }

    // - - - From the server

    @Override
    public Observable<List<ServiceTypeDomain>> getServiceType(ServiceTypeRequestDomain serviceTypeRequestDomain) {
        // Only the page count of the request is sent.
        return v2Api.getPrintService(serviceTypeRequestDomain.getPages())
                .flatMap(response -> body(response, ExceptionType.DEFAULT_EXCEPTION))
                .map(ServiceTypeMapper::transform);
    }

    /**
     * The server checks the current password before it takes the new one.
     */
    @Override
    public Observable<Void> changePassword(String newPassword, String currentPassword) {
        // ChangePasswordRequest takes the current password first, the reverse of this method's
        // parameters; on success the response body is dropped and one null is emitted.
        return printtAppApi.changePassword(new ChangePasswordRequest(currentPassword, newPassword))
                .flatMap(response -> body(response, ExceptionType.CHANGE_PASSWORD))
                .map(response -> (Void) null);
    }

    @Override
    public Observable<OrderDomainOld> saveOrder(OrderRequestDomain orderRequestDomain) {
        // The request is mapped to a network model on the way out, and the caller receives the
        // order the server returns, not the request it sent.
        return printtAppApi.addOrder(OrderMapper.transform(orderRequestDomain))
                .flatMap(response -> body(response, ExceptionType.DEFAULT_EXCEPTION))
                .map(OrderMapper::transform);
    }

    @Override
    public Observable<OrderDomainOld> updateOrder(OrderRequestDomain orderRequestDomain) {
        // The id travels apart from the body built by transformToUpdate, unlike saveOrder, which
        // sends the whole request through transform.
        return printtAppApi.updateOrder(orderRequestDomain.getId(), OrderMapper.transformToUpdate(orderRequestDomain))
                .flatMap(response -> body(response, ExceptionType.DEFAULT_EXCEPTION))
                .map(OrderMapper::transform);
    }

    @Override
    public Observable<OrderDomainOld> getOrder(Long id) {
        return printtAppApi.getOrder(id)
                .flatMap(response -> body(response, ExceptionType.DEFAULT_EXCEPTION))
                .map(OrderMapper::transform);
    }

    @Override
    public Observable<List<OrderDomainOld>> getOrders() {
        return printtAppApi.getOrders()
                .flatMap(response -> body(response, ExceptionType.DEFAULT_EXCEPTION))
                .map(OrderMapper::transform);
    }

    @Override
    public Observable<PrinterDomain> getPrinterByCode(String code) {
        return printtAppApi.getPrinter(code)
                .flatMap(response -> body(response, ExceptionType.DEFAULT_EXCEPTION))
                .map(PrinterMapper::transform);
    }

    @Override
    public Observable<List<PrinterLocationDomainOld>> getLocation(Double radius, Double longitude, Double latitude, Double limit) {
        // GET_LOCATIONS is one of only two calls here with their own ExceptionType; the arguments
        // go to the API in the order radius, longitude, latitude, limit.
        return printtAppApi.getLocations(radius, longitude, latitude, limit)
                .flatMap(response -> body(response, ExceptionType.GET_LOCATIONS))
                .map(LocationsDomainMapper::transformList);
    }

    @Override
    public Observable<PrintJobResponseDomain> print(PrintJobRequestDomain printJobRequestDomain) {
        // Both directions are mapped: the domain request to the network model before sending, and
        // the response to the domain model after.
        return printtAppApi.print(PrintJobRequestFromDomainMapper.transform(printJobRequestDomain))
                .flatMap(response -> body(response, ExceptionType.DEFAULT_EXCEPTION))
                .map(PrintJobResponseToDomainMapper::transform);
    }

    @Override
    public Observable<PrintJobResponseDomain> getPrintJob(String id) {
        // Uses the same response mapping as print, so a job fetched by id has the same shape as
        // one just created.
        return printtAppApi.getPrintJob(id)
                .flatMap(response -> body(response, ExceptionType.DEFAULT_EXCEPTION))
                .map(PrintJobResponseToDomainMapper::transform);
    }

    @Override
    public Observable<PrintPriceDomain> getPrintPrice(PrintPriceRequestDomain printPriceRequestDomain) {
        return printtAppApi.getPrices(PrintConfigurationRequestMapper.transform(printPriceRequestDomain))
                .flatMap(response -> body(response, ExceptionType.DEFAULT_EXCEPTION))
                .map(PrintPriceDomainMapper::transform);
    }

    @Override
    public Observable<List<AdvertsDomain>> getAdverts() {
        return printtAppApi.getAdverts()
                .flatMap(response -> body(response, ExceptionType.DEFAULT_EXCEPTION))
                .map(AdvertsMapper::transform);
    }

    /**
     * The body of a successful response; the server's error otherwise.
     */
    private static <T> Observable<T> body(Response<T> response, ExceptionType exceptionType) {
        // Order matters: ServerErrorHandler is asked before the status check, so an error message
        // it finds wins even on a response marked successful.
        try {
            String error = ServerErrorHandler.getServerError(response);
            if (error != null) {
                // The error is returned, not thrown, so it travels down the caller's flatMap as
                // onError.
                return Observable.error(ExceptionFactory.generateException(error, exceptionType));
            }
        } catch (Exception e) {
            // Anything getServerError throws becomes the stream's error as it is, without passing
            // through ExceptionFactory.
            return Observable.error(e);
        }
        if (!response.isSuccessful()) {
            // Reached only when getServerError found no message; the raw error body then goes to
            // ExceptionFactory with the same type.
            return Observable.error(ExceptionFactory.generateException(response.errorBody(), exceptionType));
        }
        // A successful response without a body emits null, which the caller's mapper then
        // receives.
        return Observable.just(response.body());
    }
}
