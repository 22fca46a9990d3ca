/*
 * Sends an order payment request to PaymentApi on the IO dispatcher and returns the client secret
 * from the response body. A server error found by ServerErrorHandler, or any other exception
 * inside the call, is printed, sent to Crashlytics and Sentry, logged and then rethrown unchanged
 * to the caller.
 */
package com.zenviria.sdk.core.data.repository

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zenviria.sdk.common.data.network.api.PaymentApi
import com.zenviria.sdk.common.data.network.models.OrderPaymentItemRequest
import com.zenviria.sdk.common.domain.models.PaymentItem
import com.zenviria.sdk.core.data.network.ServerErrorHandler
import io.sentry.Sentry
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PaymentRepository @Inject constructor(
    private val paymentApi: PaymentApi
) : BaseRepository() {

    suspend fun createPaymentIntent(paymentItem: PaymentItem?): String {
        // A null paymentItem also fails this check. The exception is thrown before the try block,
        // so it is not reported.
        if (paymentItem !is OrderPaymentItemRequest) {
            throw IllegalArgumentException("Only OrderPaymentItemRequest is supported")
        }
        return withContext(Dispatchers.IO) {
            try {
                val response = paymentApi.getPaymentIntent(paymentItem)
                ServerErrorHandler.getServerError(response)?.let {
                    throw java.lang.RuntimeException(
                        "statusCode: ${
                            response.code()
                        }\nserver error: $it"
                    )
                }
                // A null body raises NullPointerException here, which goes through the same
                // reporting path.
                response.body()!!.clientSecret
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
                Sentry.captureException(e)
                Log.e(
                    "API_CALL",
                    "Call error: " + e.localizedMessage,
                    e.cause
                )
                throw e
            }
        }
    }
}
