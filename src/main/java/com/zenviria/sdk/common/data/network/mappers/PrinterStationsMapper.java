/*
 * Maps print station responses to domain objects; the response name becomes the domain's location
 * name.
 */
package com.zenviria.sdk.common.data.network.mappers;

import com.zenviria.sdk.common.data.network.models.PrinterStationResponse;
import com.zenviria.sdk.common.domain.models.PrinterStationDomain;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PrinterStationsMapper {

    public static PrinterStationDomain transform(PrinterStationResponse response) {
        PrinterStationDomain domain = new PrinterStationDomain();
        domain.setLocationName(response.getName());
        domain.setInformationMessage(response.getInformationMessage());
        domain.setId(response.getId());
        domain.setStatus(response.getStatus());
        domain.setPublic(response.isPublic());
        return domain;
    }

    /**
     * Null or empty input gives the immutable Collections.emptyList(); otherwise a new ArrayList
     * in input order.
     */
    public static List<PrinterStationDomain> transformList(List<PrinterStationResponse> responseList) {
        List<PrinterStationDomain> printers;
        if (responseList != null && !responseList.isEmpty()) {
            printers = new ArrayList<>();
            for (PrinterStationResponse stationResponse : responseList) {
                printers.add(transform(stationResponse));
            }
        } else {
            printers = Collections.emptyList();
        }
        return printers;
    }
}
