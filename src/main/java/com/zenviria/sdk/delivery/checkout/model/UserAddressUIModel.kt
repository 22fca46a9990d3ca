/*
 * Holds the delivery address fields used at checkout, where the instructions may be null.
 */
package com.zenviria.sdk.delivery.checkout.model

data class UserAddressUIModel(
    val firstName: String,
    val lastName: String,
    val addressLine1: String,
    val addressLine2: String,
    val city: String,
    val postCode: String,
    val phoneNumber: String,
    val deliveryInstructions: String?
) {
    fun toCheckoutDisplayName() =
        "$firstName $lastName\n$addressLine1${if (addressLine2.isNotBlank()) ", $addressLine2" else ""}, $postCode"
}
