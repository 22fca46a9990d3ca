/*
 * Exposes a user's vouchers as a suspending list, and voucher activation as an rx Observable.
 */
package com.zenviria.sdk.common.domain.repository

import com.zenviria.sdk.common.domain.models.Voucher
import rx.Observable

interface DiscountsRepository {

    suspend fun getUserVouchers(): List<Voucher>

    fun activateVoucher(): Observable<Voucher>
}
