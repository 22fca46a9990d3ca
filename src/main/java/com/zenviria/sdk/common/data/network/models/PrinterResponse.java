/*
 * Response model that holds only a printer's id as a String, read from the id key; the id is null
 * when the key is absent.
 */
package com.zenviria.sdk.common.data.network.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A printer found by its code.
 */
public class PrinterResponse {

    @SerializedName("id")
    @Expose
    private String id;

    public PrinterResponse() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
