/*
 * Mutable record of one beacon sighting: its major and minor ids plus its rssi. All three are
 * boxed Integers that stay null until set.
 */
package com.zenviria.sdk.common.domain.models;

/**
 * A print station seen nearby (beacon ids and signal strength).
 */
public class PrintStationsDomain {

    private Integer majorId;

    private Integer minorId;

    /**
     * Stored as given, with no range check.
     */
    private Integer rssi;

    public PrintStationsDomain() {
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
