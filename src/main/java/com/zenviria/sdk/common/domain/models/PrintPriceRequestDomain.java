/*
 * Pairs the document ids to be priced with the print options to price them under. Both values can
 * be given together in the constructor or set one at a time.
 */
package com.zenviria.sdk.common.domain.models;

import java.util.List;

/**
 * Documents and print options to price.
 */
public class PrintPriceRequestDomain {

    private List<Integer> documentIds;

    private PrintOptionsRequestDomain printOptions;

    /**
     * Leaves both fields null until the setters are called.
     */
    public PrintPriceRequestDomain() {
    }

    public PrintPriceRequestDomain(List<Integer> documentIds, PrintOptionsRequestDomain printOptions) {
        this.documentIds = documentIds;
        this.printOptions = printOptions;
    }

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
}
