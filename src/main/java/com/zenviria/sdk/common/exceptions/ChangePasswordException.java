/*
 * BaseException subtype that ExceptionFactory creates, carrying the server's message, for
 * ExceptionType.CHANGE_PASSWORD; each constructor forwards its arguments to BaseException.
 */
package com.zenviria.sdk.common.exceptions;

/**
 * Exception for change password failure.
 */
public class ChangePasswordException extends BaseException {
    public ChangePasswordException() {
    }

    public ChangePasswordException(String detailMessage) {
        super(detailMessage);
    }

    public ChangePasswordException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public ChangePasswordException(Throwable throwable) {
        super(throwable);
    }
}
