/*
 * Request body that describes one nearby station by its beacon major and minor ids and the
 * received signal strength. Gson writes these as major_id, minor_id and rssi.
 */
package com.zenviria.sdk.common.data.network.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A print station seen nearby (beacon ids and signal strength).
 */
public class PrintStationsRequest {

    @SerializedName("major_id")
    @Expose
    private Integer majorId;

    @SerializedName("minor_id")
    @Expose
    private Integer minorId;

    /**
     * These fields are boxed, so an unset value is null. Under Gson's defaults a null is dropped
     * from the JSON rather than sent as 0.
     */
    @SerializedName("rssi")
    @Expose
    private Integer rssi;

    public PrintStationsRequest() {
    }

    public Integer getMajorId() {
        return majorId;
    }

    public void setMajorId(Integer majorId) {
        this.majorId = majorId;
    }

    public Integer getMinorId() {
        return minorId;
    }

    public void setMinorId(Integer minorId) {
        this.minorId = minorId;
    }

    public Integer getRssi() {
        return rssi;
    }

    public void setRssi(Integer rssi) {
        this.rssi = rssi;
    }
}
