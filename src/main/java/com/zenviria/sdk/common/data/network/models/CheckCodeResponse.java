/*
 * Extends BasicResponse with one flag read from the JSON key isValid.
 */
package com.zenviria.sdk.common.data.network.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 *  Basic response for check code api
 */
public class CheckCodeResponse extends BasicResponse {

    /**
     * This is a boxed Boolean, so it stays null when the key is absent, and unboxing it without a
     * null check throws.
     */
    @SerializedName("isValid")
    @Expose
    private Boolean isValid;

    public CheckCodeResponse(Boolean isValid) {
        super();
        this.isValid = isValid;
    }

    public void setValid(Boolean valid) {
        isValid = valid;
    }

    public Boolean getValid() {
        return isValid;
    }
}
