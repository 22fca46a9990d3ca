/*
 * Domain copy of a location's address line, taken once from the legacy response's AddressLine;
 * there are no setters, so it cannot change afterwards.
 */
package com.zenviria.sdk.common.domain.models;

import com.zenviria.sdk.common.data.network.models.PrinterLocationResponseOld;

/**
 * Address and coordinates of a location.
 */
public class AddressLineDomain {

    private Double lat;

    private Double lon;

    private String address;

    public Double getLat() {
        return lat;
    }

    public Double getLon() {
        return lon;
    }

    public String getAddress() {
        return address;
    }

    /**
     * A null addressLine leaves lat, lon and address all null instead of throwing.
     */
    public AddressLineDomain(PrinterLocationResponseOld.AddressLine addressLine) {
        if (addressLine != null) {
            this.lat = addressLine.getLat();
            this.lon = addressLine.getLon();
            this.address = addressLine.getAddress();
        }
    }
}
