/*
 * Maps old-style printer location responses to domain objects, wrapping the raw address line in an
 * AddressLineDomain and copying the other fields as they are.
 */
package com.zenviria.sdk.common.data.network.mappers;

import com.zenviria.sdk.common.data.network.models.PrinterLocationResponseOld;
import com.zenviria.sdk.common.domain.models.AddressLineDomain;
import com.zenviria.sdk.common.domain.models.PrinterLocationDomainOld;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocationsDomainMapper {

    public static PrinterLocationDomainOld transform(PrinterLocationResponseOld printerLocationResponse) {
        PrinterLocationDomainOld locationDomain = new PrinterLocationDomainOld();
        locationDomain.setDescription(printerLocationResponse.getDescription());
        locationDomain.setAddressLine(new AddressLineDomain(printerLocationResponse.getAddressLine()));
        locationDomain.setName(printerLocationResponse.getName());
        locationDomain.setOpeningTimes(printerLocationResponse.getOpeningTimes());
        locationDomain.setStatus(printerLocationResponse.getStatus());

        return locationDomain;
    }

    /**
     * Null or empty input yields Collections.emptyList(), which is immutable, so callers must not
     * add to it; otherwise a new ArrayList with one entry per response, in input order.
     */
    public static List<PrinterLocationDomainOld> transformList(List<PrinterLocationResponseOld> locationResponseList) {
        List<PrinterLocationDomainOld> printerLocations;
        if (locationResponseList != null && !locationResponseList.isEmpty()) {
            printerLocations = new ArrayList<>();
            for (PrinterLocationResponseOld locationResponse : locationResponseList) {
                printerLocations.add(transform(locationResponse));
            }
        } else {
            printerLocations = Collections.emptyList();
        }
        return printerLocations;
    }
}
