package com.zenviria.sdk.common.data.network.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Common envelope of the legacy API's answers: success is false when the server refused the
 * request, and message then says why.
 */
public class BasicResponse {

    /**
     * Boxed, so it is null when the key is missing. Unboxing it directly then throws a
     * NullPointerException.
     */
    @SerializedName("success")
    @Expose
    private Boolean success;

    @SerializedName("message")
    @Expose
    private String message;

    public BasicResponse() {
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
