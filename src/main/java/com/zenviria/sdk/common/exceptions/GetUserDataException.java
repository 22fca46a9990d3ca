/*
 * BaseException subtype that ExceptionFactory creates, carrying the server's message, for
 * ExceptionType.GET_USER_DATA; each constructor forwards its arguments to BaseException.
 */
package com.zenviria.sdk.common.exceptions;

/**
 * Exception for getting users data failure.
 */
public class GetUserDataException extends BaseException {
    public GetUserDataException() {
    }

    public GetUserDataException(String detailMessage) {
        super(detailMessage);
    }

    public GetUserDataException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public GetUserDataException(Throwable throwable) {
        super(throwable);
    }
}
