/*
 * Snapshot of one print job's reported state: its id, message, printer number, station name,
 * status and time. Every field is set through a setter after construction.
 */
package com.zenviria.sdk.common.domain.models;

import java.util.Date;

/**
 * State of a print job.
 */
public class PrintJobResponseDomain {

    private String id;

    private String message;

    /**
     * Kept as a string, so leading zeros survive.
     */
    private String printerNumber;

    private String printStationName;

    private PrintStatus status;

    /**
     * java.util.Date is mutable and is stored by reference, so changes made to it elsewhere show
     * here.
     */
    private Date time;

    public PrintJobResponseDomain() {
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

    public PrintStatus getStatus() {
        return status;
    }

    public void setStatus(PrintStatus status) {
        this.status = status;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    /**
     * Named as the server writes them.
     */
    public enum PrintStatus {
        ready,
        printer_not_found,
        queued,
        downloading,
        printing,
        failed,
        cancelled,
        printed,
        success,
        received
    }
}
