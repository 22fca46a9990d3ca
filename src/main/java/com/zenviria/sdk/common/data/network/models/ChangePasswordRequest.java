/*
 * Request body that carries the current and the new password under the keys old_password and
 * new_password. The constructor fills both fields, and the setters can replace either one before
 * Gson writes the JSON.
 */
package com.zenviria.sdk.common.data.network.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The current password, which the server checks, and the new one.
 */
public class ChangePasswordRequest {

    @SerializedName("old_password")
    @Expose
    private String oldPassword;

    @SerializedName("new_password")
    @Expose
    private String newPassword;

    /**
     * Both arguments are stored as given. A null stays null, and under Gson's default settings its
     * key is left out of the JSON.
     */
    public ChangePasswordRequest(String oldPassword, String newPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
