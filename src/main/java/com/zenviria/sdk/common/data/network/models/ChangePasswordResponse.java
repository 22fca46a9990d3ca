/*
 * Adds nothing to BasicResponse; its constructor only calls the parent's no-argument constructor.
 */
package com.zenviria.sdk.common.data.network.models;

public class ChangePasswordResponse extends BasicResponse {

    public ChangePasswordResponse() {
        super();
    }
}
