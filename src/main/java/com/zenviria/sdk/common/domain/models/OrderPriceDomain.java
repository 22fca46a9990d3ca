/*
 * Parcelable holder for the price components of an order, each one a nullable Double. No value is
 * derived from another here: total and subtotal are stored exactly as set. Every field goes
 * through writeValue and readValue, so a null component survives the round trip as null rather
 * than becoming 0. The write order and the read order have to match field for field.
 */
package com.zenviria.sdk.common.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderPriceDomain implements Parcelable {
    private Double color;

    private Double deliveryFee;

    private Double minimum;

    private Double initialFee;

    private Double base;

    private Double total;

    private Double subtotal;

    private Double binding;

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

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, which is what lets null be written and read
        // back for these boxed Doubles.
        dest.writeValue(this.color);
        dest.writeValue(this.deliveryFee);
        dest.writeValue(this.minimum);
        dest.writeValue(this.initialFee);
        dest.writeValue(this.base);
        dest.writeValue(this.total);
        dest.writeValue(this.subtotal);
        dest.writeValue(this.binding);
        dest.writeValue(this.lamination);
    }

    /**
     * Leaves every component null.
     */
    public OrderPriceDomain() {
    }

    /**
     * Reads in the same sequence as writeToParcel. Inserting a field on only one side shifts every
     * later value into the wrong field.
     */
    protected OrderPriceDomain(Parcel in) {
        this.color = (Double) in.readValue(Double.class.getClassLoader());
        this.deliveryFee = (Double) in.readValue(Double.class.getClassLoader());
        this.minimum = (Double) in.readValue(Double.class.getClassLoader());
        this.initialFee = (Double) in.readValue(Double.class.getClassLoader());
        this.base = (Double) in.readValue(Double.class.getClassLoader());
        this.total = (Double) in.readValue(Double.class.getClassLoader());
        this.subtotal = (Double) in.readValue(Double.class.getClassLoader());
        this.binding = (Double) in.readValue(Double.class.getClassLoader());
        this.lamination = (Double) in.readValue(Double.class.getClassLoader());
    }

    /**
     * OrderDomainOld relies on this when it reads its price with readParcelable.
     */
    public static final Parcelable.Creator<OrderPriceDomain> CREATOR = new Parcelable.Creator<OrderPriceDomain>() {
        public OrderPriceDomain createFromParcel(Parcel source) {
            return new OrderPriceDomain(source);
        }

        public OrderPriceDomain[] newArray(int size) {
            return new OrderPriceDomain[size];
        }
    };
}
