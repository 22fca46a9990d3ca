/*
 * Token set returned after signing in: the access token, the refresh token, an expiry and the user
 * id. Gson reads each one from its snake_case key.
 */
package com.zenviria.sdk.common.data.network.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Tokens handed out by sign in, sign up and social sign in.
 */
public class SignInModelResponse {

    @SerializedName("access_token")
    @Expose
    private String accessToken;

    /**
     * The refresh token is null when the server returns no refresh_token key.
     */
    @SerializedName("refresh_token")
    @Expose
    private String refreshToken;

    /**
     * A Long count read from expires_in. It is boxed, so it is null when the key is missing, and
     * this class does not state its unit.
     */
    @SerializedName("expires_in")
    @Expose
    private Long expiresIn;

    @SerializedName("user_id")
    @Expose
    private String userId;

    public SignInModelResponse() {
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public Long getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(Long expiresIn) {
        this.expiresIn = expiresIn;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
