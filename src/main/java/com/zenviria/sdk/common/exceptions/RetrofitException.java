package com.zenviria.sdk.common.exceptions;

/**
 * Runtime exception carrying a network error message or its original cause.
 */

public class RetrofitException extends RuntimeException {

    public RetrofitException(String message) {
        super(message);
    }

    public RetrofitException(Throwable cause) {
        super(cause);
    }
}
