/*
 * Copies an order price response, field by field, into a new domain object.
 */
package com.zenviria.sdk.common.data.network.mappers;

import com.zenviria.sdk.common.data.network.models.OrderPriceResponse;
import com.zenviria.sdk.common.domain.models.OrderPriceDomain;

public class OrderPriceMapper {

    public static OrderPriceDomain transform(OrderPriceResponse orderPriceResponse) {
        OrderPriceDomain orderPriceDomain = new OrderPriceDomain();
        orderPriceDomain.setBase(orderPriceResponse.getBase());
        orderPriceDomain.setColor(orderPriceResponse.getColor());
        orderPriceDomain.setDeliveryFee(orderPriceResponse.getDeliveryFee());
        orderPriceDomain.setMinimum(orderPriceResponse.getMinimum());
        // A missing initial fee becomes 0.0, so the domain always holds a number here; the other
        // fields are copied as they are.
        orderPriceDomain.setInitialFee(orderPriceResponse.getInitialFee() != null ?
                orderPriceResponse.getInitialFee().doubleValue() : 0.0);
        orderPriceDomain.setSubtotal(orderPriceResponse.getSubtotal());
        orderPriceDomain.setTotal(orderPriceResponse.getTotal());
        return orderPriceDomain;
    }
}
