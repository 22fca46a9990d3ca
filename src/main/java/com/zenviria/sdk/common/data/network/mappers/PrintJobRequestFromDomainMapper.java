/*
 * Turns a domain print job request into its network form. It reuses the print-options mapper and
 * converts each print station into a request entry with its major id, minor id and rssi.
 */
package com.zenviria.sdk.common.data.network.mappers;

import com.zenviria.sdk.common.data.network.models.PrintJobRequest;
import com.zenviria.sdk.common.data.network.models.PrintStationsRequest;
import com.zenviria.sdk.common.domain.models.PrintJobRequestDomain;
import com.zenviria.sdk.common.domain.models.PrintStationsDomain;

import java.util.ArrayList;
import java.util.List;

public class PrintJobRequestFromDomainMapper {

    public static PrintJobRequest transform(PrintJobRequestDomain domainPrintJobRequest) {
        PrintJobRequest printJobRequest = new PrintJobRequest();
        // Options are mapped by PrintConfigurationRequestMapper, the same code that builds price
        // requests.
        printJobRequest.setPrintOptions(PrintConfigurationRequestMapper.transform(domainPrintJobRequest.getPrintOptions()));
        printJobRequest.setDocumentIds(domainPrintJobRequest.getDocumentIds());
        printJobRequest.setPrintStations(transformStations(domainPrintJobRequest.getPrintStations()));
        return printJobRequest;
    }

    /**
     * A null station list yields an empty list, so the request never carries a null station list;
     * otherwise input order is kept.
     */
    private static List<PrintStationsRequest> transformStations(List<PrintStationsDomain> printStations) {
        List<PrintStationsRequest> printStationsRequests = new ArrayList<>();
        if (printStations != null) {
            for (PrintStationsDomain printStationsDomain : printStations) {
                PrintStationsRequest printStationsRequest = new PrintStationsRequest();
                printStationsRequest.setMajorId(printStationsDomain.getMajorId());
                printStationsRequest.setMinorId(printStationsDomain.getMinorId());
                printStationsRequest.setRssi(printStationsDomain.getRssi());
                printStationsRequests.add(printStationsRequest);
            }
        }
        return printStationsRequests;
    }
}
