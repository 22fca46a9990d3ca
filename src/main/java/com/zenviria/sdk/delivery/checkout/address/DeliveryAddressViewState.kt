package com.zenviria.sdk.delivery.checkout.address

import com.zenviria.sdk.delivery.checkout.model.UserAddressUIModel

/**
 * What the checkout's address row shows: the "add" prompt while the user has no address, or the
 * address with a link to change it.
 */
sealed class DeliveryAddressViewState {
    object Add : DeliveryAddressViewState()
    data class Change(val userAddressUIModel: UserAddressUIModel) : DeliveryAddressViewState()
}
