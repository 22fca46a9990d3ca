/*
 * Plain mutable holder for one advert's display data: the asset location, the button text and
 * colour, the advert type and its link. Each value is set and read on its own, and all of them
 * start null.
 */
package com.zenviria.sdk.common.domain.models;

/**
 * An advert shown while printing.
 */
public class AdvertsDomain {

    private String assetUrl;

    private String callToActionText;

    /**
     * Free text; no allowed values are checked here.
     */
    private String type;

    private String url;

    /**
     * Kept as the string it was given; nothing here parses it or checks that it is a valid colour.
     */
    private String buttonBackgroundColor;

    public AdvertsDomain() {
    }

    public String getAssetUrl() {
        return assetUrl;
    }

    public void setAssetUrl(String assetUrl) {
        this.assetUrl = assetUrl;
    }

    public String getCallToActionText() {
        return callToActionText;
    }

    public void setCallToActionText(String callToActionText) {
        this.callToActionText = callToActionText;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getButtonBackgroundColor() {
        return buttonBackgroundColor;
    }

    public void setButtonBackgroundColor(String buttonBackgroundColor) {
        this.buttonBackgroundColor = buttonBackgroundColor;
    }
}
