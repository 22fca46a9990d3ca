/*
 * Drives the signed-in home screen's More tab under Robolectric, checking account editing,
 * password change, voucher activation and the discounts list. The server runs for the whole class,
 * and each test signs in with its own address through signedInHome. Menu rows are opened by
 * position with openOption, and the fragment on screen is read back with shown. Assertions check
 * both the screen (visible texts, toasts, dialogs) and what the server stored, through
 * ServerAccounts.
 */
package com.zenviria.presentation.home.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.zenviria.R;
import com.zenviria.presentation.home.vouchers.MyDiscountsFragment;
import com.zenviria.stubs.server.ServerAccounts;
import com.zenviria.testing.AppScreens;
import com.zenviria.testing.AppUnderTest;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The More tab's account details, change password and My discounts, signed in against the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreTabJobsTest {

    /**
     * Started once for the whole class, so every test shares one server; each test uses a
     * different account, so data one test changes is not read by another.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppUnderTest.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppUnderTest.stopServer();
    }

    /**
     * Runs after each test, before the next one signs in; the server keeps running until the class
     * ends.
     */
    @After
    public void forgetSdk() throws Exception {
        AppUnderTest.forgetSdk();
    }

    /** Opens the More tab and taps the menu row at the position. */
    private static void openOption(Activity home, int position) throws InterruptedException {
        AppScreens.click(home, R.id.moreGroup);
        ListView options = home.findViewById(R.id.list_options);
        // performItemClick needs a row view, so one is built from the adapter with no view to
        // reuse; the position also serves as the item id.
        options.performItemClick(options.getAdapter().getView(position, null, options), position, position);
        // Gives navigation time to settle before callers inspect the shown fragment.
        AppScreens.idle(500);
    }

    private static androidx.fragment.app.Fragment shown(Activity home) {
        // The nav host's child fragment manager holds the current destination as its primary
        // navigation fragment.
        return AppScreens.shownFragment(home, R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void aRecycledMenuRowShowsItsOwnItemsIcon() throws Exception {
        Activity home = AppUnderTest.signedInHome("ivy@example.com");
        AppScreens.click(home, R.id.moreGroup);
        ListView options = home.findViewById(R.id.list_options);
        android.view.View account = options.getAdapter().getView(0, null, options);
        // Passing the account row as the view to reuse for position 5 mimics ListView recycling;
        // the test checks that the label and icon are rebound rather than left from row 0.
        android.view.View logout = options.getAdapter().getView(5, account, options);
        assertEquals("Logout", ((android.widget.TextView) logout.findViewById(R.id.label)).getText().toString());
        // Drawables are compared by constant state because each getDrawable call returns a
        // separate instance.
        assertEquals(home.getDrawable(R.drawable.ic_logout).getConstantState(),
                ((android.widget.ImageView) logout.findViewById(R.id.icon)).getDrawable().getConstantState());
    }

    @Test
    public void accountDetailsShowsTheUserAndSavesChangedDetails() throws Exception {
        Activity home = AppUnderTest.signedInHome("dan@example.com");
        openOption(home, 0);
        assertTrue(shown(home) instanceof AccountDetailsFragment);
        // Details load asynchronously, so this waits for the email before checking the other
        // fields.
        AppScreens.waitUntil(() -> AppScreens.visibleTexts(home).contains("dan@example.com"), 5000);
        assertTrue(AppScreens.visibleTexts(home).contains("Ann"));

        AppScreens.type(home, R.id.first_name, "Dana");
        AppScreens.type(home, R.id.email, "dana@example.com");
        AppScreens.type(home, R.id.date_of_birth, "07/08/1992");
        AppScreens.click(home, R.id.save_account);
        // Waiting for the toast ensures the save finished before the server is read; the lookup
        // uses the new email, so the save also changed the account's address.
        AppScreens.waitUntil(() -> home.getString(R.string.account_saved).equals(AppScreens.lastToast()), 5000);
        assertEquals("Dana", ServerAccounts.firstName(AppUnderTest.server(), "dana@example.com"));
        assertEquals("07/08/1992", ServerAccounts.birthDate(AppUnderTest.server(), "dana@example.com"));
    }

    @Test
    public void changePasswordShowsTheErrorForAWrongOldPasswordAndTakesTheRightOne() throws Exception {
        Activity home = AppUnderTest.signedInHome("fay@example.com");
        openOption(home, 0);
        AppScreens.click(home, R.id.change_password);
        assertTrue(shown(home) instanceof ChangePasswordFragment);

        AppScreens.type(home, R.id.old_password, "wrong1");
        AppScreens.type(home, R.id.new_password, "better2");
        AppScreens.click(home, R.id.change_password_button);
        AppScreens.waitUntil(() -> AppScreens.dialogTexts().contains("The current password is not correct"), 5000);
        // A rejected change must leave the stored password as it was.
        assertEquals("secret1", ServerAccounts.password(AppUnderTest.server(), "fay@example.com"));

        // The new password field still holds its text, so only the old password is typed again.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        AppScreens.type(home, R.id.old_password, "secret1");
        AppScreens.click(home, R.id.change_password_button);
        AppScreens.waitUntil(() -> home.getString(R.string.password_changed).equals(AppScreens.lastToast()), 5000);
        assertEquals("better2", ServerAccounts.password(AppUnderTest.server(), "fay@example.com"));
        AppScreens.idle(300);
        // After a successful change the screen returns to account details.
        assertTrue(shown(home) instanceof AccountDetailsFragment);
    }

    @Test
    public void aVoucherSavedOnTheDeviceIsActivatedWhenHomeStarts() throws Exception {
        // The code is stored on the device before sign-in, so home finds it on start and shows its
        // description in a dialog.
        com.zenviria.sdk.utils.SharedPrefsUtil.saveString(org.robolectric.RuntimeEnvironment.getApplication(),
                com.zenviria.sdk.utils.SharedPrefsUtil.VOUCHER, "FIVEOFF");
        Activity home = AppUnderTest.signedInHome("hal@example.com");
        AppScreens.waitUntil(() -> AppScreens.dialogTexts().contains("5 pounds off orders over 20 pounds"), 5000);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();

        // Position 4 is the My discounts row, as the next test confirms.
        openOption(home, 4);
        AppScreens.waitUntil(() -> AppScreens.visibleTexts(home).contains("5 pounds off orders over 20 pounds"), 5000);
    }

    @Test
    public void myDiscountsListsTheServersVouchersWithTheirExpiry() throws Exception {
        Activity home = AppUnderTest.signedInHome("gus@example.com");
        // Vouchers are added after sign-in but before the list opens, so the list's fetch sees
        // both: one with a past expiry and one expiring now.
        ServerAccounts.giveVoucher(AppUnderTest.server(), "gus@example.com", "OLDCODE", 1577836800000L);
        ServerAccounts.giveVoucher(AppUnderTest.server(), "gus@example.com", "WELCOME10", System.currentTimeMillis());
        openOption(home, 4);
        assertTrue(shown(home) instanceof MyDiscountsFragment);
        AppScreens.waitUntil(() -> AppScreens.visibleTexts(home).contains("Expired offer"), 5000);

        List<String> texts = AppScreens.visibleTexts(home);
        int welcome = texts.indexOf("10% off your order");
        int expired = texts.indexOf("Expired offer");
        assertTrue(welcome >= 0 && welcome < expired);
        // Each voucher's expiry line is the text right after its description.
        assertEquals("Expires on 31 December 2099", texts.get(welcome + 1));
        assertEquals("Expired on 01 January 2021", texts.get(expired + 1));
    }
}
