/*
 * Mutable holder for an order being sent: which documents it covers, the printer, the service
 * type, the print options and whether it is a draft. Every field starts null and is filled in
 * through the setters.
 */
package com.zenviria.sdk.common.domain.models;

import java.util.List;

/**
 * A legacy order on its way to the server.
 */
public class OrderRequestDomain {

    private Long id;

    /**
     * Stored by reference, so later changes the caller makes to the list show here.
     */
    private List<Integer> documentIds;

    /**
     * Boxed Boolean, so it can be null (unset) as well as true or false.
     */
    private Boolean isDraft;

    private String printer;

    /**
     * Held as a plain string, not as the ServiceType enum.
     */
    private String serviceType;

    private PrintOptionsRequestDomain options;

    public OrderRequestDomain() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public List<Integer> getDocumentIds() {
        return documentIds;
    }

    public void setDocumentIds(List<Integer> documentIds) {
        this.documentIds = documentIds;
    }

    public Boolean getIsDraft() {
        return isDraft;
    }

    public void setIsDraft(Boolean isDraft) {
        this.isDraft = isDraft;
    }

    public String getPrinter() {
        return printer;
    }

    public void setPrinter(String printer) {
        this.printer = printer;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public PrintOptionsRequestDomain getOptions() {
        return options;
    }

    public void setOptions(PrintOptionsRequestDomain options) {
        this.options = options;
    }
}
