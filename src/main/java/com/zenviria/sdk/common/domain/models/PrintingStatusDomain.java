/*
 * Three printing stages, from searching through printing to done.
 */
package com.zenviria.sdk.common.domain.models;

public enum  PrintingStatusDomain {
    SEARCHING,
    PRINTING,
    PRINTING_DONE
}
