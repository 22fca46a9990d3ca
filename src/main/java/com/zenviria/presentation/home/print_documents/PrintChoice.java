/*
 * The two print options, NOW and DELIVERY, that are handed to the PDF preview screen.
 */
package com.zenviria.presentation.home.print_documents;

public enum PrintChoice {
    NOW,
    DELIVERY
}
