/*
 * Builds the body of a print job request. Gson writes the document ids, the print stations and one
 * PrintOptionsRequest under the keys in each @SerializedName.
 */
package com.zenviria.sdk.common.data.network.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PrintJobRequest {

    /**
     * Both lists start null, so unless a setter is called, Gson's default settings leave their
     * keys out of the JSON rather than sending empty arrays.
     */
    @SerializedName("document_ids")
    @Expose
    private List<Integer> documentIds = null;
    @SerializedName("print_stations")
    @Expose
    private List<PrintStationsRequest> printStations = null;
    @SerializedName("print_options")
    @Expose
    private PrintOptionsRequest printOptions;

    public List<Integer> getDocumentIds() {
        return documentIds;
    }

    public void setDocumentIds(List<Integer> documentIds) {
        this.documentIds = documentIds;
    }

    public PrintOptionsRequest getPrintOptions() {
        return printOptions;
    }

    public void setPrintOptions(PrintOptionsRequest printOptions) {
        this.printOptions = printOptions;
    }

    public List<PrintStationsRequest> getPrintStations() {
        return printStations;
    }

    public void setPrintStations(List<PrintStationsRequest> printStations) {
        this.printStations = printStations;
    }
}
