/*
 * Request body that pairs a token with a client id, which Gson writes as token and client_id.
 */
package com.zenviria.sdk.common.data.network.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Revokes the access token of the client.
 */
public class SignOutRequest {

    @SerializedName("token")
    @Expose
    private String token;

    @SerializedName("client_id")
    @Expose
    private String clientId;

    /**
     * Both values are stored unchanged. Nothing here checks that the token or the client id is
     * non-null or non-empty.
     */
    public SignOutRequest(String token, String clientId) {
        this.token = token;
        this.clientId = clientId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }
}
