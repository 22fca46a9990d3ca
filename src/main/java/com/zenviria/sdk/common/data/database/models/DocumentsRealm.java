/*
 * Realm entity for one stored document, keyed by fileId. Most accessors pass values through
 * unchanged. fileStatus is the exception: it is kept as a String and converted to and from the
 * FileStatus enum in its getter and setter. numberOfPages and uploadPercentage are boxed, so they
 * can be null when unknown.
 */
package com.zenviria.sdk.common.data.database.models;

import com.zenviria.sdk.common.domain.models.UserDocumentsDomain;

import java.util.Date;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A document as stored on the device. The status is kept as the name of its FileStatus, which is
 * what the queries on "fileStatus" compare.
 */
public class DocumentsRealm extends RealmObject {

    /**
     * Realm's primary key: two stored documents cannot share a fileId, and lookups by id use it.
     */
    @PrimaryKey
    private String fileId;
    /**
     * Holds the enum constant's name, so renaming a FileStatus constant leaves stored rows with a
     * name that no longer matches.
     */
    private String fileStatus;
    private Date uploadedAt;
    private String name;
    private String fileType;
    private String filePath;
    /**
     * A primitive long, so a document saved without a size reads back as 0, not null.
     */
    private long size;
    private String URL;
    /**
     * Boxed so that "not known" (null) stays distinct from 0.
     */
    private Integer numberOfPages;
    private Integer uploadPercentage;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public UserDocumentsDomain.FileStatus getFileStatus() {
        // valueOf throws IllegalArgumentException when the stored name matches no constant, and a
        // null status stays null.
        return fileStatus == null ? null : UserDocumentsDomain.FileStatus.valueOf(fileStatus);
    }

    public void setFileStatus(UserDocumentsDomain.FileStatus fileStatus) {
        // Storing null clears the status, and the getter then returns null rather than throwing.
        this.fileStatus = fileStatus == null ? null : fileStatus.name();
    }

    public Date getUploadedAt() {
        return uploadedAt;
    }

    public void setUploadedAt(Date uploadedAt) {
        this.uploadedAt = uploadedAt;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public Integer getNumberOfPages() {
        return numberOfPages;
    }

    public void setNumberOfPages(Integer numberOfPages) {
        this.numberOfPages = numberOfPages;
    }

    public Integer getUploadPercentage() {
        return uploadPercentage;
    }

    public void setUploadPercentage(Integer uploadPercentage) {
        this.uploadPercentage = uploadPercentage;
    }
}
