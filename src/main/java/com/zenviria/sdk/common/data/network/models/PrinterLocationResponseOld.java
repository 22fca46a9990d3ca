/*
 * Response model for one printer location: name, description, status, a nested AddressLine and a
 * nested OpeningTimesResponse, each filled by Gson from its JSON key. The nested objects are null
 * when their keys are missing, so callers must check them before reading the address, coordinates
 * or hours. AddressLine has only getters, so its values come from deserialization alone.
 */
package com.zenviria.sdk.common.data.network.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A printer location of the legacy map.
 */
public class PrinterLocationResponseOld {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * address_line holds a nested object, not a single line of text; it carries the address
     * together with lat and lon.
     */
    @SerializedName("address_line")
    @Expose
    private AddressLine addressLine;

    /**
     * This field reuses the weekly hours model and is null when the server sends no opening_times.
     */
    @SerializedName("opening_times")
    @Expose
    private OpeningTimesResponse openingTimes;

    public PrinterLocationResponseOld() {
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

    public AddressLine getAddressLine() {
        return addressLine;
    }

    public void setAddressLine(AddressLine addressLine) {
        this.addressLine = addressLine;
    }

    public OpeningTimesResponse getOpeningTimes() {
        return openingTimes;
    }

    public void setOpeningTimes(OpeningTimesResponse openingTimes) {
        this.openingTimes = openingTimes;
    }

    /**
     * Where the location is: its address and coordinates.
     */
    public static class AddressLine {

        @SerializedName("address")
        @Expose
        private String address;

        /**
         * lat and lon are boxed Doubles, so missing coordinates read as null. Unboxing one into a
         * double without a null check throws NullPointerException.
         */
        @SerializedName("lat")
        @Expose
        private Double lat;

        @SerializedName("lon")
        @Expose
        private Double lon;

        public String getAddress() {
            return address;
        }

        public Double getLat() {
            return lat;
        }

        public Double getLon() {
            return lon;
        }
    }
}
