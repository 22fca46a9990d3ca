/*
 * Streams a file as an OkHttp request body, reporting upload progress as a percentage through
 * UploadCallbacks while the bytes are written. Each writeTo call counts itself and copies the file
 * to the sink in 2048-byte chunks. Progress is reported only once that count passes the threshold
 * given to the constructor.
 */
package com.zenviria.sdk.common.data.network.models;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.Serializable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class ProgressRequestBody extends RequestBody implements Serializable {
    private static final int DEFAULT_BUFFER_SIZE = 2048;
    private File mFile;
    private String mPath;
    private UploadCallbacks mListener;
    private int numOfWriteCalls;
    /**
     * With a threshold of 1, the first writeTo call sends the file without reports and later calls
     * report progress; with 0, every call reports.
     */
    private int ignoreFirstNumberOfWriteToCalls;

    public interface UploadCallbacks {
        void onProgressUpdate(int percentage);
        void onError();
        void onFinish();
    }

    public ProgressRequestBody(final File file,  final UploadCallbacks listener, int ignoreFirstNumberOfWriteToCalls) {
        mFile = file;
        mListener = listener;
        this.ignoreFirstNumberOfWriteToCalls = ignoreFirstNumberOfWriteToCalls;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("image/*");
    }

    @Override
    public long contentLength() throws IOException {
        return mFile.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        numOfWriteCalls++;
        long fileLength = mFile.length();
        byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
        FileInputStream in = new FileInputStream(mFile);
        long uploaded = 0;
        try {
            int read;
            while ((read = in.read(buffer)) != -1) {
                if(numOfWriteCalls > ignoreFirstNumberOfWriteToCalls) {
                    // The percentage uses only the bytes written before this chunk. A 5000-byte
                    // file reports 0, 40 and 81, never 100. An empty file reads -1 at once, so the
                    // division by a zero length never runs.
                    mListener.onProgressUpdate((int) (100 * uploaded / fileLength));
                }
                uploaded += read;
                sink.write(buffer, 0, read);
            }
        } finally {
            in.close();
        }
    }
}
