/*
 * Supplies Stripe with ephemeral keys by fetching one from the backend payment API on a background
 * coroutine and handing the outcome to Stripe's update listener on the main thread.
 */
package com.zenviria.sdk.core.payment

import android.content.Context
import com.zenviria.sdk.common.data.network.ServiceGenerator
import com.zenviria.sdk.common.data.network.api.PaymentApi
import com.stripe.android.EphemeralKeyProvider
import com.stripe.android.EphemeralKeyUpdateListener
import io.sentry.Sentry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PrinttEphemeralKeyProvider(context: Context) : EphemeralKeyProvider {
    /**
     * Built once per provider from the given context, and reused by every key request.
     */
    private val paymentApi: PaymentApi = ServiceGenerator().getPaymentApi(context)

    override fun createEphemeralKey(
        apiVersion: String,
        keyUpdateListener: EphemeralKeyUpdateListener
    ) {
        // Fetch the key on the IO dispatcher, report the result on the main thread
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Runs inside the try, so a thrown network or parsing exception reaches the catch
                // below instead of escaping the coroutine.
                val response = paymentApi.getStripeEphemeralKey()
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful) {
                        // The body is passed as its toString text, so the listener gets whatever
                        // string form the response body type produces.
                        keyUpdateListener.onKeyUpdate(response.body().toString())
                    } else {
                        // A null HTTP message becomes an empty string, so the failure callback
                        // always gets a non-null message.
                        keyUpdateListener.onKeyUpdateFailure(
                            response.code(),
                            response.message() ?: ""
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Sentry.captureException(e)
            }
        }
    }
}
