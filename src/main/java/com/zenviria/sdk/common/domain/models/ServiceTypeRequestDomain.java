package com.zenviria.sdk.common.domain.models;

/**
 * Asks the print services and their prices for a number of pages.
 */
public class ServiceTypeRequestDomain {

    /**
     * Taken as given. Zero or a negative count is not rejected here.
     */
    private int pages;

    public ServiceTypeRequestDomain(int pages) {
        this.pages = pages;
    }

    public int getPages() {
        return pages;
    }
}
