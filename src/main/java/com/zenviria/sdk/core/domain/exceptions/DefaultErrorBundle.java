/*
 * Carries an exception to error handling together with a message that is never null.
 */
package com.zenviria.sdk.core.domain.exceptions;

import com.zenviria.sdk.common.domain.exceptions.ErrorBundle;

/**
 * Wraps an exception to hand it to a presenter's error handling.
 */
public class DefaultErrorBundle implements ErrorBundle {

    private static final String DEFAULT_ERROR_MSG = "Unknown error";

    private final Exception exception;

    public DefaultErrorBundle(Exception exception) {
        this.exception = exception;
    }

    @Override
    public Exception getException() {
        return exception;
    }

    @Override
    public String getErrorMessage() {
        // Falls back to "Unknown error" both when no exception was given and when its message is
        // null.
        return exception != null && exception.getMessage() != null ? exception.getMessage() : DEFAULT_ERROR_MSG;
    }
}
