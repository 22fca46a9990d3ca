/*
 * BaseException subtype signalling that no beacons were found; ExceptionFactory never returns it,
 * so it is constructed directly, and constructors forward to BaseException.
 */
package com.zenviria.sdk.common.exceptions;

/**
 * Exception thrown when no beacons could be found.
 */
public class NoBeaconsException extends BaseException {
    public NoBeaconsException() {
    }

    public NoBeaconsException(String detailMessage) {
        super(detailMessage);
    }

    public NoBeaconsException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public NoBeaconsException(Throwable throwable) {
        super(throwable);
    }
}
