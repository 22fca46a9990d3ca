/*
 * Serves vouchers from V2Api in two styles. activateVoucher sends the code saved in DataCache and
 * emits the activated Voucher as an RxJava Observable. getUserVouchers fetches the user's list in
 * a coroutine on the IO dispatcher through safeApiCall. activateVoucher clears the saved code
 * after a server error or a successful response.
 */
package com.zenviria.sdk.core.data.repository

import com.zenviria.sdk.common.cache.DataCache
import com.zenviria.sdk.common.data.network.api.V2Api
import com.zenviria.sdk.common.data.network.models.ActivateVoucherRequest
import com.zenviria.sdk.common.domain.models.Voucher
import com.zenviria.sdk.common.domain.models.toVoucher
import com.zenviria.sdk.common.domain.models.toVouchersList
import com.zenviria.sdk.common.domain.repository.DiscountsRepository
import com.zenviria.sdk.common.exceptions.ExceptionFactory
import com.zenviria.sdk.core.data.network.ServerErrorHandler
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rx.Observable

internal class DiscountsRepositoryImpl @Inject constructor(
    private val v2Api: V2Api,
    private val dataCache: DataCache

) : BaseRepository(), DiscountsRepository {
    override fun activateVoucher(): Observable<Voucher> {
        // With no saved voucher there is nothing to activate: the stream ends at once, before any
        // network request is made (an error of null would break its subscriber's onError).
        val code = dataCache.getSavedVoucher() ?: return Observable.empty()
        return v2Api
            .activateVoucher(ActivateVoucherRequest(code))
            .flatMap { response ->
                try {
                    // A server error clears the saved code, so a later activateVoucher ends empty,
                    // and the error surfaces as a voucher-type exception.
                    ServerErrorHandler.getServerError(response)?.let {
                        dataCache.deleteVoucher()
                        return@flatMap Observable.error(
                            ExceptionFactory.generateException(it, ExceptionFactory.ExceptionType.VOUCHER_EXCEPTION)
                        )
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    return@flatMap Observable.error(ex)
                }

                if (response.isSuccessful) {
                    dataCache.deleteVoucher()
                    return@flatMap Observable.just(response.body()?.run { toVoucher() })
                } else {
                    // A failed response with no server error keeps the saved code and turns the
                    // error body into a default exception.
                    return@flatMap Observable.error(
                        ExceptionFactory.generateException(response.errorBody(), ExceptionFactory.ExceptionType.DEFAULT_EXCEPTION)
                    )
                }
            } as Observable<Voucher>
    }

    override suspend fun getUserVouchers(): List<Voucher> = withContext(Dispatchers.IO) {
        safeApiCall { v2Api.getUserVouchers() }.toVouchersList()
    }

}
