/*
 * BaseException subtype that ExceptionFactory creates with the server's message for
 * ExceptionType.CODE_EXCEPTION; constructors forward their arguments to BaseException.
 */
package com.zenviria.sdk.common.exceptions;

/**
 * Exception for Forgot password code.
 */
public class CodeException extends BaseException {
    public CodeException() {
    }

    public CodeException(String detailMessage) {
        super(detailMessage);
    }

    public CodeException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public CodeException(Throwable throwable) {
        super(throwable);
    }
}
