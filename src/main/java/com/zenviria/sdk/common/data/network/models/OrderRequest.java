/*
 * Request body for creating an order: the documents to print, the target printer, a service type,
 * a draft flag and a nested PrintOptionsRequest. Gson writes each field under its @SerializedName
 * key. The object is built empty and filled through setters, and under Gson's default settings any
 * field left null is omitted from the JSON.
 */
package com.zenviria.sdk.common.data.network.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A legacy order to create.
 */
public class OrderRequest {

    /**
     * OrderUpdateRequest inherits this field, so when it is set its key also appears in update
     * bodies.
     */
    @SerializedName("id")
    @Expose
    private Long id;

    /**
     * Document ids here are Integer, while DocumentsResponse ids are Long, so callers have to
     * convert them. The setter stores the list reference as passed.
     */
    @SerializedName("document_ids")
    @Expose
    private List<Integer> documentIds;

    @SerializedName("is_draft")
    @Expose
    private Boolean isDraft;

    @SerializedName("printer")
    @Expose
    private String printer;

    @SerializedName("service_type")
    @Expose
    private String serviceType;

    @SerializedName("options")
    @Expose
    private PrintOptionsRequest options;

    public OrderRequest() {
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

    public PrintOptionsRequest getOptions() {
        return options;
    }

    public void setOptions(PrintOptionsRequest options) {
        this.options = options;
    }
}
