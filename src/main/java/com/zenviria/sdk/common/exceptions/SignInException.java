/*
 * BaseException subtype that ExceptionFactory creates with the server's message for
 * ExceptionType.SIGN_IN; constructors forward their arguments to BaseException.
 */
package com.zenviria.sdk.common.exceptions;

/**
 * Exception for sign in failure.
 */
public class SignInException extends BaseException {
    public SignInException() {
    }

    public SignInException(String detailMessage) {
        super(detailMessage);
    }

    public SignInException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public SignInException(Throwable throwable) {
        super(throwable);
    }
}
