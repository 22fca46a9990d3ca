/*
 * Price summary kept as strings rather than numbers, alongside a scheduled flag. Amounts are
 * stored exactly as set, with no parsing, rounding or formatting here, so any arithmetic on them
 * needs a conversion by the caller.
 */
package com.zenviria.sdk.common.domain.models;

public class PrintPriceDomain {
    /**
     * Every string field starts null until its setter is called.
     */
    private String basePrice;
    private String deliveryPrice;
    private String subTotal;
    private String pagePrice;
    private String points;
    private String moneySaved;
    private String totalPrice;
    /**
     * Defaults to false.
     */
    private boolean scheduled;

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getMoneySaved() {
        return moneySaved;
    }

    public void setMoneySaved(String moneySaved) {
        this.moneySaved = moneySaved;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getPagePrice() {
        return pagePrice;
    }

    public void setPagePrice(String pagePrice) {
        this.pagePrice = pagePrice;
    }

    public String getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(String basePrice) {
        this.basePrice = basePrice;
    }

    public String getDeliveryPrice() {
        return deliveryPrice;
    }

    public void setDeliveryPrice(String deliveryPrice) {
        this.deliveryPrice = deliveryPrice;
    }

    public String getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(String subTotal) {
        this.subTotal = subTotal;
    }

    public boolean isScheduled() {
        return scheduled;
    }

    public void setScheduled(boolean scheduled) {
        this.scheduled = scheduled;
    }
}
