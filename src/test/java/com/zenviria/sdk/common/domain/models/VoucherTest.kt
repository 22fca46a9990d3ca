package com.zenviria.sdk.common.domain.models

import com.zenviria.sdk.common.data.network.models.VoucherConstraintResponse
import com.zenviria.sdk.common.data.network.models.VoucherResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar
import java.util.Date

class VoucherTest {

    private fun response(
        type: String,
        target: String,
        value: Double,
        constraints: List<VoucherConstraintResponse> = emptyList()
    ) = VoucherResponse(
        id = "v1", constraints = constraints, discountType = type, discountTarget = target,
        name = "Spring", value = value, usages = 0, createdAt = Date(0), updatedAt = Date(0)
    )

    @Test
    fun discountFollowsTypeAndTarget() {
        val vouchers = listOf(
            response("PERCENTAGE_OFF", "TOTAL", 12.5),
            response("PERCENTAGE_OFF", "SUBTOTAL", 10.0),
            response("POUNDS_OFF", "TOTAL", 300.0),
            response("FREE_DELIVERY", "TOTAL", 1.0)
        ).toVouchersList()

        // The unknown discount type is dropped; the percentage is whole (12.5 -> 12).
        assertEquals(3, vouchers.size)
        assertEquals(240.0, vouchers[0].getDiscountValue(orderSubtotal = 1000.0, orderTotal = 2000.0), 1e-9)
        assertEquals(100.0, vouchers[1].getDiscountValue(orderSubtotal = 1000.0, orderTotal = 2000.0), 1e-9)
        assertEquals(300.0, vouchers[2].getDiscountValue(orderSubtotal = 1000.0, orderTotal = 2000.0), 1e-9)
    }

    @Test
    fun constraintsAreReadFromTheirTextValues() {
        val voucher = response(
            "POUNDS_OFF", "SUBTOTAL", 100.0, listOf(
                VoucherConstraintResponse(1, "31-12-2030", "expiration_date", "Expires", "until 31 Dec"),
                VoucherConstraintResponse(2, "3", "usages_under", "Usages", "3 uses"),
                VoucherConstraintResponse(3, "1500.5", "order_cost_over", "Minimum", "over 15.00"),
                VoucherConstraintResponse(4, "x", "first_order", "Other", "ignored")
            )
        ).toVoucher()!!

        val constraints = voucher.constraints!!
        val expiry = constraints.expirationDate!!.value
        assertEquals(2030, expiry.get(Calendar.YEAR))
        assertEquals(Calendar.DECEMBER, expiry.get(Calendar.MONTH))
        assertEquals(31, expiry.get(Calendar.DAY_OF_MONTH))
        assertEquals(3, constraints.usagesUnder!!.value)
        assertEquals(1500.5, constraints.orderCostOver!!.value, 1e-9)
        assertTrue(voucher is PoundsOffVoucher)
        assertNull(response("POUNDS_OFF", "SUBTOTAL", 1.0).toVoucher()!!.constraints!!.expirationDate)
    }
}
