/*
 * Holds the print settings sent with a print job, which PrintJobRequest carries under
 * print_options. The setters only store values and nothing checks them. A copies count of zero or
 * less, or any delivery type string, reaches the JSON as given.
 */
package com.zenviria.sdk.common.data.network.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PrintOptionsRequest {

    /**
     * This is a flat list of Integer values. Nothing here ties its length or order to the document
     * ids sent alongside it.
     */
    @SerializedName("documents_pages")
    @Expose
    private List<Integer> documentsPages;

    @SerializedName("copies")
    @Expose
    private Integer copies;
    /**
     * Boxed Boolean fields left unset stay null, and Gson's default settings leave null fields out
     * of the JSON. An unset option is therefore omitted rather than sent as false.
     */
    @SerializedName("is_duplex")
    @Expose
    private Boolean isDuplex;
    @SerializedName("is_color")
    @Expose
    private Boolean isColor;
    @SerializedName("with_adverts")
    @Expose
    private Boolean withAdverts;
    @SerializedName("delivery_type")
    @Expose
    private String deliveryType;
    @SerializedName("binding")
    @Expose
    private Boolean binding;
    @SerializedName("lamination")
    @Expose
    private Boolean lamination;

    public Boolean getIsColor() {
        return isColor;
    }

    public void setIsColor(Boolean isColor) {
        this.isColor = isColor;
    }

    public Boolean getIsDuplex() {
        return isDuplex;
    }

    public void setIsDuplex(Boolean isDuplex) {
        this.isDuplex = isDuplex;
    }

    public Integer getCopies() {
        return copies;
    }

    public void setCopies(Integer copies) {
        this.copies = copies;
    }

    public Boolean getWithAdverts() {
        return withAdverts;
    }

    public void setWithAdverts(Boolean withAdverts) {
        this.withAdverts = withAdverts;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public Boolean getBinding() {
        return binding;
    }

    public void setBinding(Boolean binding) {
        this.binding = binding;
    }

    public Boolean getLamination() {
        return lamination;
    }

    public void setLamination(Boolean lamination) {
        this.lamination = lamination;
    }

    public List<Integer> getDocumentsPages() {
        return documentsPages;
    }

    public void setDocumentsPages(List<Integer> documentsPages) {
        this.documentsPages = documentsPages;
    }
}
