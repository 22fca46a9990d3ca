/*
 * Maps a domain address to the checkout UI model and replaces a null second address line with an
 * empty string.
 */
@file:JvmName("UserAddressUIModelKt")

package com.zenviria.sdk.delivery.checkout.model

import com.zenviria.sdk.common.domain.models.UserAddressDomain

/**
 * Instructions start empty, not null.
 */
fun UserAddressDomain.toUserAddressUIModel() = UserAddressUIModel(
    firstName = firstName,
    lastName = lastName,
    addressLine1 = addressOne,
    addressLine2 = addressTwo ?: "",
    city = city,
    postCode = postCode,
    phoneNumber = phoneNumber,
    deliveryInstructions = ""
)
