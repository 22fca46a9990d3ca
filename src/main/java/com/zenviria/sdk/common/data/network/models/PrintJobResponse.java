/*
 * Response model for the state of one print job, filled by Gson. Every field is a boxed or
 * reference type, so any key the server leaves out reads as null. The class does not check status
 * against any list, so an unexpected value is stored as is.
 */
package com.zenviria.sdk.common.data.network.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * State of a print job; status is one of PrintJobResponseDomain.PrintStatus's names.
 */
public class PrintJobResponse {

    /**
     * The id is a String here, unlike the numeric ids of DocumentsResponse.
     */
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("printer_number")
    @Expose
    private String printerNumber;

    @SerializedName("print_station_name")
    @Expose
    private String printStationName;

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * The Gson instance's date handling converts this value; this class sets no format for it.
     */
    @SerializedName("timestamp")
    @Expose
    private Date timestamp;

    public PrintJobResponse() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPrinterNumber() {
        return printerNumber;
    }

    public void setPrinterNumber(String printerNumber) {
        this.printerNumber = printerNumber;
    }

    public String getPrintStationName() {
        return printStationName;
    }

    public void setPrintStationName(String printStationName) {
        this.printStationName = printStationName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }
}
