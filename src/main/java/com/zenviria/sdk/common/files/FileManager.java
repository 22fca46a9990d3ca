/*
 * Declares file helpers: reading a file's bytes, building an OkHttp multipart part or a File from
 * a path, and working out extensions and filenames.
 */
package com.zenviria.sdk.common.files;

import java.io.File;

import okhttp3.MultipartBody;

public interface FileManager {

    byte[] getBytesFromFile(File file);

    MultipartBody.Part getMultiPart(String filePath);

    File getFile(String filePath);

    String getExtensionFromMimeType(String mimeType);

    String getContentDispositionFilename(String contentDisposition, String defaultFilename);
}
