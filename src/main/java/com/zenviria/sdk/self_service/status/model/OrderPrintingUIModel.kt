/*
 * Wraps one printing Status, a stage label with its progress.
 */
package com.zenviria.sdk.self_service.status.model

data class OrderPrintingUIModel(val status: Status)
