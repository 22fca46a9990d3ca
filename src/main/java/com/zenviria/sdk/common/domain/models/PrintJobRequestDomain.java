/*
 * Request holder that bundles document ids, print options and print stations for a print job.
 * Every field starts null, and the setters store the given references as they are.
 */
package com.zenviria.sdk.common.domain.models;

import java.util.List;

public class PrintJobRequestDomain {
    private List<Integer> documentIds;
    private PrintOptionsRequestDomain printOptions;
    private List<PrintStationsDomain> printStations;

    public List<Integer> getDocumentIds() {
        return documentIds;
    }

    public void setDocumentIds(List<Integer> documentIds) {
        this.documentIds = documentIds;
    }

    public PrintOptionsRequestDomain getPrintOptions() {
        return printOptions;
    }

    public void setPrintOptions(PrintOptionsRequestDomain printOptions) {
        this.printOptions = printOptions;
    }

    public List<PrintStationsDomain> getPrintStations() {
        return printStations;
    }

    public void setPrintStations(List<PrintStationsDomain> printStations) {
        this.printStations = printStations;
    }
}
