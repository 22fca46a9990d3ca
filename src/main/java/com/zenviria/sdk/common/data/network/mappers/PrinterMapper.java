/*
 * Builds a printer domain object carrying only the response's id; no other field is copied.
 */
package com.zenviria.sdk.common.data.network.mappers;

import com.zenviria.sdk.common.data.network.models.PrinterResponse;
import com.zenviria.sdk.common.domain.models.PrinterDomain;

public class PrinterMapper {

    public static PrinterDomain transform(PrinterResponse printerResponse) {
        PrinterDomain printerDomain = new PrinterDomain();
        printerDomain.setId(printerResponse.getId());
        return printerDomain;
    }
}
