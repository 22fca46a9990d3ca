/*
 * Gives repositories one wrapper for Retrofit calls: run the call, throw a RuntimeException
 * carrying the status code when ServerErrorHandler reports an error, and otherwise return the
 * body. Every exception, including a null body failing at !!, is printed, sent to Crashlytics and
 * Sentry, logged, then rethrown unchanged.
 */
package com.zenviria.sdk.core.data.repository

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zenviria.sdk.core.data.network.ServerErrorHandler
import io.sentry.Sentry
import retrofit2.Response

abstract class BaseRepository {

    inline fun <T : Any> safeApiCall(responseFunction: () -> Response<T>): T {
        return try {
            val response = responseFunction()
            ServerErrorHandler.getServerError(response)?.let {
                throw RuntimeException(
                    "statusCode: ${response.code()}\nserver error: $it"
                )
            }
            response.body()!!
        } catch (ex: Exception) {
            ex.printStackTrace()

            FirebaseCrashlytics.getInstance().recordException(ex)
            Sentry.captureException(ex)

            Log.e("API_CALL", "Call error: ${ex.localizedMessage}", ex.cause)
            throw ex
        }
    }

}
