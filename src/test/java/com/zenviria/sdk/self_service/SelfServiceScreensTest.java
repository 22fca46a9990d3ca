package com.zenviria.sdk.self_service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.gms.vision.barcode.Barcode;
import com.zenviria.PrinttApplication;
import com.zenviria.R;
import com.zenviria.presentation.camera.BarcodeReaderActivity;
import com.zenviria.presentation.home.NavActivity;
import com.zenviria.sdk.common.presenters.DocumentViewModel;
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
 * The self-service flow's screens as a user meets them: the printers map opens from the
 * catalogue's intent, the printer's code opens the options screen with the server's price, and
 * checkout shows the printer and the order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfServiceScreensTest.DeviceApp.class)
public class SelfServiceScreensTest {
    private final SignedInServer backend = new SignedInServer();

    /** The app as installed: the manifest's permissions granted before it starts. */
    public static class DeviceApp extends PrinttApplication {
        @Override
        public void onCreate() {
            shadowOf(this).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_FINE_LOCATION);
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
        Application app = RuntimeEnvironment.getApplication();
        backend.signInApp(app);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(51.5240);
        here.setLongitude(-0.1335);
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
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
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        return nav.getCurrentDestination().getId();
    }

    @Test
    public void mapCodeOptionsCheckout() throws Exception {
        ArrayList<DocumentViewModel> documents = new ArrayList<>();
        documents.add(document(2));
        documents.add(document(3));
        Thread.sleep(300);
        Intent open = NavActivity.Companion.getIntent(RuntimeEnvironment.getApplication(),
                NavActivity.NavDestinantion.SELF_SERVICE_MAP, documents);
        NavActivity activity = Robolectric.buildActivity(NavActivity.class, open).setup().get();
        assertEquals(R.id.nav_self_service_map, destination(activity));

        // Once the printers around have loaded, the action button starts the code reader.
        SignedInServer.runUntil(() -> {
            activity.findViewById(R.id.actionButton).performClick();
            return shadowOf(activity).peekNextStartedActivityForResult() != null;
        }, 5000, 100);
        Intent read = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(BarcodeReaderActivity.class.getName(), read.getComponent().getClassName());
        Barcode code = new Barcode();
        code.rawValue = "P101";
        shadowOf(activity).receiveResult(read, Activity.RESULT_OK,
                new Intent().putExtra(BarcodeReaderActivity.KEY_CAPTURED_BARCODE, code));
        SignedInServer.runUntil(() -> destination(activity) == R.id.nav_self_service_options, 5000, 10);
        SignedInServer.runUntil(() -> ((TextView) activity.findViewById(R.id.totalPrice)).getText().length() > 0, 5000, 10);
        assertEquals("£0.50", ((TextView) activity.findViewById(R.id.totalPrice)).getText().toString());

        activity.findViewById(R.id.proceedToCheckoutButton).performClick();
        SignedInServer.runUntil(() -> destination(activity) == R.id.nav_self_service_checkout, 5000, 10);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("£0.50", ((TextView) activity.findViewById(R.id.totalPriceTv)).getText().toString());
        assertFalse(activity.findViewById(R.id.printtNowButton).isEnabled());
    }
}
