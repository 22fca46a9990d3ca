/*
 * Response model for one print station, filled by Gson: its name, an information message, its id,
 * its status and whether it is public. Status is kept as the server's text, and its value is not
 * checked.
 */
package com.zenviria.sdk.common.data.network.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A print station; status "offline" when it can't print.
 */
public class PrinterStationResponse {

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Free text from information_message; it is null when the key is absent.
     */
    @SerializedName("information_message")
    @Expose
    private String informationMessage;

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * This field is a primitive boolean, so a missing is_public key reads as false. Its accessors
     * are named isPublic() and setPublic() rather than following the field name.
     */
    @SerializedName("is_public")
    @Expose
    private boolean isPublic;

    public PrinterStationResponse() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInformationMessage() {
        return informationMessage;
    }

    public void setInformationMessage(String informationMessage) {
        this.informationMessage = informationMessage;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isPublic() {
        return isPublic;
    }

    public void setPublic(boolean isPublic) {
        this.isPublic = isPublic;
    }
}
