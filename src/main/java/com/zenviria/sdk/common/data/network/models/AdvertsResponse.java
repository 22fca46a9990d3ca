/*
 * Holds one advert entry as Gson reads it from JSON. Each field takes its value from the key named
 * in its @SerializedName, and the getters and setters only read or replace that field, with no
 * checks or defaults.
 */
package com.zenviria.sdk.common.data.network.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdvertsResponse {

    @SerializedName("asset_url")
    @Expose
    private String asset_url;
    @SerializedName("call_to_action_text")
    @Expose
    private String call_to_action_text;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("button_background_color")
    @Expose
    private String button_background_color;

    public String getAssetUrl() {
        return asset_url;
    }

    public void setAssetUrl(String assetUrl) {
        this.asset_url = assetUrl;
    }

    public String getCallToActionText() {
        return call_to_action_text;
    }

    public void setCallToActionText(String callToActionText) {
        this.call_to_action_text = callToActionText;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getButtonBackgroundColor() {
        return button_background_color;
    }

    public void setButtonBackgroundColor(String buttonBackgroundColor) {
        this.button_background_color = buttonBackgroundColor;
    }
}
