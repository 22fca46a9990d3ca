/*
 * Mutable description of a print station: its id, location name, status text, an information
 * message and whether it is public.
 */
package com.zenviria.sdk.common.domain.models;

/**
 * A print station.
 */
public class PrinterStationDomain {

    private String locationName;

    private String informationMessage;

    private String id;

    /**
     * Free-text status, unlike the PrintStatus enum in PrintJobResponseDomain.
     */
    private String status;

    /**
     * Primitive boolean, so it is false until setPublic is called.
     */
    private boolean isPublic;

    public PrinterStationDomain() {
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getInformationMessage() {
        return informationMessage;
    }

    public void setInformationMessage(String informationMessage) {
        this.informationMessage = informationMessage;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isPublic() {
        return isPublic;
    }

    public void setPublic(boolean isPublic) {
        this.isPublic = isPublic;
    }
}
