/*
 * Enumerates three login types: FACEBOOK, BASIC and GOOGLE.
 */
package com.zenviria.sdk.utils;

public enum LogInType {
    FACEBOOK,
    BASIC,
    GOOGLE
}
