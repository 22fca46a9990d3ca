/*
 * Marker type for the inputs a printing-option price calculation takes.
 */
package com.zenviria.sdk.core.use_case.pricing.options

interface PrintingOptionArgs
