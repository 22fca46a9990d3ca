package com.zenviria.sdk.self_service.options;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.zenviria.sdk.common.data.network.api.OrdersApi;
import com.zenviria.sdk.common.domain.models.OrderDomain;
import com.zenviria.sdk.core.data.repository.OrdersRepository;
import com.zenviria.sdk.core.data.repository.SelfServiceRepositoryImpl;
import com.zenviria.sdk.core.presentation.shared_vm.shared_viewmodels.SharedSelfServiceViewModel;
import com.zenviria.testing.SignedInServer;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Self-service options: the draft order is made on the server for the scanned printer, colour and
 * copies change its price (never under the minimum), and proceeding stores the order on the server,
 * which prices it the same.
 */
@RunWith(RobolectricTestRunner.class)
public class SelfServiceOptionsTest {
    /**
     * As a Rule the server starts before each test and stops after it.
     */
    @Rule
    public final SignedInServer backend = new SignedInServer();

    @Test
    public void draftOrderForTheScannedPrinterIsPricedAndStored() throws Exception {
        SharedSelfServiceViewModel shared = new SharedSelfServiceViewModel();
        // 2 + 1 = 3 pages, so 3 × 10p = 30p, which is under the 50p minimum.
        shared.setSelectedDocuments(Arrays.asList(backend.document(2), backend.document(1)));
        SelfServiceOptionsViewModel options = new SelfServiceOptionsViewModel(
                new SelfServiceRepositoryImpl(new OrdersRepository(backend.api(OrdersApi.class))));
        options.attachSharedVM(shared);
        Bundle args = new Bundle();
        // "barcode" is the argument that names the scanned printer.
        args.putString("barcode", "P101");
        options.setArguments(args);
        options.init();
        // The draft and its price come from the server asynchronously.
        SignedInServer.runUntil(() -> options.getPriceData().getValue() != null, 5000, 10);

        // Three black and white pages at the printer's 10p come to 30p: the 50p minimum is charged.
        assertEquals(50.0, options.getPriceData().getValue(), 0);
        // Colour adds 20p a page to each copy.
        options.colorChanged(true);
        // A page in colour costs 10p + 20p = 30p, so 3 pages × 30p = 90p, which is above the
        // minimum.
        assertEquals(90.0, options.getPriceData().getValue(), 0);
        options.copiesChanged(3);
        // 3 copies × 90p = 270p.
        assertEquals(270.0, options.getPriceData().getValue(), 0);

        options.proceedToCheckout();
        // Proceeding stores the order asynchronously; the shared order is set once it is stored.
        SignedInServer.runUntil(() -> shared.getOrder() != null, 5000, 10);
        OrderDomain stored = shared.getOrder();
        assertEquals("P101", stored.getPrinter());
        assertEquals(3, stored.getOptions().getCopies());
        // The server prices the stored order as the screen did.
        assertEquals(270.0, stored.getPrice().getTotal(), 0);
    }
}
