package com.zenviria.sdk.common.data.network.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A change to an order; status moves it on (draft, pending...).
 */
public class OrderUpdateRequest extends OrderRequest {

    /**
     * Gson also serializes OrderRequest's fields. A field named "status" there as well would make
     * Gson throw.
     */
    @SerializedName("status")
    @Expose
    private String status;

    public OrderUpdateRequest() {
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
