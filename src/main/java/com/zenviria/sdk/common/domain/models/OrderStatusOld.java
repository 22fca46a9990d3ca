/*
 * Order states, each carrying the lowercase string that getValue and toString return.
 * OrderDomainOld parcels these by ordinal, so the declaration order matters.
 */
package com.zenviria.sdk.common.domain.models;

public enum OrderStatusOld {
    DRAFT("draft"),
    UNKNOWN("unknown"),
    SUCCESS("success"),
    RECEIVED("received"),
    DOWNLOADING("downloading"),
    QUEUED("queued"),
    PRINTING("printing"),
    CANCELLED("cancelled"),
    FAILED("failed");

    private String value;

    OrderStatusOld(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return this.getValue();
    }
}
