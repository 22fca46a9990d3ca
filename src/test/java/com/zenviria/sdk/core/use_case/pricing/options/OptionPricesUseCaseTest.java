/*
 * Checks how the option pricing use case prices black and white, colour, binding and lamination
 * from one shop's price table, and which of those prices it adds to the subtotal. A shared helper
 * builds two documents of 3 and 4 pages and passes them, with the four option tables and the
 * selection, to the use case. Each test then picks a selection and compares every price with
 * hand-worked numbers. The black and white table switches rate at 11 printed pages.
 */
package com.zenviria.sdk.core.use_case.pricing.options;

import static org.junit.Assert.assertEquals;

import com.zenviria.sdk.common.data.network.models.PriceCategoryResponse;
import com.zenviria.sdk.common.data.network.models.PrintingOptionResponse;
import com.zenviria.sdk.common.domain.models.PrintOptionsDomain;
import com.zenviria.sdk.common.domain.models.printing_option.PrintingOption;
import com.zenviria.sdk.common.domain.models.printing_option.PrintingOptions;
import com.zenviria.sdk.common.presenters.DocumentViewModel;

import org.junit.Test;

import java.util.List;

public class OptionPricesUseCaseTest {

    // A shop's options as the server lists them: black and white is cheaper from 11 printed pages.
    private final PrintingOptions options = new PrintingOptions(PrintingOption.Companion.fromPrintingOptionResponse(List.of(
            new PrintingOptionResponse("b_w", "category", "per_sheet", null,
                    List.of(new PriceCategoryResponse(1, 10, 10.0), new PriceCategoryResponse(11, null, 8.0))),
            new PrintingOptionResponse("color", "category", "per_page", null,
                    List.of(new PriceCategoryResponse(1, null, 30.0))),
            new PrintingOptionResponse("binding", "fixed", "per_document", 150.0, null),
            new PrintingOptionResponse("lamination", "fixed", "per_order", 200.0, null))));

    /**
     * Builds the use case from two fresh documents of 3 and 4 pages, so every selection prices 7
     * pages, and returns its prices. Only the selection differs between tests.
     */
    private OptionPricesUseCase.OptionsPrices prices(PrintOptionsDomain selected) {
        DocumentViewModel first = new DocumentViewModel("1");
        first.setNumberOfPages(3);
        DocumentViewModel second = new DocumentViewModel("2");
        second.setNumberOfPages(4);
        return new OptionPricesUseCase(new OptionPricesUseCase.OptionsPricesArgs(
                options.getBw(), options.getColor(), options.getBinding(), options.getLamination(),
                selected, List.of(first, second))).getPrices();
    }

    @Test
    public void eachPricingTypeAndTheSubtotalOfTheChosenOptions() {
        // 7 pages x 2 copies = 14 printed pages: the 11+ black and white category applies.
        OptionPricesUseCase.OptionsPrices prices = prices(new PrintOptionsDomain(false, true, true, false, 2, 7, null));

        // 8.0 × 4 sheets × 2 copies = 64.0; the 14 printed pages put black and white in the 8.0
        // category even though it is charged per sheet.
        assertEquals(8.0 * (2 + 2) * 2, prices.getBwPrice(), 1e-9);    // per sheet, duplex: 2 + 2 sheets
        assertEquals(30.0 * 14, prices.getColorPrice(), 1e-9);         // per page
        // 150.0 × 2 documents × 2 copies = 600.0.
        assertEquals(150.0 * 2 * 2, prices.getBindingPrice(), 1e-9);   // per document and copy
        assertEquals(200.0, prices.getLaminationPrice(), 1e-9);        // once per order
        // The subtotal is 64.0 + 600.0 = 664.0: colour and lamination are still priced but are
        // left out because they are not chosen.
        assertEquals(prices.getBwPrice() + prices.getBindingPrice(), prices.getSubtotal(), 1e-9);
    }

    @Test
    public void colourReplacesBlackAndWhiteInTheSubtotal() {
        // 7 single-sided pages, one copy: the 1-10 black and white category.
        OptionPricesUseCase.OptionsPrices prices = prices(new PrintOptionsDomain(true, false, false, true, 1, 7, null));

        // 7 single-sided pages at one copy stay under 11, so the 10.0 rate applies: 70.0.
        assertEquals(10.0 * 7, prices.getBwPrice(), 1e-9);
        // 210.0 + 200.0 = 410.0: colour takes black and white's place, and lamination is added
        // once.
        assertEquals(30.0 * 7 + 200.0, prices.getSubtotal(), 1e-9);
        // 210.0 − 70.0 = 140.0, the extra cost of colour over black and white for the same pages.
        assertEquals(30.0 * 7 - 10.0 * 7, prices.getColorFeeDifference(), 1e-9);
    }
}
