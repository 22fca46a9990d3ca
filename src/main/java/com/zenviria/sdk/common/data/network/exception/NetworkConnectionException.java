package com.zenviria.sdk.common.data.network.exception;

import java.io.IOException;

/**
 * Thrown when there is no network connection to make a request on.
 */
public class NetworkConnectionException extends IOException {

    /**
     * An IOException, so any catch of IOException also catches it.
     */
    public NetworkConnectionException(String message) {
        super(message);
    }
}
