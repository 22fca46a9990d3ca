/*
 * Converts stored document entities into UserDocumentsDomain objects, one field at a time. The
 * list method builds a new ArrayList and hands each element to the single-object method, so both
 * share one mapping.
 */
package com.zenviria.sdk.common.data.database.models.mappers;

import com.zenviria.sdk.common.data.database.models.DocumentsRealm;
import com.zenviria.sdk.common.domain.models.UserDocumentsDomain;

import java.util.ArrayList;
import java.util.List;

/**
 * Copies stored documents into domain objects.
 */
public class DocumentsRealmToDomain {

    public static List<UserDocumentsDomain> convertRealmDocsToDomains(List<DocumentsRealm> documents) {
        List<UserDocumentsDomain> domains = new ArrayList<>();
        // A null list yields an empty list, never null, while a null element maps to a null entry:
        // [doc, null] becomes [domain, null].
        if (documents != null) {
            for (DocumentsRealm document : documents) {
                domains.add(convertRealmDocsToDomain(document));
            }
        }
        return domains;
    }

    /**
     * A missing document (null) maps to null.
     */
    public static UserDocumentsDomain convertRealmDocsToDomain(DocumentsRealm document) {
        if (document == null) {
            return null;
        }
        // A new domain object is built on every call, and some names change on the way: name
        // becomes filename, URL becomes fileRemoteURL and uploadPercentage becomes
        // percentageUpload.
        UserDocumentsDomain domain = new UserDocumentsDomain();
        domain.setId(document.getFileId());
        domain.setFilename(document.getName());
        domain.setFileSize(document.getSize());
        domain.setUploadedAt(document.getUploadedAt());
        domain.setPercentageUpload(document.getUploadPercentage());
        domain.setFileType(document.getFileType());
        domain.setNumberOfPages(document.getNumberOfPages());
        domain.setFileRemoteURL(document.getURL());
        // The entity's getter turns the stored name back into the enum and throws for an unknown
        // name, which ends the whole conversion.
        domain.setFileStatus(document.getFileStatus());
        domain.setFilePath(document.getFilePath());
        return domain;
    }
}
