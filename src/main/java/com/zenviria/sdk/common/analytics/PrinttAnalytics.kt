/*
 * Sends the app's analytics events to Segment. Each public method builds a map from the
 * companion's key and value constants and passes it to one of the private track helpers, which
 * copy it into a Segment Properties object. Order and file events share the private mapProperties
 * and mapFile builders, so the same keys appear across related events. The identify methods attach
 * traits or an id to the Segment client so that later events carry that identity, and sign-out
 * clears it again.
 */
package com.zenviria.sdk.common.analytics

import android.app.Application
import com.zenviria.sdk.common.data.network.models.UserDetailsResponse
import com.zenviria.sdk.common.domain.models.CollectOrder
import com.zenviria.sdk.common.domain.models.OrderDomain
import com.zenviria.sdk.common.domain.models.ServiceType
import com.zenviria.sdk.common.domain.models.UserDocumentsDomain
import com.zenviria.sdk.common.domain.models.Voucher
import com.zenviria.sdk.common.utils.convertToPound
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import com.segment.analytics.Traits
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Injection shares one instance, so the Segment client below is looked up only once, when this
 * object is built.
 */
@Singleton
class PrinttAnalytics @Inject constructor(
    val context: Application
) {

    /**
     * These strings are stored with every event, so changing one changes the name that later data
     * is recorded under.
     */
    companion object {
        const val EVENT_PAYMENT_FAILED = "Payment Failed"
        const val EVENT_UPLOAD_FILE = "Upload File"
        const val EVENT_DELETE_FILE = "Delete File"
        const val EVENT_UPLOAD_FAIL = "Upload Fail"
        const val EVENT_DISCOUNT_VOUCHER_APPLIED = "Discount Voucher Applied"
        const val EVENT_PLACE_ORDER = "Place Order"
        const val EVENT_START_CHECKOUT = "Start Checkout"
        const val EVENT_ADD_ADDRESS = "Add Address"
        const val EVENT_ORDER_FAILED = "Order Failed"
        const val EVENT_ORDER_CANCELED = "Order Canceled"

        const val EVENT_USER_SIGN_UP = "User Sign Up"
        const val EVENT_USER_SIGN_IN = "User Sign In"
        const val EVENT_USER_SIGN_OUT = "User Sign Out"
        const val EVENT_USER_RESET_PASSWORD = "User Reset Password"

        const val EVENT_SELECT_SHOP = "Select Shop"

        const val PROP_ACCOUNT_TYPE = "account_type"

        const val PROP_POSTCODE = "postcode"

        const val PROP_VALUE = "value"

        // file properties
        const val PROP_FILE_ID = "file_id"
        const val PROP_FILE_SIZE = "file_size"
        const val PROP_FILE_TYPE = "file_type"
        const val PROP_NUMBER_OF_PAGES = "number_of_pages"

        const val PROP_VOUCHER_ID = "voucher_id"
        const val PROP_VOUCHER_NAME = "name"

        const val PROP_ERROR_MESSAGE = "error_message"

        // order properties
        const val PROP_COPIES = "copies"
        const val PROP_CURRENCY = "currency"
        const val PROP_DOCUMENTS_SELECTED = "documents_selected"
        const val PROP_ORDER_ID = "order_id"
        const val PROP_ORDER_VALUE = "order_value"
        const val PROP_BW_COLOR = "bw_colour"
        const val PROP_SINGLE_DOUBLE = "single_double"
        const val PROP_LAMINATION = "lamination"
        const val PROP_BINDING = "binding"
        const val PROP_SERVICE_TYPE = "service_type"
        const val PROP_COLLECT_LOCATION_ID = "collect_location_id"
        const val PROP_DELIVERY_METHOD = "delivery_method"
        const val PROP_LOCATION_ID = "location_id"

        const val VALUE_BW = "bw"
        const val VALUE_COLOR = "colour"
        const val VALUE_SINGLE = "single"
        const val VALUE_DOUBLE = "double"

        // services
        const val VALUE_DELIVERY = "delivery"
        const val VALUE_COLLECT = "click_and_collect"
        const val VALUE_SELF_SERVICE = "self_service"

        // account types
        const val VALUE_EMAIL = "email"
        const val VALUE_FACEBOOK = "facebook"
        const val VALUE_GOOGLE = "google"

        /**
         * These keys carry the Stripe error fields passed to trackPaymentFailed.
         */
        const val PROP_STRIPE_CODE = "code"
        const val PROP_STRIPE_DECLINE_CODE = "decline_code"
    }

    /**
     * Analytics.with gives the Segment client for this application, and every event and identify
     * call in this class goes through it.
     */
    private val segment = Analytics.with(context)

    /**
     * Every event reaches Segment through this method. The props map defaults to empty, so
     * sign-out is sent with no properties, and null values in the map are copied into Properties
     * unchanged.
     */
    private fun track(eventName: String, props: Map<String, Any?> = emptyMap()) {
        segment.track(eventName, Properties().apply {
            putAll(props)
        })
    }

    /**
     * Wraps a single key/value pair in a map and hands it to the map overload, so one-property
     * events take the same path.
     */
    private fun track(eventName: String, prop: Pair<String, Any?>) {
        track(
            eventName,
            mutableMapOf(prop)
        )
    }

    //USER EVENTS
    fun trackUserSignUp(accountType: String) {
        track(EVENT_USER_SIGN_UP, PROP_ACCOUNT_TYPE to accountType)
    }

    fun trackUserSignIn(accountType: String) {
        track(EVENT_USER_SIGN_IN, PROP_ACCOUNT_TYPE to accountType)
    }

    fun trackUserSignOut() {
        track(EVENT_USER_SIGN_OUT)
        // Reset runs after the track call, so the sign-out event still carries the current
        // identity. Events sent afterwards go out without it until identify is called again.
        segment.reset()
    }

    fun trackUserResetPassword(email: String? = null) {
        // The key is a literal rather than a constant. When no email is passed, the property is
        // still sent, with a null value.
        track(EVENT_USER_RESET_PASSWORD, "email" to email)
    }


    // ORDER EVENTS
    fun trackOrderSuccess(order: OrderDomain) {
        // Both overloads send the same event name, so both order types are recorded as one kind of
        // event.
        track(EVENT_PLACE_ORDER, props = mapProperties(order))
    }

    fun trackOrderSuccess(order: CollectOrder) {
        track(EVENT_PLACE_ORDER, props = mapProperties(order))
    }

    /**
     * The error message is null when no exception is given, and the key is still present in the
     * map.
     */
    fun trackOrderFailed(value: Double, error: Exception? = null) {
        track(
            EVENT_ORDER_FAILED,
            props = hashMapOf(
                PROP_VALUE to value.convertToPound(),
                PROP_ERROR_MESSAGE to error?.message
            )
        )
    }

    fun trackOrderCanceled(value: Double) {
        track(EVENT_ORDER_CANCELED, PROP_VALUE to value.convertToPound())
    }

    /**
     * Voucher id and name go under voucher_id and the generic key name.
     */
    fun trackDiscountVoucherApplied(voucher: Voucher) {
        track(
            EVENT_DISCOUNT_VOUCHER_APPLIED,
            hashMapOf(
                PROP_VOUCHER_ID to voucher.id,
                PROP_VOUCHER_NAME to voucher.name
            )
        )
    }

    /**
     * The enum is turned into one of the service value strings, or "NONE" for any other value.
     */
    fun trackStartCheckout(serviceType: ServiceType) {
        track(
            EVENT_START_CHECKOUT,
            PROP_SERVICE_TYPE to serviceType.mapServiceType()
        )
    }

    // FILE EVENTS
    fun trackDeleteFile(file: UserDocumentsDomain) {
        track(eventName = EVENT_DELETE_FILE, props = mapFile(file))
    }

    fun trackUploadFile(file: UserDocumentsDomain) {
        track(EVENT_UPLOAD_FILE, props = mapFile(file))
    }

    fun trackUploadFail(file: UserDocumentsDomain, error: Exception? = null) {
        track(
            EVENT_UPLOAD_FAIL,
            props = mapFile(file).also {
                // mapFile builds a new map on each call, so adding the error key here changes only
                // this event's properties.
                it[PROP_ERROR_MESSAGE] = error?.message
            })
    }

    fun trackUploadFail(error: Exception) {
        // This overload is for failures with no file to describe, so only the error message is
        // sent.
        track(EVENT_UPLOAD_FAIL, PROP_ERROR_MESSAGE to error.message)
    }

    //COLLECT EVENTS
    fun trackCollectSelectShop(locationId: Long?) {
        // A null locationId is still sent, under collect_location_id.
        track(EVENT_SELECT_SHOP, PROP_COLLECT_LOCATION_ID to locationId)
    }

    //ADDRESS EVENTS
    fun trackAddAddress(postCode: String) {
        track(EVENT_ADD_ADDRESS, PROP_POSTCODE to postCode)
    }

    //PAYMENT EVENTS
    fun trackPaymentFailed(
        errorMessage: String?,
        stripeCode: String?,
        stripeDeclineCode: String?
    ) {
        // All three values may be null, and each key is sent even when its value is null.
        track(
            EVENT_PAYMENT_FAILED, mutableMapOf(
                PROP_ERROR_MESSAGE to errorMessage,
                PROP_STRIPE_CODE to stripeCode,
                PROP_STRIPE_DECLINE_CODE to stripeDeclineCode
            )
        )
    }

    fun identify(user: UserDetailsResponse) {
        val traits = segment.analyticsContext.traits()
        // Skips the call when the stored traits already hold this user. That means the username
        // trait must equal the first and last name joined by one space, and the email must match
        // too.
        if (traits.username() == "${user.firstName} ${user.lastName}" &&
            traits.email() == user.email
        ) {
            // user is already identified
            return
        }

        // The name is built the same way as in the check above: firstName "Ann" and lastName "Lee"
        // give "Ann Lee".
        segment.identify(
            Traits()
                .putFirstName(user.firstName)
                .putLastName(user.lastName)
                .putName("${user.firstName} ${user.lastName}")
                .putEmail(user.email)
        )
    }

    /**
     * Only an id is set here; no traits are attached.
     */
    fun identify(userId: String) {
        segment.identify(userId)
    }

    /**
     * Both order_value and value hold the same converted total, and currency is always "GBP".
     * documents_selected is the size of the documents list, and the collect location id is always
     * included.
     */
    private fun mapProperties(order: CollectOrder) = hashMapOf<String, Any?>(
        PROP_COPIES to order.options.copies,
        PROP_CURRENCY to "GBP",
        PROP_DOCUMENTS_SELECTED to order.documents.size,
        PROP_NUMBER_OF_PAGES to order.totalPages,
        PROP_ORDER_ID to order.id,
        PROP_ORDER_VALUE to order.total.convertToPound(),
        PROP_BW_COLOR to if (order.options.isColor) VALUE_COLOR else VALUE_BW,
        PROP_SINGLE_DOUBLE to if (order.options.isDuplex) VALUE_DOUBLE else VALUE_SINGLE,
        PROP_SERVICE_TYPE to order.serviceType.mapServiceType(),
        PROP_VALUE to order.total.convertToPound(),
        PROP_BINDING to order.options.isBinding,
        PROP_LAMINATION to order.options.isLamination,
        PROP_COLLECT_LOCATION_ID to order.location.id
    )

    /**
     * serviceType is nullable here, so service_type can be null. The apply block then adds keys
     * for only two of the service types.
     */
    private fun mapProperties(orderDomain: OrderDomain) = hashMapOf<String, Any?>(
        PROP_COPIES to orderDomain.options.copies,
        PROP_CURRENCY to "GBP",
        PROP_DOCUMENTS_SELECTED to orderDomain.documentIds.size,
        PROP_NUMBER_OF_PAGES to orderDomain.pages,
        PROP_ORDER_ID to orderDomain.id,
        PROP_ORDER_VALUE to orderDomain.price.total.convertToPound(),
        PROP_BW_COLOR to if (orderDomain.options.isColor) VALUE_COLOR else VALUE_BW,
        PROP_SINGLE_DOUBLE to if (orderDomain.options.isDuplex) VALUE_DOUBLE else VALUE_SINGLE,
        PROP_SERVICE_TYPE to orderDomain.serviceType?.mapServiceType(),
        PROP_VALUE to orderDomain.price.total.convertToPound(),
        PROP_BINDING to orderDomain.options.isBinding,
        PROP_LAMINATION to orderDomain.options.isLamination
    ).apply {
        when (orderDomain.serviceType) {
            ServiceType.SELF_SERVICE -> {
                // A printer string that parses as an Int is sent as a number, otherwise the raw
                // string is sent: "42" becomes 42, while "P-7" stays "P-7".
                put(PROP_LOCATION_ID, orderDomain.printer.toIntOrNull() ?: orderDomain.printer)
            }
            ServiceType.DELIVERY -> {
                // The delivery method is added only for DELIVERY. Click and collect, any other
                // value and null add nothing.
                put(PROP_DELIVERY_METHOD, orderDomain.options.deliveryMethod)
            }
            else -> {
            }
        }
    }

    /**
     * Produces the string stored under service_type for both order mappers and for checkout.
     */
    private fun ServiceType.mapServiceType(): String {
        return when (this) {
            ServiceType.DELIVERY -> VALUE_DELIVERY
            ServiceType.CLICK_AND_COLLECT -> VALUE_COLLECT
            ServiceType.SELF_SERVICE -> VALUE_SELF_SERVICE
            else -> "NONE"
        }
    }

    /**
     * Shared by the delete, upload and upload-fail events, so all three describe a file with the
     * same four keys.
     */
    private fun mapFile(file: UserDocumentsDomain) = hashMapOf<String, Any?>(
        PROP_FILE_ID to file.id,

        // convert size from Byte to MegaByte
        PROP_FILE_SIZE to file.fileSize / 1000000,
        PROP_FILE_TYPE to file.fileType,
        PROP_NUMBER_OF_PAGES to file.numberOfPages
    )
}
