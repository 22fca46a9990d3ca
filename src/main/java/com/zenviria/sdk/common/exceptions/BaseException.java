package com.zenviria.sdk.common.exceptions;

/**
 * Base of the SDK's own exceptions; its message is what the user is shown.
 */
public class BaseException extends Exception {

    /**
     * Extends Exception, so it is checked and callers must catch or declare it.
     */
    public BaseException() {
    }

    public BaseException(String detailMessage) {
        super(detailMessage);
    }

    public BaseException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public BaseException(Throwable throwable) {
        super(throwable);
    }
}
