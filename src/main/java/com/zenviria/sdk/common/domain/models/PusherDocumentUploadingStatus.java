/*
 * Gson-mapped status message for a document upload, holding success and processed flags, the
 * document id and a page count. Each field is boxed, so a key missing from the JSON leaves that
 * field null.
 */
package com.zenviria.sdk.common.domain.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PusherDocumentUploadingStatus {

    /**
     * SerializedName maps the snake_case JSON key. Expose only matters when Gson is built to
     * exclude fields without it.
     */
    @SerializedName("is_successful")
    @Expose
    private Boolean isSuccessful;
    @SerializedName("is_processed")
    @Expose
    private Boolean isProcessed;
    @SerializedName("document_id")
    @Expose
    private Integer documentId;

    public Boolean getIsSuccessful() {
        return isSuccessful;
    }

    public void setIsSuccessful(Boolean isSuccessful) {
        this.isSuccessful = isSuccessful;
    }

    public Boolean getIsProcessed() {
        return isProcessed;
    }

    public void setIsProcessed(Boolean isProcessed) {
        this.isProcessed = isProcessed;
    }

    public Integer getDocumentId() {
        return documentId;
    }

    public void setDocumentId(Integer documentId) {
        this.documentId = documentId;
    }

    /**
     * Mapped like the other fields even though it is declared after their accessors.
     */
    @SerializedName("pages")
    @Expose
    private Integer pages;

    public Integer getPages() {
        return pages;
    }

    public void setPages(Integer pages) {
        this.pages = pages;
    }

}
