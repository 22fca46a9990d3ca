/*
 * Copies the seven daily opening-hours strings out of an OpeningTimesResponse once, at
 * construction. There are no setters, so the values stay fixed for the life of the object.
 */
package com.zenviria.sdk.common.domain.models;

import com.zenviria.sdk.common.data.network.models.OpeningTimesResponse;

/**
 * Opening hours, one text a day.
 */
public class OpeningTimesdomaine {

    /**
     * Each day holds the response's text unchanged, with no format enforced.
     */
    private String monday;

    private String tuesday;

    private String wednesday;

    private String thursday;

    private String friday;

    private String saturday;

    private String sunday;

    public String getMonday() {
        return monday;
    }

    public String getTuesday() {
        return tuesday;
    }

    public String getWednesday() {
        return wednesday;
    }

    public String getThursday() {
        return thursday;
    }

    public String getFriday() {
        return friday;
    }

    public String getSaturday() {
        return saturday;
    }

    public String getSunday() {
        return sunday;
    }

    /**
     * A null response yields an object whose seven getters all return null, rather than an
     * exception.
     */
    public OpeningTimesdomaine(OpeningTimesResponse response) {
        if (response != null) {
            this.monday = response.getMonday();
            this.tuesday = response.getTuesday();
            this.wednesday = response.getWednesday();
            this.thursday = response.getThursday();
            this.friday = response.getFriday();
            this.saturday = response.getSaturday();
            this.sunday = response.getSunday();
        }
    }
}
