/*
 * Describes a printer location: numeric id, name, description, status string, public flag, address
 * and opening times. Opening times can be set either directly or from an OpeningTimesResponse,
 * which is converted through the OpeningTimesdomaine constructor.
 */
package com.zenviria.sdk.common.domain.models;

import com.zenviria.sdk.common.data.network.models.OpeningTimesResponse;

public class PrinterLocationDomainOld {
    private int id;
    private String name;
    private String description;
    /**
     * A free-form string, not an enum, so any value passed in is kept.
     */
    private String status;
    private boolean isPublic;
    private AddressLineDomain addressLine;
    private OpeningTimesdomaine openingTimes;

    /**
     * Leaves id at 0, isPublic false, and every reference field null.
     */
    public PrinterLocationDomainOld() {

    }

    /**
     * Stores each argument as given, with no copying or validation.
     */
    public PrinterLocationDomainOld(int id, String name, String description, String status, boolean isPublic, AddressLineDomain addressLine, OpeningTimesdomaine openingTimes) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.status = status;
        this.isPublic = isPublic;
        this.addressLine = addressLine;
        this.openingTimes = openingTimes;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isIsPublic() {
        return isPublic;
    }

    public void setIsPublic(boolean isPublic) {
        this.isPublic = isPublic;
    }

    public AddressLineDomain getAddressLine() {
        return addressLine;
    }

    public void setAddressLine(AddressLineDomain addressLine) {
        this.addressLine = addressLine;
    }

    public OpeningTimesdomaine getOpeningTimes() {
        return openingTimes;
    }

    public void setOpeningTimes(OpeningTimesdomaine openingTimes) {
        this.openingTimes = openingTimes;
    }

    /**
     * Overload that builds a new OpeningTimesdomaine from the response. Which setOpeningTimes runs
     * is decided by the argument's static type.
     */
    public void setOpeningTimes(OpeningTimesResponse openingTimes) {
        this.openingTimes = new OpeningTimesdomaine(openingTimes);
    }
}
