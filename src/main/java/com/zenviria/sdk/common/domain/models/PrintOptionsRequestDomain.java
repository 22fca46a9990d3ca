/*
 * Mutable print options for a request: colour, duplex, adverts, number of copies and delivery
 * method. The boolean flags default to false.
 */
package com.zenviria.sdk.common.domain.models;

public class PrintOptionsRequestDomain {
    private boolean isColor;
    private boolean isDuplex;
    private boolean withAdverts;
    /**
     * Defaults to one copy. setCopies stores any int without checking it.
     */
    private int copies = 1;
    /**
     * Null until set.
     */
    private String deliveryMethod;

    public boolean isColor() {
        return isColor;
    }

    public void setColor(boolean color) {
        isColor = color;
    }

    public boolean isDuplex() {
        return isDuplex;
    }

    public void setDuplex(boolean duplex) {
        isDuplex = duplex;
    }

    public boolean isWithAdverts() {
        return withAdverts;
    }

    public void setWithAdverts(boolean withAdverts) {
        this.withAdverts = withAdverts;
    }

    public int getCopies() {
        return copies;
    }

    public void setCopies(int copies) {
        this.copies = copies;
    }

    public String getDeliveryMethod() {
        return deliveryMethod;
    }

    public void setDeliveryMethod(String deliveryMethod) {
        this.deliveryMethod = deliveryMethod;
    }
}
