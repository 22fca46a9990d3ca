/*
 * BaseException subtype that ExceptionFactory creates, carrying the server's message, for
 * ExceptionType.AUTHENTICATION; each constructor forwards its arguments to BaseException.
 */
package com.zenviria.sdk.common.exceptions;

/**
 * Exception for authentication failure.
 */
public class AuthenticationException extends BaseException {
    public AuthenticationException() {
    }

    public AuthenticationException(String detailMessage) {
        super(detailMessage);
    }

    public AuthenticationException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public AuthenticationException(Throwable throwable) {
        super(throwable);
    }
}
