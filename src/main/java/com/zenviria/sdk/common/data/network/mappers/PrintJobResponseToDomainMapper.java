/*
 * Copies a print job response into its domain form, turning the status string into the PrintStatus
 * enum.
 */
package com.zenviria.sdk.common.data.network.mappers;

import com.zenviria.sdk.common.data.network.models.PrintJobResponse;
import com.zenviria.sdk.common.domain.models.PrintJobResponseDomain;

public class PrintJobResponseToDomainMapper {

    public static PrintJobResponseDomain transform(PrintJobResponse printJobResponse) {
        PrintJobResponseDomain printJobResponseDomain = new PrintJobResponseDomain();
        printJobResponseDomain.setId(printJobResponse.getId());
        printJobResponseDomain.setMessage(printJobResponse.getMessage());
        printJobResponseDomain.setPrinterNumber(printJobResponse.getPrinterNumber());
        printJobResponseDomain.setPrintStationName(printJobResponse.getPrintStationName());
        // valueOf is case-sensitive and needs an exact constant name; any other string throws
        // IllegalArgumentException, and null throws NullPointerException.
        printJobResponseDomain.setStatus(PrintJobResponseDomain.PrintStatus.valueOf(printJobResponse.getStatus()));
        printJobResponseDomain.setTime(printJobResponse.getTimestamp());
        return printJobResponseDomain;
    }
}
