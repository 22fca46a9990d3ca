/*
 * Converts orders between three shapes: server responses become OrderDomainOld, which can be
 * turned into OrderRequestDomain, which in turn becomes either a create request or an update
 * request. Service type and status strings are matched against enums, and print options and price
 * go through their own mappers. Both outgoing paths force the self-service type when adverts are
 * enabled.
 */
package com.zenviria.sdk.common.data.network.mappers;

import com.zenviria.sdk.common.data.network.models.OrderRequest;
import com.zenviria.sdk.common.data.network.models.OrderResponse;
import com.zenviria.sdk.common.data.network.models.OrderUpdateRequest;
import com.zenviria.sdk.common.domain.models.OrderDomainOld;
import com.zenviria.sdk.common.domain.models.OrderRequestDomain;
import com.zenviria.sdk.common.domain.models.OrderStatusOld;
import com.zenviria.sdk.common.domain.models.ServiceType;

import java.util.ArrayList;
import java.util.List;

public class OrderMapper {

    public static OrderDomainOld transform(OrderResponse orderResponse) {
        // valueOf needs the upper-cased service type to be an exact ServiceType name, e.g.
        // "delivery" becomes DELIVERY. An unknown name throws IllegalArgumentException, and a null
        // one throws NullPointerException.
        OrderDomainOld orderDomain = new OrderDomainOld(ServiceType.valueOf(orderResponse.getServiceType().toUpperCase()));
        orderDomain.setId(orderResponse.getId());
        orderDomain.setDocumentIds(orderResponse.getDocuments());
        // isDraft is true only when the status equals the DRAFT value, ignoring case.
        orderDomain.setIsDraft(OrderStatusOld.DRAFT.getValue().equalsIgnoreCase(orderResponse.getStatus()));
        // A status the enum does not name (e.g. "waiting for payment", "pending") is UNKNOWN.
        orderDomain.setStatus(OrderStatusOld.UNKNOWN);
        // Each value is compared with the status, ignoring case; if more than one matches, the
        // last one in enum order wins.
        for (OrderStatusOld status : OrderStatusOld.values()) {
            if (status.getValue().equalsIgnoreCase(orderResponse.getStatus())) orderDomain.setStatus(status);
        }
        orderDomain.setPrinter(orderResponse.getPrinter());
        orderDomain.setOptions(PrintOptionMapper.INSTANCE.transform(orderResponse.getOptions()));
        orderDomain.setPrice(OrderPriceMapper.transform(orderResponse.getPrice()));
        orderDomain.setStatusMessage(orderResponse.getStatusMessage());
        orderDomain.setCreatedAt(orderResponse.getCreatedAt());
        orderDomain.setUpdatedAt(orderResponse.getUpdatedAt());
        return orderDomain;
    }

    public static OrderRequestDomain transform(OrderDomainOld order) {
        OrderRequestDomain orderDomain = new OrderRequestDomain();
        orderDomain.setId(order.getId());
        orderDomain.setDocumentIds(order.getDocumentIds());
        orderDomain.setIsDraft(order.getIsDraft());
        orderDomain.setPrinter(order.getPrinter());
        // Stores the enum constant's name, e.g. CLICK_AND_COLLECT, as a plain string.
        orderDomain.setServiceType(order.getServiceType().name());
        orderDomain.setOptions(PrintOptionMapper.INSTANCE.transform(order.getOptions()));
        return orderDomain;
    }

    public static OrderRequest transform(OrderRequestDomain orderDomain) {
        OrderRequest orderRequest = new OrderRequest();
        orderRequest.setId(orderDomain.getId());
        orderRequest.setDocumentIds(orderDomain.getDocumentIds());
        orderRequest.setIsDraft(orderDomain.getIsDraft());
        orderRequest.setPrinter(orderDomain.getPrinter());

        // With adverts on, SELF_SERVICE is sent whatever service type the domain holds; e.g. a
        // DELIVERY order with adverts goes out as SELF_SERVICE.
        if (orderDomain.getOptions().isWithAdverts()) {
            orderRequest.setServiceType(ServiceType.SELF_SERVICE.name());
        } else {
            orderRequest.setServiceType(orderDomain.getServiceType());

        }
        orderRequest.setOptions(PrintOptionMapper.transform(orderDomain.getOptions()));

        return orderRequest;
    }

    public static OrderUpdateRequest transformToUpdate(OrderRequestDomain orderRequestDomain) {
        OrderUpdateRequest updateRequest = new OrderUpdateRequest();
        updateRequest.setId(orderRequestDomain.getId());
        updateRequest.setDocumentIds(orderRequestDomain.getDocumentIds());
        // A status is set only for drafts; otherwise the update request keeps whatever default it
        // was built with.
        if (orderRequestDomain.getIsDraft()) {
            updateRequest.setStatus(OrderStatusOld.DRAFT.getValue());
        }
        updateRequest.setIsDraft(orderRequestDomain.getIsDraft());
        updateRequest.setPrinter(orderRequestDomain.getPrinter());
        if (orderRequestDomain.getOptions().isWithAdverts()) {
            updateRequest.setServiceType(ServiceType.SELF_SERVICE.name());
        } else {
            updateRequest.setServiceType(orderRequestDomain.getServiceType());

        }
        updateRequest.setOptions(PrintOptionMapper.transform(orderRequestDomain.getOptions()));
        return updateRequest;
    }

    public static List<OrderDomainOld> transform(List<OrderResponse> orderResponseList) {
        List<OrderDomainOld> orderDomainList = new ArrayList<>();
        // A null input yields an empty, mutable list rather than null.
        if (orderResponseList != null) {
            for (OrderResponse orderResponse : orderResponseList) {
                orderDomainList.add(transform(orderResponse));
            }
        }
        return orderDomainList;
    }

}
