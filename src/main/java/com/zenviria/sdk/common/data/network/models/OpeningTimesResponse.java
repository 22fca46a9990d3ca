/*
 * Holds the opening hours of one place as seven strings, one per weekday, which Gson fills from
 * the keys monday through sunday. Each field keeps the server's text unchanged and is null when
 * its day's key is missing. Nothing here parses the text or checks its format.
 */
package com.zenviria.sdk.common.data.network.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Opening hours, one text a day.
 */
public class OpeningTimesResponse {

    @SerializedName("monday")
    @Expose
    private String monday;

    @SerializedName("tuesday")
    @Expose
    private String tuesday;

    @SerializedName("wednesday")
    @Expose
    private String wednesday;

    @SerializedName("thursday")
    @Expose
    private String thursday;

    @SerializedName("friday")
    @Expose
    private String friday;

    @SerializedName("saturday")
    @Expose
    private String saturday;

    @SerializedName("sunday")
    @Expose
    private String sunday;

    /**
     * Gson creates the empty object through this constructor and then sets each day found in the
     * JSON.
     */
    public OpeningTimesResponse() {
    }

    public String getMonday() {
        return monday;
    }

    public void setMonday(String monday) {
        this.monday = monday;
    }

    public String getTuesday() {
        return tuesday;
    }

    public void setTuesday(String tuesday) {
        this.tuesday = tuesday;
    }

    public String getWednesday() {
        return wednesday;
    }

    public void setWednesday(String wednesday) {
        this.wednesday = wednesday;
    }

    public String getThursday() {
        return thursday;
    }

    public void setThursday(String thursday) {
        this.thursday = thursday;
    }

    public String getFriday() {
        return friday;
    }

    public void setFriday(String friday) {
        this.friday = friday;
    }

    public String getSaturday() {
        return saturday;
    }

    public void setSaturday(String saturday) {
        this.saturday = saturday;
    }

    public String getSunday() {
        return sunday;
    }

    public void setSunday(String sunday) {
        this.sunday = sunday;
    }
}
