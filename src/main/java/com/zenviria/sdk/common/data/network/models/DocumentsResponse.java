/*
 * Response model for one document, filled by Gson from the JSON keys named in each
 * @SerializedName. Most fields are boxed or reference types and stay null when the server omits
 * their key. The class has no logic of its own: its getters and setters only read and write the
 * fields.
 */
package com.zenviria.sdk.common.data.network.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * An uploaded document. Status is PROCESSING while the server counts its pages and READY when
 * file_url serves it.
 */
public class DocumentsResponse {

    @SerializedName("id")
    @Expose
    private Long id;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * This field is a primitive long, so a missing file_size key reads as 0. An empty file and an
     * absent key therefore look the same.
     */
    @SerializedName("file_size")
    @Expose
    private long fileSize;

    /**
     * The Gson instance's date settings decide how the date text becomes a Date; this class sets
     * no format.
     */
    @SerializedName("date_uploaded")
    @Expose
    private Date dateUploaded;

    @SerializedName("file_type")
    @Expose
    private String fileType;

    /**
     * When reading JSON, Gson accepts either number_of_pages or pages for this field. When
     * writing, it always uses number_of_pages. The field stays null when neither key is present.
     */
    @SerializedName(value = "number_of_pages", alternate = {"pages"})
    @Expose
    private Integer numberOfPages;

    @SerializedName("file_url")
    @Expose
    private String fileUrl;

    @SerializedName("status")
    @Expose
    private String status;

    public DocumentsResponse() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public Date getDateUploaded() {
        return dateUploaded;
    }

    public void setDateUploaded(Date dateUploaded) {
        this.dateUploaded = dateUploaded;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public Integer getNumberOfPages() {
        return numberOfPages;
    }

    public void setNumberOfPages(Integer numberOfPages) {
        this.numberOfPages = numberOfPages;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
