/*
 * Unchecked exception carrying a UserDetailsResponse for the handler to read through getUser; no
 * message is set, so getMessage() returns null.
 */
package com.zenviria.sdk.common.exceptions;

import com.zenviria.sdk.common.data.network.models.UserDetailsResponse;

public class MissingUserDataException extends RuntimeException {
    private UserDetailsResponse user;

    public MissingUserDataException(UserDetailsResponse user) {
        this.user = user;
    }

    public UserDetailsResponse getUser() {
        return user;
    }
}
