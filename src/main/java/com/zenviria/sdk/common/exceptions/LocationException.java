/*
 * BaseException subtype that ExceptionFactory creates, carrying the server's message, for
 * ExceptionType.GET_LOCATIONS; constructors forward their arguments to BaseException.
 */
package com.zenviria.sdk.common.exceptions;

/**
 * Exception for getting locations failure.
 */
public class LocationException extends BaseException {
    public LocationException() {
    }

    public LocationException(String detailMessage) {
        super(detailMessage);
    }

    public LocationException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public LocationException(Throwable throwable) {
        super(throwable);
    }
}
