package com.zenviria.sdk.common.data.network.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Asks for a password reset code to be sent to the e-mail.
 */
public class ForgotPasswordRequest {

    @SerializedName("email")
    @Expose
    private String email;

    /**
     * The address is sent as given; nothing here trims it or checks its format.
     */
    public ForgotPasswordRequest(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
