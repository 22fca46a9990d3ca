/*
 * Fetches click-and-collect data through V2Api on the IO dispatcher and turns the network
 * responses into domain models using the private extension mappers at the end of the class. Four
 * of the five overrides follow the same path: call the API, ask ServerErrorHandler whether the
 * response carries a server error, throw if it does, otherwise unwrap the body and map it. Any
 * exception on that path is printed, recorded in Crashlytics and Sentry, logged, and then rethrown
 * unchanged. cancelOrder differs: it ignores a failed cancel and always reads the order back
 * through getOrder. The only state the class holds is the injected API.
 */
package com.zenviria.sdk.core.data.repository

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zenviria.sdk.common.data.network.api.V2Api
import com.zenviria.sdk.common.data.network.models.CancelOrderRequest
import com.zenviria.sdk.common.data.network.models.CheckoutPriceRequest
import com.zenviria.sdk.common.data.network.models.CheckoutPriceResponse
import com.zenviria.sdk.common.data.network.models.CollectLocationResponse
import com.zenviria.sdk.common.data.network.models.CollectOrderResponse
import com.zenviria.sdk.common.data.network.models.CollectOrdersResponse
import com.zenviria.sdk.common.data.network.models.OptionsResponse
import com.zenviria.sdk.common.data.network.models.PlaceOrderRequest
import com.zenviria.sdk.common.data.network.models.PrintingOptionResponse
import com.zenviria.sdk.common.domain.models.CheckoutPrice
import com.zenviria.sdk.common.domain.models.CollectLocation
import com.zenviria.sdk.common.domain.models.CollectOrder
import com.zenviria.sdk.common.domain.models.CollectOrderStatus
import com.zenviria.sdk.common.domain.models.CollectOrdersOrder
import com.zenviria.sdk.common.domain.models.LatLngDomain
import com.zenviria.sdk.common.domain.models.PrintOptionsDomain
import com.zenviria.sdk.common.domain.models.ServiceType
import com.zenviria.sdk.common.domain.models.printing_option.PrintingOption
import com.zenviria.sdk.common.domain.models.printing_option.PrintingOptions
import com.zenviria.sdk.common.domain.models.toVoucher
import com.zenviria.sdk.common.domain.repository.CollectRepository
import com.zenviria.sdk.common.presenters.DocumentViewModel
import com.zenviria.sdk.common.presenters.numberOfPages
import com.zenviria.sdk.common.utils.toCollectCalendar
import com.zenviria.sdk.core.data.network.ServerErrorHandler
import io.sentry.Sentry
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CollectRepositoryImpl @Inject constructor(
    private val v2Api: V2Api
) : BaseRepository(), CollectRepository {

    override suspend fun getLocationPrintingOptions(locationId: Long): PrintingOptions =
        withContext(Dispatchers.IO) {
            // The try is used as an expression, but the catch always rethrows, so the value
            // returned always comes from the try branch.
            return@withContext try {
                val response = v2Api.getCollectLocationOptions(locationId)
                // A non-null result from getServerError means the server reported an error. For
                // example, a 404 response whose error text is X produces the message "statusCode:
                // 404\nserver error: X".
                ServerErrorHandler.getServerError(response)?.let {
                    throw RuntimeException("statusCode: ${response.code()}\nserver error: $it")
                }
                // The body is only reached once no server error was found. If it is still null,
                // the resulting NullPointerException goes through the same catch as every other
                // failure.
                response.body()!!.toPrintingOptions()
            } catch (e: Exception) {
                e.printStackTrace()
                // Each failure is sent to Crashlytics and to Sentry before being logged and
                // rethrown, so callers must still handle it.
                FirebaseCrashlytics.getInstance().recordException(e)
                Sentry.captureException(e)
                Log.e("API_CALL", "Call error: ${e.localizedMessage}", e.cause)
                throw e
            }
        }

    override suspend fun getCheckoutPrice(
        printOptionsDomain: PrintOptionsDomain,
        documents: List<DocumentViewModel>,
        locationId: Long
    ): CheckoutPrice =
        withContext(Dispatchers.IO) {
            return@withContext try {
                // The request combines the selected print options with the document list and the
                // pickup location. The price depends on all three.
                val request = printOptionsDomain.toCheckoutPriceRequest(
                    documents = documents,
                    locationId = locationId
                )
                val response = v2Api.getCheckoutPrice(request)
                ServerErrorHandler.getServerError(response)?.let {
                    throw RuntimeException("statusCode: ${response.code()}\nserver error: $it")
                }
                response.body()!!.toCheckoutPrice()
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
                Sentry.captureException(e)
                Log.e("API_CALL", "Call error: ${e.localizedMessage}", e.cause)
                throw e
            }
        }

    /**
     * The caller builds the whole request, and this method only sends it and maps the order the
     * server returns.
     */
    override suspend fun placeOrder(placeOrderRequest: PlaceOrderRequest): CollectOrder =
        withContext(Dispatchers.IO) {
            return@withContext try {
                val response = v2Api.placeOrder(placeOrderRequest)

                ServerErrorHandler.getServerError(response)?.let {
                    throw RuntimeException("statusCode: ${response.code()}\nserver error: $it")
                }

                response.body()!!.toCollectOrder()
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
                Sentry.captureException(e)
                Log.e("API_CALL", "Call error: ${e.localizedMessage}", e.cause)
                throw e
            }
        }

    override suspend fun getOrder(orderId: Long): CollectOrder =
        withContext(Dispatchers.IO) {
            return@withContext try {
                val response = v2Api.getOrder(orderId)

                ServerErrorHandler.getServerError(response)?.let {
                    throw RuntimeException("statusCode: ${response.code()}\nserver error: $it")
                }

                response.body()!!.toCollectOrder()
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
                Sentry.captureException(e)
                Log.e("API_CALL", "Call error: ${e.localizedMessage}", e.cause)
                throw e
            }
        }

    override suspend fun cancelOrder(orderId: Long): CollectOrder =
        withContext(Dispatchers.IO) {
            // The cancel response is never inspected. The order's state after cancelling is taken
            // from a fresh getOrder, which does its own error check and reporting.
            return@withContext try {
                // First, cancel the order
                v2Api.cancelOrder(
                    id = orderId,
                    cancelOrderRequest = CancelOrderRequest(
                        status = "canceled"
                    )
                )

                // Then, get the updated order status
                getOrder(orderId)
            } catch (e: Exception) {
                // This catch also receives failures from the first getOrder, so in that case the
                // order is fetched a second time. An exception from this second fetch is not
                // caught here and reaches the caller.
                Log.e("CollectRepository", "Cancel order failed", e)
                // If cancel failed, still try to get order status
                getOrder(orderId)
            }
        }

    /**
     * The service name is fixed for every request built here. documentsPages holds one entry per
     * document, with an unknown page count sent as 0. For example, documents with 3 pages and null
     * pages give documentsPages [3, 0] and documents = 2.
     */
    private fun PrintOptionsDomain.toCheckoutPriceRequest(
        documents: List<DocumentViewModel>,
        locationId: Long
    ): CheckoutPriceRequest =
        CheckoutPriceRequest(
            serviceName = "click_and_collect",
            copies = this.copies,
            isColor = this.isColor,
            isDuplex = this.isDuplex,
            binding = this.isBinding,
            lamination = this.isLamination,
            locationId = locationId,
            documentsPages = documents.map { it.numberOfPages ?: 0 },
            documents = documents.size,
            pages = documents.numberOfPages()
        )

    /**
     * The voucher is converted only when the response contains one, otherwise the domain price has
     * no voucher.
     */
    private fun CheckoutPriceResponse.toCheckoutPrice() =
        CheckoutPrice(
            total = total,
            totalWithoutDiscount = totalWithoutDiscount,
            voucher = voucher?.toVoucher(),
            subtotal = subtotal,
            initialFee = initialFee,
            minimumPrice = minimumPrice
        )

    /**
     * The service type is set to CLICK_AND_COLLECT whatever the response says. Both timestamps
     * become Calendars, and the status text goes through mapStatus.
     */
    private fun CollectOrderResponse.toCollectOrder() =
        CollectOrder(
            id = id,
            createdAt = parseDate(createdAt),
            updatedAt = parseDate(updatedAt),
            documents = documents,
            status = status.mapStatus(),
            serviceType = ServiceType.CLICK_AND_COLLECT,
            location = location.toCollectLocation(),
            options = options.toOptionsDomain(),
            total = total,
            totalWithoutDiscount = totalWithoutDiscount,
            totalPages = totalPages
        )

    private fun OptionsResponse.toOptionsDomain() =
        PrintOptionsDomain(
            isColor = isColor,
            isDuplex = isDuplex,
            isBinding = binding,
            isLamination = lamination,
            copies = copies
        )

    /**
     * The response's lon field becomes the domain lng, and both coordinates are converted to
     * Double. The collection time is turned into a calendar by toCollectCalendar.
     */
    private fun CollectLocationResponse.toCollectLocation() =
        CollectLocation(
            id = id,
            city = city,
            contactNumber = contactNumber,
            name = name,
            latLngDomain = LatLngDomain(
                lat = lat.toDouble(),
                lng = lon.toDouble()
            ),
            contactEmail = contactEmail,
            postCode = postcode,
            organization = organization,
            contactName = contactName,
            addressLine1 = addressLine1,
            addressLine2 = addressLine2,
            collectAt = collectAt.toCollectCalendar()
        )

    /**
     * Each call creates a new Calendar in the device's default time zone and locale, set to the
     * same instant as the given Date.
     */
    private fun parseDate(date: Date) = Calendar.getInstance().apply { time = date }

    /**
     * This maps the short order summary, which carries only id, creation time and status, with the
     * same fixed service type as full orders.
     */
    private fun CollectOrdersResponse.toCollectOrdersOrder(): CollectOrdersOrder =
        CollectOrdersOrder(
            serviceType = ServiceType.CLICK_AND_COLLECT,
            id = id,
            createdAt = parseDate(createdAt),
            status = status.mapStatus()
        )

    /**
     * Matching ignores case, so "Waiting For Payment" becomes WaitingForPayment. Any text not
     * listed, such as "shipped", is shown as Failed rather than raising an error.
     */
    private fun String.mapStatus(): CollectOrderStatus =
        when (this.lowercase()) {
            "pending" -> CollectOrderStatus.Pending
            "success" -> CollectOrderStatus.Success
            "failed" -> CollectOrderStatus.Failed
            "printing" -> CollectOrderStatus.Printing
            "refunded" -> CollectOrderStatus.Refunded
            "rejected" -> CollectOrderStatus.Rejected
            "canceled" -> CollectOrderStatus.Canceled
            "waiting for payment" -> CollectOrderStatus.WaitingForPayment
            else -> CollectOrderStatus.Failed
        }

    /**
     * The list conversion itself is done by PrintingOption.fromPrintingOptionResponse. This only
     * wraps its result in PrintingOptions.
     */
    private fun List<PrintingOptionResponse>.toPrintingOptions() = PrintingOptions(
        printingOptions = PrintingOption.fromPrintingOptionResponse(this)
    )
}
