package com.zenviria.sdk.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.navigation.Navigation;

import com.zenviria.PrinttApplication;
import com.zenviria.R;
import com.zenviria.presentation.home.NavActivity;
import com.zenviria.sdk.common.domain.models.ServiceType;
import com.zenviria.sdk.common.domain.models.ServiceTypeDomain;
import com.zenviria.sdk.common.domain.models.ServiceTypeRequestDomain;
import com.zenviria.sdk.common.presenters.DocumentViewModel;
import com.zenviria.sdk.core.PrinttApi;
import com.zenviria.testing.AppUnderTest;
import com.zenviria.testing.SignedInServer;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The delivery flow's screens: options priced with the delivery service's table (binding's base
 * price included), checkout refusing to place the order without an address, and the address
 * screen storing one that checkout then shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeliveryScreensTest.DeviceApp.class)
public class DeliveryScreensTest {
    private final SignedInServer backend = new SignedInServer();

    /** The app as installed: the manifest's permissions granted before it starts. */
    public static class DeviceApp extends PrinttApplication {
        @Override
        public void onCreate() {
            shadowOf(this).grantPermissions(Manifest.permission.INTERNET);
            super.onCreate();
        }
    }

    @BeforeClass
    public static void freshSdk() throws Exception {
        AppUnderTest.forgetSdk();
    }

    @Before
    public void start() throws Exception {
        backend.start();
        backend.signInApp(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() throws Exception {
        backend.stop();
        AppUnderTest.forgetSdk();
    }

    private DocumentViewModel document(int pages) throws Exception {
        DocumentViewModel document = new DocumentViewModel(backend.upload(pages));
        document.setNumberOfPages(pages);
        document.setFilename(pages + "-pages.pdf");
        return document;
    }

    private static int destination(Activity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void optionsCheckoutAndAddress() throws Exception {
        ArrayList<DocumentViewModel> documents = new ArrayList<>();
        documents.add(document(2));
        documents.add(document(3));
        Thread.sleep(300);
        ServiceTypeDomain delivery = null;
        for (ServiceTypeDomain service : PrinttApi.getComponent().userRepository()
                .getServiceType(new ServiceTypeRequestDomain(5)).toBlocking().first()) {
            if (service.getServiceType() == ServiceType.DELIVERY) delivery = service;
        }
        Intent open = NavActivity.Companion.getIntent(RuntimeEnvironment.getApplication(),
                NavActivity.NavDestinantion.DELIVERY_OPTIONS, documents, delivery);
        NavActivity activity = Robolectric.buildActivity(NavActivity.class, open).setup().get();
        assertEquals(R.id.nav_delivery_options, destination(activity));

        // Five black and white pages at 8p; comb binding's base price is the table's £2.00.
        SignedInServer.runUntil(() -> text(activity, R.id.subtotalPrice).length() > 0, 5000, 10);
        assertEquals("£0.40", text(activity, R.id.subtotalPrice));
        View binding = activity.findViewById(R.id.bindingView);
        assertTrue(((TextView) binding.findViewById(R.id.descriptionTv)).getText().toString().contains("£2.00"));

        activity.findViewById(R.id.proceedToCheckoutButton).performClick();
        SignedInServer.runUntil(() -> destination(activity) == R.id.nav_delivery_checkout, 5000, 10);
        SignedInServer.runUntil(() -> text(activity, R.id.totalPriceTv).length() > 0, 5000, 10);

        activity.findViewById(R.id.placeOrderButton).performClick();
        SignedInServer.runUntil(() -> activity.findViewById(R.id.emptyDeliveryAddressView).getVisibility() == View.VISIBLE, 3000, 10);

        activity.findViewById(R.id.addAddressClickFrame).performClick();
        SignedInServer.runUntil(() -> destination(activity) == R.id.nav_delivery_address, 3000, 10);
        ((EditText) activity.findViewById(R.id.firstNameEt)).setText("Ann");
        ((EditText) activity.findViewById(R.id.lastNameEt)).setText("Lee");
        ((EditText) activity.findViewById(R.id.addressLine1Et)).setText("12 Market Street");
        ((EditText) activity.findViewById(R.id.cityEt)).setText("Leeds");
        ((EditText) activity.findViewById(R.id.postCodeEt)).setText("LS1 6AB");
        ((EditText) activity.findViewById(R.id.phoneNumberEt)).setText("07700 900123");
        activity.findViewById(R.id.saveAddressButton).performClick();
        SignedInServer.runUntil(() -> destination(activity) == R.id.nav_delivery_checkout, 5000, 10);
        SignedInServer.runUntil(() -> activity.findViewById(R.id.userAddressTv).getVisibility() == View.VISIBLE, 5000, 10);
        assertEquals("Ann Lee\n12 Market Street, LS1 6AB", text(activity, R.id.userAddressTv));
    }
}
