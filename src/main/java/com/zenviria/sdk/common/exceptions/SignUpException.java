/*
 * Created by ExceptionFactory for SIGN_UP, but it extends Exception directly, so a catch of
 * BaseException does not catch it.
 */
package com.zenviria.sdk.common.exceptions;

/**
 * Exception for sign up failure.
 */
public class SignUpException extends Exception {
    public SignUpException() {
    }

    public SignUpException(String detailMessage) {
        super(detailMessage);
    }

    public SignUpException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public SignUpException(Throwable throwable) {
        super(throwable);
    }
}
