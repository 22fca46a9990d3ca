/*
 * Extends BasicResponse with the prices of a quote and a scheduled flag, all read by Gson from the
 * JSON keys in each @SerializedName. Every amount and the points value are kept as Strings exactly
 * as sent. Callers doing arithmetic must parse them and handle text that is not a number.
 */
package com.zenviria.sdk.common.data.network.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PricesResponse extends BasicResponse {

    @SerializedName("points")
    @Expose
    private String points;
    @SerializedName("money_saved")
    @Expose
    private String moneySaved;
    @SerializedName("page_price")
    @Expose
    private String pagePrice;
    @SerializedName("base_price")
    @Expose
    private String basePrice;
    @SerializedName("delivery_price")
    @Expose
    private String deliveryPrice;
    /**
     * total_price and total_price_before_delivery are separate keys, and nothing here derives one
     * from the other plus delivery_price.
     */
    @SerializedName("total_price")
    @Expose
    private String totalPrice;
    @SerializedName("total_price_before_delivery")
    @Expose
    private String totalPriceBeforeDelivery;

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * This is a primitive boolean, unlike the String fields, so a missing or null is_scheduled key
     * leaves it false rather than null.
     */
    @SerializedName("is_scheduled")
    @Expose
    private boolean scheduled;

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

    public boolean isScheduled() {
        return scheduled;
    }

    public void setScheduled(boolean scheduled) {
        this.scheduled = scheduled;
    }

    public String getDeliveryPrice() {
        return deliveryPrice;
    }

    public void setDeliveryPrice(String deliveryPrice) {
        this.deliveryPrice = deliveryPrice;
    }

    public String getTotalPriceBeforeDelivery() {
        return totalPriceBeforeDelivery;
    }

    public void setTotalPriceBeforeDelivery(String totalPriceBeforeDelivery) {
        this.totalPriceBeforeDelivery = totalPriceBeforeDelivery;
    }
}
