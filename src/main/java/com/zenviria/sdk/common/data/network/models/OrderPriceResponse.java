/*
 * Holds the price breakdown of an order as Gson reads it from JSON, and OrderResponse nests one
 * under its price key. Each JSON number lands in the Double field named by its @SerializedName
 * key, and the accessors only read or replace those fields. Nothing here sums or checks the parts,
 * so total and subtotal are taken exactly as sent rather than computed from the others.
 */
package com.zenviria.sdk.common.data.network.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderPriceResponse {

    /**
     * The boxed Double fields stay null for any key the JSON omits, so unboxing a getter result
     * into a double throws NullPointerException in that case.
     */
    @SerializedName("color")
    @Expose
    private Double color;
    @SerializedName("delivery_fee")
    @Expose
    private Double deliveryFee;
    @SerializedName("minimum")
    @Expose
    private Double minimum;
    @SerializedName("base")
    @Expose
    private Double base;
    @SerializedName("total")
    @Expose
    private Double total;
    @SerializedName("subtotal")
    @Expose
    private Double subtotal;
    @SerializedName("initial_fee")
    @Expose
    private Double initialFee;
    @SerializedName("binding")
    @Expose
    private Double binding;
    @SerializedName("lamination")
    @Expose
    private Double lamination;

    public Double getColor() {
        return color;
    }

    public void setColor(Double color) {
        this.color = color;
    }

    public Double getDeliveryFee() {
        return deliveryFee;
    }

    public void setDeliveryFee(Double deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public Double getMinimum() {
        return minimum;
    }

    public void setMinimum(Double minimum) {
        this.minimum = minimum;
    }

    public Double getBase() {
        return base;
    }

    public void setBase(Double base) {
        this.base = base;
    }

    public Double getTotal() {
        return total;
    }

    public void setTotal(Double total) {
        this.total = total;
    }

    public Double getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(Double subtotal) {
        this.subtotal = subtotal;
    }

    public Double getInitialFee() {
        return initialFee;
    }

    public void setInitialFee(Double initialFee) {
        this.initialFee = initialFee;
    }

    public Double getBinding() {
        return binding;
    }

    public void setBinding(Double binding) {
        this.binding = binding;
    }

    public Double getLamination() {
        return lamination;
    }

    public void setLamination(Double lamination) {
        this.lamination = lamination;
    }
}
