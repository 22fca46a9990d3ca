/*
 * Loads the user's vouchers once, turns each into a display model, and exposes either the list or
 * an empty-state command. initializeOnce fetches the vouchers through the repository inside
 * viewModelScope. A null result from safeCall leaves the state untouched, and an empty list fires
 * showEmptyDiscounts. Otherwise the sorted models replace the list data. Each voucher's expiry
 * date decides both its label and its active flag.
 */
package com.zenviria.presentation.home.vouchers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zenviria.sdk.common.domain.models.Voucher
import com.zenviria.sdk.common.domain.repository.DiscountsRepository
import com.zenviria.sdk.common.utils.dayMonthYearFormat
import com.zenviria.sdk.common.utils.format
import com.zenviria.sdk.common.utils.isAfterDay
import com.zenviria.sdk.common.utils.isToday
import com.zenviria.sdk.core.presentation.base.BaseViewModel
import com.zenviria.sdk.core.presentation.livedata.Command

import java.util.Calendar

import javax.inject.Inject

import kotlinx.coroutines.launch

class MyDiscountsViewModel @Inject constructor(private val discountsRepository: DiscountsRepository) : BaseViewModel() {

    /**
     * Starts as an empty list, so observers get a non-null list as soon as they subscribe.
     */
    private val _discountUiModelData = MutableLiveData<List<DiscountUiModel>>().apply { value = listOf() }
    val discountUiModelData: LiveData<List<DiscountUiModel>> = _discountUiModelData
    val showEmptyDiscounts = Command<Unit>()

    override fun initializeOnce() {
        super.initializeOnce()
        viewModelScope.launch {
            safeCall { discountsRepository.getUserVouchers() }?.let { vouchers ->
                when (vouchers.isNotEmpty()) {
                    true -> {
                        // Sorts by createdAt, then stably moves inactive vouchers last, because
                        // false sorts before true. For example, created order A (active), B
                        // (expired), C (active) becomes A, C, B.
                        _discountUiModelData.value =
                                vouchers.sortedBy { it.createdAt }.map { it.toDiscountUiModel() }.sortedBy { !it.isActive }
                    }
                    else -> showEmptyDiscounts.call()
                }
            }
        }
    }

    private fun Voucher.toDiscountUiModel(): DiscountUiModel {
        // Null when there is no expiry date; otherwise false only when isExpired reports the date
        // as past.
        val canBeUsed = constraints?.expirationDate?.value?.let { !it.isExpired() }
        val expirationText = when {
            // This check must come first, because a missing date leaves canBeUsed null and would
            // otherwise fall through to the Expired branch.
            constraints?.expirationDate?.value == null -> "No expiration"
            canBeUsed == true -> "Expires on ${constraints?.expirationDate?.value?.format(
                dayMonthYearFormat)}"
            else -> "Expired on ${constraints?.expirationDate?.value?.format(dayMonthYearFormat)}"
        }

        // A voucher with no expiry date counts as active, and a missing name becomes an empty
        // string.
        return DiscountUiModel(
            voucherName = name.orEmpty(),
            isActive = canBeUsed ?: true,
            expirationText = expirationText
        )
    }

    /**
     * Compares against a fresh Calendar for the current moment on each call.
     */
    private fun Calendar.isExpired(): Boolean {
        val today = Calendar.getInstance()
        return !(isAfterDay(today) || isToday())
    }
}
