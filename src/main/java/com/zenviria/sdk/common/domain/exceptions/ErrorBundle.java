package com.zenviria.sdk.common.domain.exceptions;

/**
 * Error bundle to provide information about occurred error
 */
public interface ErrorBundle {
    /**
     * Returns the underlying exception that caused the error.
     */
    public Exception getException();
    public String getErrorMessage();
}
