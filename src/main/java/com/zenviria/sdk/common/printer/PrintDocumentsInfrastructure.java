/*
 * Single-method port that submits a print job request and returns an RxJava Observable of the
 * print job response.
 */
package com.zenviria.sdk.common.printer;

import com.zenviria.sdk.common.domain.models.PrintJobRequestDomain;
import com.zenviria.sdk.common.domain.models.PrintJobResponseDomain;

import rx.Observable;

public interface PrintDocumentsInfrastructure {
    Observable<PrintJobResponseDomain> printDocuments(PrintJobRequestDomain request);
}
