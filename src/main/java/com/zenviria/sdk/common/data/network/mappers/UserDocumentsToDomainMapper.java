/*
 * Maps document responses to domain documents and derives each file status from the server status
 * and whether a file URL is present.
 */
package com.zenviria.sdk.common.data.network.mappers;

import com.zenviria.sdk.common.data.network.models.DocumentsResponse;
import com.zenviria.sdk.common.domain.models.UserDocumentsDomain;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UserDocumentsToDomainMapper {

    public static UserDocumentsDomain transform(DocumentsResponse response) {
        UserDocumentsDomain documentsDomain = new UserDocumentsDomain();
        documentsDomain.setId(response.getId().toString());
        documentsDomain.setFilename(response.getName());
        documentsDomain.setFileSize(response.getFileSize());
        documentsDomain.setUploadedAt(response.getDateUploaded());
        // Every mapped document starts at 0 percent uploaded.
        documentsDomain.setPercentageUpload(0);
        documentsDomain.setFileType(response.getFileType());
        documentsDomain.setNumberOfPages(response.getNumberOfPages());
        // A missing file URL forces NOT_READY, which maps to DOWNLOAD_FAILED, unless the document
        // is still processing; this writes back into the response object.
        if (response.getFileUrl() == null) {
            if (!"PROCESSING".equals(response.getStatus())) {
                response.setStatus("NOT_READY");
            }
        } else {
            documentsDomain.setFileRemoteURL(response.getFileUrl());
        }
        // Comparisons are exact and case-sensitive. E.g. a URL with READY gives
        // READY_FOR_DOWNLOAD, and no URL with READY gives DOWNLOAD_FAILED. PROCESSING gives
        // PROCESSING with or without a URL. A null status with a URL throws NullPointerException.
        if (response.getStatus().equals("READY")) {
            documentsDomain.setFileStatus(UserDocumentsDomain.FileStatus.READY_FOR_DOWNLOAD);
        } else if (response.getStatus().equals("PROCESSING")) {
            documentsDomain.setFileStatus(UserDocumentsDomain.FileStatus.PROCESSING);
        } else {
            documentsDomain.setFileStatus(UserDocumentsDomain.FileStatus.DOWNLOAD_FAILED);
        }
        return documentsDomain;
    }

    public static List<UserDocumentsDomain> transformList(List<DocumentsResponse> responses) {
        // Null or empty input returns the immutable Collections.emptyList(); otherwise a new
        // ArrayList in input order.
        List<UserDocumentsDomain> documentsDomains = Collections.emptyList();
        if (responses != null && responses.size() > 0) {
            documentsDomains = new ArrayList<>();
            for (DocumentsResponse response : responses) {
                documentsDomains.add(transform(response));
            }
        }
        return documentsDomains;
    }

}
