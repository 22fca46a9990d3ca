/*
 * Request body for signing in with a token issued by a social provider. It carries the token, its
 * expiry, a data access expiration time, the provider's user id, the provider name and an account
 * type, all sent as strings under the keys in @SerializedName.
 */
package com.zenviria.sdk.common.data.network.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Sign in with a social network's access token.
 */
public class SocialSignInRequest {

    @SerializedName("access_token")
    @Expose
    private String accessToken;

    /**
     * expires_in is sent as a string, not a number; the caller decides its text.
     */
    @SerializedName("expires_in")
    @Expose
    private String expiresIn;

    /**
     * The Java name dataAccess differs from the JSON key data_access_expiration_time, and only the
     * key reaches the server.
     */
    @SerializedName("data_access_expiration_time")
    @Expose
    private String dataAccess;

    @SerializedName("user_id")
    @Expose
    private String userId;

    /**
     * Gson writes the field socialProvider under the key provider.
     */
    @SerializedName("provider")
    @Expose
    private String socialProvider;

    @SerializedName("account_type")
    @Expose
    private String accountType;

    /**
     * The six String parameters come in the order accessToken, expiresIn, dataAccess, userId,
     * socialProvider, accountType. Swapping two of them still compiles and sends the values under
     * the wrong keys.
     */
    public SocialSignInRequest(String accessToken, String expiresIn, String dataAccess, String userId, String socialProvider, String accountType) {
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
        this.dataAccess = dataAccess;
        this.userId = userId;
        this.socialProvider = socialProvider;
        this.accountType = accountType;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(String expiresIn) {
        this.expiresIn = expiresIn;
    }

    public String getDataAccess() {
        return dataAccess;
    }

    public void setDataAccess(String dataAccess) {
        this.dataAccess = dataAccess;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSocialProvider() {
        return socialProvider;
    }

    public void setSocialProvider(String socialProvider) {
        this.socialProvider = socialProvider;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }
}
