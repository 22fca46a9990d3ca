/*
 * Checks that the collect options view model prices two local documents of 2 and 3 pages (five in
 * all) with the chosen shop's own option table. The shop comes from the map repository, is placed
 * on the shared view model with the documents, and then the options model is attached and
 * initialised. After the first price appears, each change call is followed at once by a subtotal
 * check, with no wait in between. So colour, copies and binding changes must republish the price
 * synchronously.
 */
package com.zenviria.sdk.collect.options;

import static org.junit.Assert.assertEquals;

import com.zenviria.sdk.common.data.network.api.MapApi;
import com.zenviria.sdk.common.data.network.api.V2Api;
import com.zenviria.sdk.common.domain.models.LatLngDomain;
import com.zenviria.sdk.common.domain.models.PrinterLocationDomain;
import com.zenviria.sdk.common.domain.repository.LocationType;
import com.zenviria.sdk.common.presenters.DocumentViewModel;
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

/**
 * Click and collect options: the chosen shop's printing options come from the server and each
 * choice prices the documents through them.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectOptionsPricesTest {
    @Rule
    public final SignedInServer backend = new SignedInServer();

    /**
     * Only the id and page count are set; every subtotal below is built from the page counts 2 and
     * 3.
     */
    private static DocumentViewModel document(String id, int pages) {
        DocumentViewModel document = new DocumentViewModel(id);
        document.setNumberOfPages(pages);
        return document;
    }

    @Test
    public void choicesArePricedWithTheShopsOptions() throws Exception {
        MapRepositoryImpl map = new MapRepositoryImpl(backend.api(MapApi.class));
        List<PrinterLocationDomain> shops = SignedInServer.await(c ->
                map.getPrinterLocations(new LatLngDomain(51.527, -0.133), LocationType.Collect.INSTANCE, c));
        PrinterLocationDomain euston = shops.stream().filter(s -> s.getId() == 104L).findFirst().get();

        SharedCollectViewModel shared = new SharedCollectViewModel();
        shared.setSelectedDocuments(Arrays.asList(document("1", 2), document("2", 3)));
        shared.setSelectedPrinterLocation(euston);
        CollectOptionsViewModel options = new CollectOptionsViewModel(new CollectRepositoryImpl(backend.api(V2Api.class)));
        options.attachSharedVM(shared);
        options.init();
        // Waits for the first price, which depends on the server's option table for the shop.
        SignedInServer.runUntil(() -> options.getPriceData().getValue() != null, 5000, 10);

        // The Euston shop's own table: black and white 8p and colour 25p a page up to 20 pages,
        // comb binding 120p a document, no lamination.
        assertEquals(120.0, options.getAdvancedOptionsData().getValue().getBindingBasePrice(), 0);
        assertEquals(0.0, options.getAdvancedOptionsData().getValue().getLaminationBasePrice(), 0);
        // Default black and white: 5 pages × 8 = 40.
        assertEquals(5 * 8.0, options.getPriceData().getValue().getSubtotal(), 0);
        options.colorChanged(true);
        assertEquals(5 * 25.0, options.getPriceData().getValue().getSubtotal(), 0);
        // The colour difference is per page across all pages: 5 × (25 − 8) = 85.
        assertEquals(5 * (25.0 - 8.0), options.getPriceData().getValue().getColorFeeDifference(), 0);
        options.copiesChanged(2);
        // Two copies double the pages printed: 10 × 25 = 250.
        assertEquals(10 * 25.0, options.getPriceData().getValue().getSubtotal(), 0);
        options.bindingChange(true);
        // Binding is charged per document per copy: 2 documents × 2 copies × 120 = 480, added to
        // 250 for 730.
        assertEquals(10 * 25.0 + 2 * 2 * 120.0, options.getPriceData().getValue().getSubtotal(), 0);
    }
}
