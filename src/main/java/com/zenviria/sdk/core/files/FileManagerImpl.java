package com.zenviria.sdk.core.files;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.zenviria.sdk.common.files.FileManager;
import com.zenviria.sdk.utils.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import timber.log.Timber;

/**
 * This class is used to manage all infrastructure dealing with files
 */
public class FileManagerImpl implements FileManager
{
    private Context context;

    public FileManagerImpl(Context context)
    {
        this.context = context;
    }

    @Override
    public File getFile(String documentUri)
    {
        // Returns null when FileUtils throws FileNotFoundException, so callers must handle a null
        // file.
        Uri fileUri = Uri.parse(documentUri);
        File file = null;
        try {
            file = FileUtils.getFile(context, fileUri);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        return file;
    }

    @Override
    public String getExtensionFromMimeType(String mimeType)
    {
        // The argument is parsed as a content URI, not a MIME string. The resolver looks up its
        // type and MimeTypeMap maps it, e.g. "image/jpeg" to "jpg". The result is null when either
        // step finds nothing.
        Uri file = Uri.parse(mimeType);
        ContentResolver cR = context.getContentResolver();
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        String extension = mime.getExtensionFromMimeType(cR.getType(file));

        Timber.d("Mime Type: " + extension);

        return extension;
    }

    /**
     * Used for preparing a file to be uploaded to the server
     * @param documentUri the path of the file that will be used for the upload
     */
    @Override
    public MultipartBody.Part getMultiPart(String documentUri)
    {
        File file = getFile(documentUri);

        // The part's media type comes from the resolver for the same URI, so the URI must be one
        // the resolver knows.
        RequestBody requestFile = RequestBody.create(
                MediaType.parse(context.getContentResolver().getType(Uri.parse(documentUri))),
                file);
        
        // Sent under the form field name "picture", using the file's own name.
        return MultipartBody.Part.createFormData("picture", file.getName(), requestFile);
    }

    @Override
    public String getContentDispositionFilename(String fileUri, String prefix)
    {
        Uri fileUriParsed = Uri.parse(fileUri);
        // The prefix ends up as the extension. For example, a URI ending in "doc42" with prefix
        // "pdf" gives attachment; filename="doc42.pdf".
        String filePathUri = fileUriParsed.getLastPathSegment() + ".";
        return "attachment; filename=\"" + filePathUri + prefix + "\"";
    }

    /**
     * Load file into a byte array and return it
     * @param fileAbsolutePath the file to read
     * @return Returns the byte array of data that was read from the file
     */
    @Override
    public byte[] getBytesFromFile(File fileAbsolutePath) {

        byte[] data = null;
        try {
            InputStream is = new FileInputStream(fileAbsolutePath);
            // The buffer size is taken from available() before reading. The loop stops when the
            // buffer is full or the stream ends. The method returns null if the file cannot be
            // opened.
            data = new byte[is.available()];
            int offset = 0;
            int count;
            // Fill the buffer until it is full or the stream ends
            while (offset < data.length
                    && (count = is.read(data, offset, data.length - offset)) != -1)
            {
                offset += count;
            }
            is.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Timber.e(e, "FileNotFoundException: " + e);
        } catch (IOException e) {
            Timber.e(e, "IOException: " + e);
            e.printStackTrace();
        }

        return data;
    }

}
