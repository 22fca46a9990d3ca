/*
 * Builds the price request body from domain data. Document ids are copied, and the nested print
 * options go through the second overload, which copies colour, duplex, adverts and copies.
 */
package com.zenviria.sdk.common.data.network.mappers;

import com.zenviria.sdk.common.data.network.models.PricesRequest;
import com.zenviria.sdk.common.data.network.models.PrintOptionsRequest;
import com.zenviria.sdk.common.domain.models.PrintOptionsRequestDomain;
import com.zenviria.sdk.common.domain.models.PrintPriceRequestDomain;

public class PrintConfigurationRequestMapper {

    public static PricesRequest transform(PrintPriceRequestDomain printPriceRequestDomain) {
        PricesRequest pricesRequest = new PricesRequest();
        pricesRequest.setDocumentIds(printPriceRequestDomain.getDocumentIds());
        pricesRequest.setPrintOptions(transform(printPriceRequestDomain.getPrintOptions()));
        return pricesRequest;
    }

    /**
     * Also used by PrintJobRequestFromDomainMapper, so a change here alters both the price payload
     * and the print job payload.
     */
    public static PrintOptionsRequest transform(PrintOptionsRequestDomain printOptionsRequestDomain) {
        PrintOptionsRequest printOptionsRequest = new PrintOptionsRequest();
        printOptionsRequest.setIsColor(printOptionsRequestDomain.isColor());
        printOptionsRequest.setIsDuplex(printOptionsRequestDomain.isDuplex());
        printOptionsRequest.setWithAdverts(printOptionsRequestDomain.isWithAdverts());
        printOptionsRequest.setCopies(printOptionsRequestDomain.getCopies());
        return printOptionsRequest;
    }
}
