/*
 * Wraps the ID token a caller passes in, which Gson writes under the JSON key token.
 */
package com.zenviria.sdk.common.data.network.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GoogleSignInRequest {

    @SerializedName("token")
    @Expose
    private String token;

    public GoogleSignInRequest(String idToken) {
        this.token = idToken;
    }

    /**
     * The accessors are named for an ID token but read and write the same token field the
     * constructor sets.
     */
    public String getIdToken() {
        return token;
    }

    public void setIdToken(String idToken) {
        this.token = idToken;
    }

}
