/*
 * Wraps the orders API so that callers work with OrderDomain objects instead of network models.
 * Each public suspend function switches to the IO dispatcher and, for create and update, converts
 * the domain order into a request. It then calls the API, turns a server error into a
 * RuntimeException and maps the response body back to a domain order. Any failure, including a
 * missing body or an unsupported service type, is reported to Crashlytics, Sentry and Logcat and
 * then rethrown. Status and service type travel as lowercase strings and are converted by private
 * mapping code in both directions.
 */
package com.zenviria.sdk.core.data.repository

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zenviria.sdk.common.data.network.api.OrdersApi
import com.zenviria.sdk.common.data.network.mappers.OrderPriceMapper
import com.zenviria.sdk.common.data.network.mappers.PrintOptionMapper
import com.zenviria.sdk.common.data.network.models.OrderRequest
import com.zenviria.sdk.common.data.network.models.OrderResponse
import com.zenviria.sdk.common.data.network.models.OrderUpdateRequest
import com.zenviria.sdk.common.data.network.models.OrdersListResponse
import com.zenviria.sdk.common.domain.models.OrderDomain
import com.zenviria.sdk.common.domain.models.OrderPriceDomain
import com.zenviria.sdk.common.domain.models.OrderStatus
import com.zenviria.sdk.common.domain.models.ServiceType
import com.zenviria.sdk.common.domain.models.toVoucher
import com.zenviria.sdk.common.presenters.DocumentViewModel
import com.zenviria.sdk.common.utils.toCalendar
import com.zenviria.sdk.core.data.network.ServerErrorHandler
import io.sentry.Sentry
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 * OrdersRepository responsible for performing all order operations
 */
class OrdersRepository @Inject constructor(private val ordersApi: OrdersApi) : BaseRepository() {

    /**
     * Only getOrders passes this address explicitly; the other calls go through the API methods
     * without one.
     */
    companion object {
        private val ORDERS_URL = "https://orders.example/orders"
    }

