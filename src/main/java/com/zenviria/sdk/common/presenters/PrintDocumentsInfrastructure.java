/*
 * Declares a single Rx Observable call that submits a print job request and is typed to emit a
 * PrintJobResponseDomain.
 */
package com.zenviria.sdk.common.presenters;

import com.zenviria.sdk.common.domain.models.PrintJobRequestDomain;
import com.zenviria.sdk.common.domain.models.PrintJobResponseDomain;

import rx.Observable;

public interface PrintDocumentsInfrastructure {
    Observable<PrintJobResponseDomain> printDocuments(PrintJobRequestDomain request);
}
