/*
 * Checks that the collect checkout view model shows the selected shop and the server's price for
 * two documents. The shops come from the map repository, and the shop with id 104 is chosen from
 * them. The shop and the documents are placed on a shared view model, and the checkout model is
 * attached to it before init. Pricing arrives asynchronously, so the test polls until the price
 * live data is set, then reads the location, price and options live data.
 */
package com.zenviria.sdk.collect.checkout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.zenviria.sdk.collect.options.CollectPricesUiData;
import com.zenviria.sdk.common.analytics.PrinttAnalytics;
import com.zenviria.sdk.common.data.network.api.MapApi;
import com.zenviria.sdk.common.data.network.api.V2Api;
import com.zenviria.sdk.common.domain.models.LatLngDomain;
import com.zenviria.sdk.common.domain.models.PrinterLocationDomain;
import com.zenviria.sdk.common.domain.repository.LocationType;
import com.zenviria.sdk.core.data.repository.CollectRepositoryImpl;
import com.zenviria.sdk.core.data.repository.MapRepositoryImpl;
import com.zenviria.sdk.core.presentation.shared_vm.shared_viewmodels.SharedCollectViewModel;
import com.zenviria.testing.SignedInServer;

import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Click and collect checkout: the shop, its address and the server's checkout price, with the
 * surcharge that lifts a small order to the minimum.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectCheckoutPriceTest {
    @Rule
    public final SignedInServer backend = new SignedInServer();

    @Test
    public void showsTheShopAndTheServersPrice() throws Exception {
        MapRepositoryImpl map = new MapRepositoryImpl(backend.api(MapApi.class));
        List<PrinterLocationDomain> shops = SignedInServer.await(c ->
                map.getPrinterLocations(new LatLngDomain(51.527, -0.133), LocationType.Collect.INSTANCE, c));
        SharedCollectViewModel shared = new SharedCollectViewModel();
        // The shop is picked by id rather than by list position, so the server's ordering doesn't
        // matter; get() throws if no shop has id 104, which fails the test before any assertion.
        shared.setSelectedPrinterLocation(shops.stream().filter(s -> s.getId() == 104L).findFirst().get());
        // The options line asserted at the end expects these two backend documents to come to five
        // pages between them.
        shared.setSelectedDocuments(Arrays.asList(backend.document(2), backend.document(3)));

        // Segment, behind the app's analytics, needs the manifest's INTERNET permission granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        // The analytics object is built here, which is why the INTERNET grant has to come first.
        CollectCheckoutViewModel checkout = new CollectCheckoutViewModel(RuntimeEnvironment.getApplication(),
                new CollectRepositoryImpl(backend.api(V2Api.class)), new PrinttAnalytics(RuntimeEnvironment.getApplication()));
        checkout.attachSharedVM(shared);
        checkout.init();
        // Price data is filled only after the server answers, so reading it straight after init
        // could give null; the loop stops as soon as a value appears.
        SignedInServer.runUntil(() -> checkout.getPriceViewData().getValue() != null, 5000, 10);

        CollectCheckoutViewModel.LocationViewData location = checkout.getLocationViewData().getValue();
        assertEquals("Euston Copy Centre", location.getLocationName());
        // The address ends in the post code, so everything after the last ", " is compared, e.g.
        // "A, B, C" gives "C" (lastIndexOf finds the separator and + 2 skips the comma and space).
        assertEquals(shops.stream().filter(s -> s.getId() == 104L).findFirst().get().getFullAddress().getPostCode(),
                location.getAddress().substring(location.getAddress().lastIndexOf(", ") + 2));

        // Five black and white pages at the shop's 8p, the service's 50p fee, its 150p minimum.
        CollectPricesUiData price = checkout.getPriceViewData().getValue();
        // Five pages at 8 gives 40.
        assertEquals(40.0, price.getSubtotal(), 0);
        assertEquals(50.0, price.getInitialFee(), 0);
        assertEquals(150.0, price.getTotal(), 0);
        // 40 plus the 50 fee is only 90, so a surcharge of 60 lifts the total to the 150 minimum.
        assertEquals(150.0 - 40.0 - 50.0, price.getSurcharge(), 0);
        assertEquals(Arrays.asList("2 Documents - 5 Pages", "Black & white", "Single-sided"),
                checkout.getOptionsViewData().getValue().getOptions());
    }
}
