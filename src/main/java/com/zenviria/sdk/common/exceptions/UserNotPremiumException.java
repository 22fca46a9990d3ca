package com.zenviria.sdk.common.exceptions;

/**
 * Exception thrown when action is performed and user is not premium.
 */
public class UserNotPremiumException extends BaseException {
    /**
     * Constructors mirror the base class so a message, a cause or both can be kept, for callers
     * that check premium status.
     */
    public UserNotPremiumException() {
    }

    public UserNotPremiumException(String detailMessage) {
        super(detailMessage);
    }

    public UserNotPremiumException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public UserNotPremiumException(Throwable throwable) {
        super(throwable);
    }
}
