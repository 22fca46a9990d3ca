/*
 * Names each address field that can fail validation, where each singleton object carries no
 * message.
 */
package com.zenviria.sdk.delivery.checkout.model

sealed class ValidationError {
    object FirstName : ValidationError()
    object LastName : ValidationError()
    object AddressLine1 : ValidationError()
    object City : ValidationError()
    object PostCode : ValidationError()
    object PhoneNumber : ValidationError()
}
