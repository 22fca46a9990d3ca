/*
 * Holds print settings as read back from the server: the same options PrintOptionsRequest sends,
 * plus the list of delivery types on offer. OrderResponse nests one under its options key. The
 * accessors only read or replace fields.
 */
package com.zenviria.sdk.common.data.network.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PrintOptionsResponse {

    /**
     * The accessor names differ from PrintOptionsRequest: here getColor and getDuplex read isColor
     * and isDuplex, while the request class uses getIsColor and getIsDuplex.
     */
    @SerializedName("is_color")
    @Expose
    private Boolean isColor;
    @SerializedName("is_duplex")
    @Expose
    private Boolean isDuplex;
    @SerializedName("copies")
    @Expose
    private Integer copies;
    @SerializedName("with_adverts")
    @Expose
    private Boolean withAdverts;
    @SerializedName("delivery_type")
    @Expose
    private String deliveryType;
    /**
     * Gson builds each entry as a DeliveryTypeResponse from the JSON array, and the list is null
     * when the key is missing. Nothing here checks that deliveryType is one of these entries.
     */
    @SerializedName("available_delivery_types")
    @Expose
    private List<DeliveryTypeResponse> availableDeliveryTypes;
    @SerializedName("binding")
    @Expose
    private Boolean binding;
    @SerializedName("lamination")
    @Expose
    private Boolean lamination;

    public Boolean getColor() {
        return isColor;
    }

    public void setColor(Boolean color) {
        isColor = color;
    }

    public Boolean getDuplex() {
        return isDuplex;
    }

    public void setDuplex(Boolean duplex) {
        isDuplex = duplex;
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

    public List<DeliveryTypeResponse> getAvailableDeliveryTypes() {
        return availableDeliveryTypes;
    }

    public void setAvailableDeliveryTypes(List<DeliveryTypeResponse> availableDeliveryTypes) {
        this.availableDeliveryTypes = availableDeliveryTypes;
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
}
