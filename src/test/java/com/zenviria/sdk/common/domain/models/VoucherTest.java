/*
 * Checks how VoucherKt turns VoucherResponse objects into Voucher types, works out their discounts
 * and reads their constraints. Two helpers build responses that differ only in type, target, value
 * and constraints. This way each assertion depends on those inputs alone.
 */
package com.zenviria.sdk.common.domain.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zenviria.sdk.common.data.network.models.VoucherConstraintResponse;
import com.zenviria.sdk.common.data.network.models.VoucherResponse;

import org.junit.Test;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class VoucherTest {

    private static VoucherResponse response(String type, String target, double value, List<VoucherConstraintResponse> constraints) {
        // Every other argument is fixed, including both dates at the epoch, so no test result can
        // come from them.
        return new VoucherResponse("v1", constraints, type, target, "Spring", value, 0, new Date(0), new Date(0));
    }

    private static VoucherResponse response(String type, String target, double value) {
        return response(type, target, value, Collections.emptyList());
    }

    @Test
    public void discountFollowsTypeAndTarget() {
        List<Voucher> vouchers = VoucherKt.toVouchersList(List.of(
                response("PERCENTAGE_OFF", "TOTAL", 12.5),
                response("PERCENTAGE_OFF", "SUBTOTAL", 10.0),
                response("POUNDS_OFF", "TOTAL", 300.0),
                response("FREE_DELIVERY", "TOTAL", 1.0)));

        // The unknown discount type is dropped; a percentage is whole (12.5 -> 12).
        assertEquals(3, vouchers.size());
        // The TOTAL target takes the percentage of the third argument: 12% of 2000 = 240.
        assertEquals(240.0, VoucherKt.getDiscountValue(vouchers.get(0), 1000.0, 2000.0), 1e-9);
        // The SUBTOTAL target takes it from the second argument instead: 10% of 1000 = 100.
        assertEquals(100.0, VoucherKt.getDiscountValue(vouchers.get(1), 1000.0, 2000.0), 1e-9);
        // Pounds off ignores both amounts and returns its own value, 300.
        assertEquals(300.0, VoucherKt.getDiscountValue(vouchers.get(2), 1000.0, 2000.0), 1e-9);
    }

    @Test
    public void constraintsAreReadFromTheirTextValues() {
        // Each constraint value is text that is parsed by its type: a day-month-year date, an
        // integer count and a decimal amount. The first_order entry has none of these three types,
        // so nothing asserts it.
        Voucher voucher = VoucherKt.toVoucher(response("POUNDS_OFF", "SUBTOTAL", 100.0, List.of(
                new VoucherConstraintResponse(1, "31-12-2030", "expiration_date", "Expires", "until 31 Dec"),
                new VoucherConstraintResponse(2, "3", "usages_under", "Usages", "3 uses"),
                new VoucherConstraintResponse(3, "1500.5", "order_cost_over", "Minimum", "over 15.00"),
                new VoucherConstraintResponse(4, "x", "first_order", "Other", "ignored"))));

        VoucherConstraints constraints = voucher.getConstraints();
        Calendar expiry = constraints.getExpirationDate().getValue();
        assertEquals(2030, expiry.get(Calendar.YEAR));
        assertEquals(Calendar.DECEMBER, expiry.get(Calendar.MONTH));
        assertEquals(31, expiry.get(Calendar.DAY_OF_MONTH));
        assertEquals(3, (int) constraints.getUsagesUnder().getValue());
        assertEquals(1500.5, constraints.getOrderCostOver().getValue(), 1e-9);
        assertTrue(voucher instanceof PoundsOffVoucher);
        // Without constraints, getConstraints is still non-null, but its expiration date is null.
        assertNull(VoucherKt.toVoucher(response("POUNDS_OFF", "SUBTOTAL", 1.0)).getConstraints().getExpirationDate());
    }
}
