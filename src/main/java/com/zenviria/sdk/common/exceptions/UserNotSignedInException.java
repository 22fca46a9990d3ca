/*
 * BaseException subtype signalling that no user is signed in; ExceptionFactory never returns it,
 * so callers construct it directly, and constructors forward to BaseException.
 */
package com.zenviria.sdk.common.exceptions;

/**
 * Exception thrown when the user is not signed in.
 */
public class UserNotSignedInException extends BaseException {
    public UserNotSignedInException() {
    }

    public UserNotSignedInException(String detailMessage) {
        super(detailMessage);
    }

    public UserNotSignedInException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public UserNotSignedInException(Throwable throwable) {
        super(throwable);
    }
}
