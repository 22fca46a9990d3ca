/*
 * Holds three Integer values that Gson reads from the JSON keys delivery, self_service and
 * click_and_collect. The accessors only read or replace them.
 */
package com.zenviria.sdk.common.data.network.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceTypeResponseOld {

    /**
     * Each value is a boxed Integer, so it is null rather than 0 when its key is missing from the
     * JSON.
     */
    @SerializedName("delivery")
    @Expose
    private Integer delivery;
    @SerializedName("self_service")
    @Expose
    private Integer selfService;
    @SerializedName("click_and_collect")
    @Expose
    private Integer clickAndCollect;

    public Integer getDelivery() {
        return delivery;
    }

    public void setDelivery(Integer delivery) {
        this.delivery = delivery;
    }

    public Integer getSelfService() {
        return selfService;
    }

    public void setSelfService(Integer selfService) {
        this.selfService = selfService;
    }

    public Integer getClickAndCollect() {
        return clickAndCollect;
    }

    public void setClickAndCollect(Integer clickAndCollect) {
        this.clickAndCollect = clickAndCollect;
    }

}
