/*
 * BaseException subtype that ExceptionFactory creates, carrying the server's message, for
 * ExceptionType.UPDATE_USER; each constructor forwards its arguments to BaseException.
 */
package com.zenviria.sdk.common.exceptions;

/**
 * Exception for updating current user's data failure.
 */
public class UpdateUserException extends BaseException {
    public UpdateUserException() {
    }

    public UpdateUserException(String detailMessage) {
        super(detailMessage);
    }

    public UpdateUserException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public UpdateUserException(Throwable throwable) {
        super(throwable);
    }
}
