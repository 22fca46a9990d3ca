/*
 * Declares the user-side operations as RxJava 1 Observables of domain models, from profile and
 * address data to documents, orders, printing, prices and adverts. Methods typed Observable<Void>
 * report only completion or failure. The document actions here return Observables, whereas
 * UserDataStore declares the same actions as void.
 */
package com.zenviria.sdk.common.domain.repository;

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

import java.util.List;

import rx.Observable;

public interface UserRepository {

    Observable<UserDataDomain> getUserData();

    Observable<List<ServiceTypeDomain>> getServiceType(ServiceTypeRequestDomain serviceTypeRequestDomain);

    Observable<OrderDomainOld> saveOrder(OrderRequestDomain orderRequestDomain);

    Observable<OrderDomainOld> getOrder(Long id);

    Observable<PrinterDomain> getPrinterByCode(String code);

    /**
     * Argument order is radius, longitude, latitude, limit, with longitude before latitude; all
     * four are boxed Double, limit included.
     */
    Observable<List<PrinterLocationDomainOld>> getLocation(Double radius, Double longitude, Double latitude, Double limit);

    /**
     * Begins with firstName and takes no password, while UserDataStore.updateCurrentUser begins
     * with email and ends with password, so arguments must be reordered when passing between them.
     */
    Observable<UserDataDomain> userUpdate(String firstName,String lastName, String email, String phone, String country);

    Observable<List<UserDocumentsDomain>> getUserDocuments();

    Observable<UserAddressDomain> getUserAddressDetails();

    Observable<UserAddressUpdateDomain> setUserAddressDetails(UserAddressRequestDomain userAddressRequestDomain);

    /**
     * Takes the new password twice and no current password.
     */
    Observable<Void> changePassword(String newPassword, String repeatPassword);

    Observable<Void> retryDownload(String id);

    Observable<Void> retryUpload(String id);

    Observable<Void> cancelUpload(String id);

    Observable<Void> deleteDocument(String id);

    Observable<Void> deleteDocuments(List<String> documents);

    /**
     * Takes the same request type as saveOrder and emits the same OrderDomainOld type.
     */
    Observable<OrderDomainOld> updateOrder(OrderRequestDomain orderRequestDomain);

    Observable<List<OrderDomainOld>> getOrders();

    Observable<PrintJobResponseDomain> print(PrintJobRequestDomain printJobRequestDomain);

    /**
     * Looks a print job up by a String id, whereas getOrder takes a Long.
     */
    Observable<PrintJobResponseDomain> getPrintJob(String id);

    Observable<PrintPriceDomain> getPrintPrice(PrintPriceRequestDomain printPriceRequestDomain);

    Observable<Void> saveFile(String path);

    Observable<List<AdvertsDomain>> getAdverts();
}