    /**
     * Creates an order from the domain model; documents, when given, supply the page count for
     * each document in the print options.
     */
    suspend fun createOrder(orderDomain: OrderDomain,
                            documents: List<DocumentViewModel>? = null
    ): OrderDomain = withContext(Dispatchers.IO) {
        try {
            val orderRequest = toOrderRequest(orderDomain, documents)
            val response = ordersApi.createOrder(orderRequest)

            // A non-null result from ServerErrorHandler means the call failed; its text and the
            // HTTP status code go into the exception, which the catch below reports and rethrows.
            ServerErrorHandler.getServerError(response)?.let {
                throw RuntimeException(
                    "statusCode: ${response.code()}" +
                            "\nserver error: $it"
                )
            }

            // A null body makes !! throw, which lands in the same catch and reaches the caller as
            // a failure.
            val orderDomain = toOrderDomain(response.body()!!)

            // Duplex printing is always switched off on newly created orders
            orderDomain.options.isDuplex = false;

            return@withContext orderDomain

        } catch (e: Exception) {
            // Reports through four channels and rethrows the same exception, so callers still have
            // to handle it.
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e);
            Sentry.captureException(e)
            Log.e("API_CALL", "Call error: ${e.localizedMessage}", e.cause);
            throw e
        }
    }

    suspend fun updateOrder(orderDomain: OrderDomain,
                            documents: List<DocumentViewModel>? = null
    ): OrderDomain = withContext(Dispatchers.IO) {
        try {
            // An order without an id is sent with id 0 rather than rejected here.
            val id = orderDomain.id ?: 0L
            val orderRequest = toOrderUpdateRequest(orderDomain, documents)
            val response = ordersApi.updateOrder(id, orderRequest)

            ServerErrorHandler.getServerError(response)?.let {
                throw RuntimeException(
                    "statusCode: ${response.code()}" +
                            "\nserver error: $it"
                )
            }

            // Unlike createOrder, the options returned by the server are kept as they are, duplex
            // included.
            return@withContext toOrderDomain(response.body()!!)

        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e);
            Sentry.captureException(e)
            Log.e("API_CALL", "Call error: ${e.localizedMessage}", e.cause);
            throw e
        }
    }

    /**
     * Fetches a single order by id; errors follow the same report-and-rethrow path as createOrder.
     */
    suspend fun getOrder(orderId: Long): OrderDomain = withContext(Dispatchers.IO) {
        try {
            val response = ordersApi.getOrder(orderId)

            ServerErrorHandler.getServerError(response)?.let {
                throw RuntimeException(
                    "statusCode: ${response.code()}" +
                            "\nserver error: $it"
                )
            }

            return@withContext toOrderDomain(response.body()!!)
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e);
            Sentry.captureException(e)
            Log.e("API_CALL", "Call error: ${e.localizedMessage}", e.cause);
            throw e
        }
    }

    /**
     * Returns one page of orders: with the defaults, up to 1000 orders starting at the first. Each
     * list item goes through the list-response overload of toOrderDomain, so fields missing from
     * that response are not filled.
     */
    suspend fun getOrders(limit: Int = 1000, offset: Int = 0): List<OrderDomain> = withContext(Dispatchers.IO) {
        try {
            val response = ordersApi.getOrders(ORDERS_URL, limit, offset)

            ServerErrorHandler.getServerError(response)?.let {
                throw RuntimeException(
                    "statusCode: ${response.code()}" +
                            "\nserver error: $it"
                )
            }

            return@withContext response.body()!!.map { toOrderDomain(it) }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e);
            Sentry.captureException(e)
            Log.e("API_CALL", "Call error: ${e.localizedMessage}", e.cause);
            throw e
        }

    }

    /**
     * Builds the create request. The draft flag comes from the status, so an order is a draft only
     * when its status is Draft.
     */
    private fun toOrderRequest(orderDomain: OrderDomain,
                               documents: List<DocumentViewModel>?
    ): OrderRequest {
        return OrderRequest().apply {
            id = orderDomain.id
            // Any service type other than SELF_SERVICE, CLICK_AND_COLLECT included, is sent as
            // "delivery".
            serviceType = when (orderDomain.serviceType == ServiceType.SELF_SERVICE) {
                true -> "self_service"
                false -> "delivery"
            }
            isDraft = orderDomain.orderStatus == OrderStatus.Draft
            printer = orderDomain.printer
            documentIds = orderDomain.documentIds
            options = PrintOptionMapper.transformDomainToRequest(orderDomain.options).apply {
                // One page count per document in list order; a document with no page count
                // contributes 0, so pages 3, unknown, 5 give [3, 0, 5]. With no documents the
                // field stays null.
                documentsPages = documents?.map {
                    it.numberOfPages ?: 0
                }
            }

        }
    }

    /**
     * Builds the update request. Unlike the create request, the draft flag is taken from the
     * order's own isDraft field, and the status is also sent as text.
     */
    private fun toOrderUpdateRequest(orderDomain: OrderDomain,
                               documents: List<DocumentViewModel>?
    ): OrderUpdateRequest {
        return OrderUpdateRequest().apply {
            id = orderDomain.id
            serviceType = when (orderDomain.serviceType == ServiceType.SELF_SERVICE) {
                true -> "self_service"
                false -> "delivery"
            }
            isDraft = orderDomain.isDraft
            printer = orderDomain.printer
            documentIds = orderDomain.documentIds
            status = mapOrderStatus(orderDomain.orderStatus)

            options = PrintOptionMapper.transformDomainToRequest(orderDomain.options).apply {
                documentsPages = documents?.map {
                    it.numberOfPages ?: 0
                }
            }
        }
    }

    /**
     * Converts a status to the text sent to the server; Canceled is written as "cancelled".
     */
    private fun mapOrderStatus(orderStatus: OrderStatus) = when (orderStatus) {
        OrderStatus.Pending -> "pending"
        OrderStatus.Received -> "received"
        OrderStatus.WaitingForPayment -> "waiting for payment"
        OrderStatus.Queued -> "queued"
        OrderStatus.Printing -> "printing"
        OrderStatus.Downloading -> "downloading"
        OrderStatus.Success -> "success"
        OrderStatus.Delivering -> "delivering"
        OrderStatus.Delivered -> "delivered"
        OrderStatus.Rejected -> "rejected"
        OrderStatus.Failed -> "failed"
        OrderStatus.Refunded -> "refunded"
        OrderStatus.Canceled -> "cancelled"
        OrderStatus.Draft -> "draft"
        OrderStatus.Unknown -> "unknown"
    }

    /**
     * Reverse of the function above. Input is lowercased first so case does not matter, both
     * spellings of cancelled are accepted, and any unknown text becomes Unknown instead of
     * failing.
     */
    private fun mapOrderStatus(orderStatus: String) = when (orderStatus.toLowerCase()) {
        "pending" -> OrderStatus.Pending
        "received" -> OrderStatus.Received
        "waiting for payment" -> OrderStatus.WaitingForPayment
        "queued" -> OrderStatus.Queued
        "printing" -> OrderStatus.Printing
        "downloading" -> OrderStatus.Downloading
        "success" -> OrderStatus.Success
        "delivering" -> OrderStatus.Delivering
        "delivered" -> OrderStatus.Delivered
        "rejected" -> OrderStatus.Rejected
        "failed" -> OrderStatus.Failed
        "refunded" -> OrderStatus.Refunded
        "cancelled" -> OrderStatus.Canceled
        "canceled" -> OrderStatus.Canceled
        "draft" -> OrderStatus.Draft
        "unknown" -> OrderStatus.Unknown
        else -> OrderStatus.Unknown
    }

    /**
     * Maps a full order response. isDraft is derived from the parsed status rather than read from
     * the server, and an unsupported service type throws from mapToServiceType.
     */
    private fun toOrderDomain(response: OrderResponse): OrderDomain {
        return OrderDomain(
            id = response.id,
            serviceType = mapToServiceType(response.serviceType),
            orderStatus = mapOrderStatus(response.status),
            isDraft = mapOrderStatus(response.status) == OrderStatus.Draft,
            statusMessage = response.statusMessage,
            printer = response.printer,
            documentIds = response.documents,
            options = PrintOptionMapper.transform(response.options),
            price = OrderPriceMapper.transform(response.price),
            createdAt = response.createdAt,
            updatedAt = response.updatedAt,
            pages = response.totalPages,
            arrivesBy = response.arrivesBy?.run { toCalendar() },
            availableDeliveryTypes = PrintOptionMapper.transformDeliveryTypeResponse(response.options.availableDeliveryTypes),
            voucher = response.voucher?.run { toVoucher() },
            trackingUrl = response.trackingUrl?.run {
                // A blank tracking URL is treated the same as a missing one, so callers only need
                // a null check.
                if (this.isBlank()) {
                    null
                }
                else {
                    this
                }
            }
        )
    }

    /**
     * Maps a list item, which carries less than a full response: printer, status message, voucher
     * and delivery types are not set here.
     */
    private fun toOrderDomain(response: OrdersListResponse): OrderDomain {
        return OrderDomain(
            id = response.id,
            orderStatus = mapOrderStatus(response.status),
            serviceType = mapToServiceType(response.serviceType),
            isDraft = mapOrderStatus(response.status) == OrderStatus.Draft,
            documentIds = response.documentIds,
            options = PrintOptionMapper.transform(response.options),
            createdAt = response.createdAt,
            updatedAt = response.updatedAt,
            pages = response.totalPages,
            price = OrderPriceDomain().apply {
                // The list item has no nested price object, so total and subtotal are taken from
                // the flat cost fields.
                total = response.cost
                subtotal = response.costWithoutDiscount
            },
            arrivesBy = response.arrivesBy?.run { toCalendar() },
            trackingUrl = response.trackingUrl?.run {
                if (this.isBlank()) {
                    null
                }
                else {
                    this
                }
            }

        )
    }

    /**
     * Exact, case-sensitive match; any other value, such as "Delivery", throws and fails the whole
     * call that is mapping the response, including a full getOrders page.
     */
    private fun mapToServiceType(serviceType: String): ServiceType {
        return when (serviceType) {
            "self_service" -> ServiceType.SELF_SERVICE
            "delivery" -> ServiceType.DELIVERY
            "click_and_collect" -> ServiceType.CLICK_AND_COLLECT
            else -> throw RuntimeException("Unsupported service type")
        }
    }
}
