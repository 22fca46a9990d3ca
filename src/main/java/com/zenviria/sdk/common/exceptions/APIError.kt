/*
 * Value object pairing a status code with a message; equality compares both.
 */
package com.zenviria.sdk.common.exceptions

data class APIError(
    val statusCode: Int,
    val message: String
)
