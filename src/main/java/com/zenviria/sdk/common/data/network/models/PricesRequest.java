/*
 * Request body for a price query: a list of document ids and the print options to price them with,
 * which Gson writes as document_ids and print_options.
 */
package com.zenviria.sdk.common.data.network.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Asks the price of printing the documents with the options.
 */
public class PricesRequest {

    @SerializedName("document_ids")
    @Expose
    private List<Integer> documentIds;

    /**
     * This is the same PrintOptionsRequest type that OrderRequest sends, but here its key is
     * print_options rather than options.
     */
    @SerializedName("print_options")
    @Expose
    private PrintOptionsRequest printOptions;

    public PricesRequest() {
    }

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
}
