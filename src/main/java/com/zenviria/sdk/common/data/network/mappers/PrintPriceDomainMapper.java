/*
 * Copies a price response into a new domain price object, field by field.
 */
package com.zenviria.sdk.common.data.network.mappers;

import com.zenviria.sdk.common.data.network.models.PricesResponse;
import com.zenviria.sdk.common.domain.models.PrintPriceDomain;

public class PrintPriceDomainMapper {

    public static PrintPriceDomain transform(PricesResponse pricesResponse) {
        PrintPriceDomain printPriceDomain = new PrintPriceDomain();
        printPriceDomain.setBasePrice(pricesResponse.getBasePrice());
        printPriceDomain.setMoneySaved(pricesResponse.getMoneySaved());
        printPriceDomain.setPagePrice(pricesResponse.getPagePrice());
        printPriceDomain.setPoints(pricesResponse.getPoints());
        printPriceDomain.setTotalPrice(pricesResponse.getTotalPrice());
        printPriceDomain.setScheduled(pricesResponse.isScheduled());
        printPriceDomain.setDeliveryPrice(pricesResponse.getDeliveryPrice());
        // The domain's subtotal is filled from the response's total-before-delivery value; the
        // other fields keep the same name on both sides.
        printPriceDomain.setSubTotal(pricesResponse.getTotalPriceBeforeDelivery());
        return printPriceDomain;
    }
}
