/*
 * Converts print options between three shapes: the network response, the domain model and the
 * request. A response becomes a PrintOptionsDomain. That domain object becomes either a
 * PrintOptionsRequestDomain and then a PrintOptionsRequest, or a PrintOptionsRequest directly.
 * Delivery type responses become DeliveryMethod entries. The object holds no state, so its methods
 * can be called in any order.
 */
package com.zenviria.sdk.common.data.network.mappers

import com.zenviria.sdk.common.data.network.models.DeliveryTypeResponse
import com.zenviria.sdk.common.data.network.models.PrintOptionsRequest
import com.zenviria.sdk.common.data.network.models.PrintOptionsResponse
import com.zenviria.sdk.common.domain.models.DeliveryMethod
import com.zenviria.sdk.common.domain.models.PrintOptionsDomain
import com.zenviria.sdk.common.domain.models.PrintOptionsRequestDomain
import com.zenviria.sdk.common.utils.toCalendar
import kotlin.jvm.JvmStatic

object PrintOptionMapper {
    fun transform(response: PrintOptionsResponse): PrintOptionsDomain {
        val color = response.color
        val duplex = response.duplex
        // If binding or lamination is missing from the response, it counts as false.
        val binding = response.binding ?: false
        val lamination = response.lamination ?: false
        val copies = response.copies
        // Only the available delivery type whose name equals the response's deliveryType is kept.
        // If none matches, or the list is null, deliveryMethod is null.
        val deliveryMethod =
            transformDeliveryTypeResponse(response.availableDeliveryTypes?.find { it.deliveryTypeName == response.deliveryType })

        return PrintOptionsDomain(
            color, duplex, binding, lamination, copies,
            0, deliveryMethod
        )
    }

    /**
     * This carries colour, copies, duplex and the delivery type name, but not binding or
     * lamination. transformDomainToRequest copies those as well.
     */
    fun transform(request: PrintOptionsDomain): PrintOptionsRequestDomain {
        return PrintOptionsRequestDomain().also {
            it.isColor = request.isColor
            it.copies = request.copies
            it.isDuplex = request.isDuplex
            it.deliveryMethod = request.deliveryMethod?.type
        }
    }

    @JvmStatic
    fun transform(request: PrintOptionsRequestDomain): PrintOptionsRequest {
        return PrintOptionsRequest().also {
            it.setIsColor(request.isColor)
            it.setCopies(request.copies)
            it.setIsDuplex(request.isDuplex)
            it.setDeliveryType(request.deliveryMethod)
        }
    }

    fun transformDomainToRequest(printOptionsDomain: PrintOptionsDomain): PrintOptionsRequest {
        return PrintOptionsRequest().also {
            it.setIsColor(printOptionsDomain.isColor)
            it.setCopies(printOptionsDomain.copies)
            it.setIsDuplex(printOptionsDomain.isDuplex)
            it.setBinding(printOptionsDomain.isBinding)
            it.setLamination(printOptionsDomain.isLamination)
            it.setDeliveryType(printOptionsDomain.deliveryMethod?.type)
        }
    }

    /**
     * A null list gives null. Otherwise the entries are mapped and sorted by rising delivery fee,
     * so fees 5, 0, 2 come out as 0, 2, 5.
     */
    fun transformDeliveryTypeResponse(deliveryTypeResponseList: List<DeliveryTypeResponse>?): List<DeliveryMethod>? {
        return deliveryTypeResponseList?.mapNotNull {
            transformDeliveryTypeResponse(it)
        }?.sortedBy { it.deliveryFee }
    }

    /**
     * The display name gets a colon on the end, and deliveryDate is turned into a Calendar through
     * toCalendar.
     */
    fun transformDeliveryTypeResponse(deliveryTypeResponse: DeliveryTypeResponse?): DeliveryMethod? {
        return deliveryTypeResponse?.let {
            DeliveryMethod(
                it.deliveryTypeName,
                it.deliveryFee,
                it.deliveryDate.toCalendar(),
                it.displayName + ":",
                it.freeOver
            )
        }
    }
}
