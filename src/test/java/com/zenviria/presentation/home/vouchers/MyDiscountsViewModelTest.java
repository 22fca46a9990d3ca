/*
 * Checks that MyDiscountsViewModel turns a user's held vouchers into discount rows with the right
 * usable flag and expiry label, and sorts them. The test hands the model a fixed list through an
 * inline repository, calls init, then drains the main looper so the rows have been posted to
 * LiveData before it reads them.
 */
package com.zenviria.presentation.home.vouchers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zenviria.sdk.common.data.network.models.VoucherConstraintResponse;
import com.zenviria.sdk.common.data.network.models.VoucherResponse;
import com.zenviria.sdk.common.domain.models.Voucher;
import com.zenviria.sdk.common.domain.models.VoucherKt;
import com.zenviria.sdk.common.domain.repository.DiscountsRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.coroutines.Continuation;
import rx.Observable;

/**
 * The voucher rows' rule: a voucher is usable through its expiration day, one without an
 * expiration date never expires, and the usable ones come first.
 */
@RunWith(RobolectricTestRunner.class)
public class MyDiscountsViewModelTest {

    /**
     * Builds a Voucher the way the app does, through VoucherKt.toVoucher on a VoucherResponse. A
     * null expiry gives an empty constraint list. Otherwise there is one "expiration_date"
     * constraint that carries the date string. createdAt is used for both dates, so the values 1,
     * 2 and 3 give each voucher its own creation time.
     */
    private static Voucher voucher(String name, long createdAt, String expiry) {
        List<VoucherConstraintResponse> constraints = expiry == null ? Collections.emptyList()
                : Collections.singletonList(new VoucherConstraintResponse(1, expiry, "expiration_date", "Expires", ""));
        return VoucherKt.toVoucher(new VoucherResponse(name, constraints, "PERCENTAGE_OFF", "TOTAL", name, 10.0, 0,
                new Date(createdAt), new Date(createdAt)));
    }

    /**
     * Returns today moved by offset days in the given pattern. "dd-MM-yyyy" is the form fed to the
     * vouchers, and "dd MMMM yyyy" is the form expected on screen. The UK locale is fixed so the
     * spelled-out month name does not depend on the machine's default locale.
     */
    private static String day(int offset, String pattern) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat(pattern, Locale.UK).format(c.getTime());
    }

    @Test
    public void usableThroughTheExpirationDayAndListedFirst() {
        List<Voucher> held = Arrays.asList(
                voucher("Yesterday", 1, day(-1, "dd-MM-yyyy")),
                voucher("Today", 2, day(0, "dd-MM-yyyy")),
                voucher("Forever", 3, null));
        // getUserVouchers is a Kotlin suspend function seen from Java. Returning the list
        // directly, rather than suspending, hands the result back at once.
        MyDiscountsViewModel model = new MyDiscountsViewModel(new DiscountsRepository() {
            @Override
            public Object getUserVouchers(Continuation<? super List<? extends Voucher>> continuation) {
                return held;
            }

            @Override
            public Observable<Voucher> activateVoucher() {
                // Voucher activation plays no part in building the rows, so it emits nothing.
                return Observable.empty();
            }
        });
        model.init();
        // init posts its work to the main thread, and without idling the LiveData would still be
        // empty at the assertion.
        shadowOf(Looper.getMainLooper()).idle();

        // The input order is Yesterday, Today, Forever. The expected order keeps the two usable
        // vouchers in their input order and moves the expired one to the end.
        assertEquals(Arrays.asList(
                new DiscountUiModel("Today", true, "Expires on " + day(0, "dd MMMM yyyy")),
                new DiscountUiModel("Forever", true, "No expiration"),
                new DiscountUiModel("Yesterday", false, "Expired on " + day(-1, "dd MMMM yyyy"))),
                model.getDiscountUiModelData().getValue());
    }
}
