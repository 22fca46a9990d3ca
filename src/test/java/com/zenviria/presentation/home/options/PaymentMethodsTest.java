/*
 * Signs a user in on a server that runs for the whole class, opens the More tab's third option,
 * enters a card there, and waits for the options fragment's payment view model to report it is
 * ready to pay. The card that model then holds as the selected method is checked by its last four
 * digits. The SDK is forgotten after each test.
 */
package com.zenviria.presentation.home.options;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;

import com.zenviria.R;
import com.zenviria.sdk.core.payment.presentation.SelectedPaymentMethod;
import com.zenviria.testing.AppScreens;
import com.zenviria.testing.AppUnderTest;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The More tab's "Payment Methods", for a user who has just logged in: the card chosen there becomes the session's. */
@RunWith(RobolectricTestRunner.class)
public class PaymentMethodsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppUnderTest.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppUnderTest.stopServer();
    }

    @After
    public void forgetSdk() throws Exception {
        AppUnderTest.forgetSdk();
    }

    @Test
    public void paymentMethodsTakesTheChosenCard() throws Exception {
        Activity home = AppUnderTest.signedInHome("cards@example.com");
        AppScreens.click(home, R.id.moreGroup);
        // The More screen is the primary navigation fragment of the nav host's child manager; the
        // test keeps it to read its paymentViewModel directly.
        OptionsFragment more = (OptionsFragment) AppScreens.shownFragment(home, R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();

        ListView options = home.findViewById(R.id.list_options);
        assertEquals("Payment Methods", ((OptionItem) options.getItemAtPosition(2)).getName());
        // The click goes to position 2 only after the name check above, so a reordered options
        // list fails on the name before any card screen opens.
        options.performItemClick(options.getChildAt(2), 2, options.getItemIdAtPosition(2));
        AppScreens.enterCard(home, "4000 0566 5566 1234");
        // isReadyToPay may still hold null; comparing against Boolean.TRUE counts that as not
        // ready instead of failing on unboxing.
        AppScreens.waitUntil(() -> Boolean.TRUE.equals(more.paymentViewModel.isReadyToPay().getValue()), 5000);

        // The cast holds only when the selection is a Card; any other kind of selected method
        // fails the test here.
        SelectedPaymentMethod.Card card = (SelectedPaymentMethod.Card) more.paymentViewModel.getSelectedPaymentMethod().getValue();
        assertEquals("1234", card.getPaymentMethod().getCard().getLast4());
    }
}
