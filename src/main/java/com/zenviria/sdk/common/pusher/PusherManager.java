package com.zenviria.sdk.common.pusher;

import com.zenviria.sdk.common.domain.models.PrintJobResponseDomain;
import com.zenviria.sdk.common.domain.models.PusherDocumentUploadingStatus;

import rx.Observable;

/**
 * Realtime push channel; startPusher is expected before any bind call, and stopPusher ends the
 * connection.
 */
public interface PusherManager {

    /**
     * Connects with pusher
     */
    void startPusher(String authToken, String cluster);

    /**
     * Stops pusher
     */
    void stopPusher();

    /**
     * Binds to public channel
     */
    Observable<String> bindToPublicChannel();

    /**
     * Emits when documents change
     */
    Observable<Boolean> bindToDocumentsChanges();

    /**
     * Emits when document status for processing changed
     */
    Observable<PusherDocumentUploadingStatus> bindToDocProcessing();

    /**
     * Emits print job updates as they arrive from the push channel.
     */
    Observable<PrintJobResponseDomain> bindToPrintStatus();
}
