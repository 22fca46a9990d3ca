/*
 * Mutable record of one document: its id and file metadata, upload progress, remote URL, local
 * path and the FileStatus stage it has reached. The fields are independent of each other. Nothing
 * here ties fileStatus to percentageUpload, filePath or fileRemoteURL, so callers must keep them
 * consistent.
 */
package com.zenviria.sdk.common.domain.models;

import java.util.Date;

/**
 * A document of the user, local or on the server, with where it is in its upload, processing
 * and download.
 */
public class UserDocumentsDomain {

    private String id;

    private String filename;

    /**
     * Primitive long, so it reads 0 until set rather than null.
     */
    private long fileSize;

    private Date uploadedAt;

    /**
     * Boxed Integer, so it can be null as well as a number; no range is checked here.
     */
    private Integer percentageUpload;

    private String fileType;

    /**
     * Null until set; a document whose pages have not been counted yet has no value here.
     */
    private Integer numberOfPages;

    /**
     * Can be held together with filePath; one does not clear the other.
     */
    private String fileRemoteURL;

    private FileStatus fileStatus;

    /**
     * Local path; it can be null while fileRemoteURL is set, and the reverse.
     */
    private String filePath;

    public UserDocumentsDomain() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public Date getUploadedAt() {
        return uploadedAt;
    }

    public void setUploadedAt(Date uploadedAt) {
        this.uploadedAt = uploadedAt;
    }

    public Integer getPercentageUpload() {
        return percentageUpload;
    }

    public void setPercentageUpload(Integer percentageUpload) {
        this.percentageUpload = percentageUpload;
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

    public String getFileRemoteURL() {
        return fileRemoteURL;
    }

    public void setFileRemoteURL(String fileRemoteURL) {
        this.fileRemoteURL = fileRemoteURL;
    }

    public FileStatus getFileStatus() {
        return fileStatus;
    }

    public void setFileStatus(FileStatus fileStatus) {
        this.fileStatus = fileStatus;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Stored by name, so the names must not change.
     */
    public enum FileStatus {
        UPLOADING,
        UPLOAD_FAILED,
        PROCESSING,
        READY_FOR_DOWNLOAD,
        DOWNLOADING,
        DOWNLOAD_FAILED,
        SYNCED,
        DELETED
    }
}
