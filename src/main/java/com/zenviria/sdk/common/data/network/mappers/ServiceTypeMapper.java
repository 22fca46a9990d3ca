/*
 * Turns the server's service type entries into ServiceTypeDomain objects. Each entry's name picks
 * a ServiceType, and its option price list is read in one of two ways. Delivery gets a
 * PrintingOptions list built by PrintingOption. Every other type gets a PrintOptionPrices with
 * fixed slots for black and white, colour, binding and lamination. Dates become calendars, and
 * delivery types go through PrintOptionMapper.
 */
package com.zenviria.sdk.common.data.network.mappers;

import com.zenviria.sdk.common.data.network.models.OptionPricesResponse;
import com.zenviria.sdk.common.data.network.models.ServiceTypeResponse;
import com.zenviria.sdk.common.domain.models.CategoryOption;
import com.zenviria.sdk.common.domain.models.PrintOption;
import com.zenviria.sdk.common.domain.models.PrintOptionPrices;
import com.zenviria.sdk.common.domain.models.ServiceType;
import com.zenviria.sdk.common.domain.models.ServiceTypeDomain;
import com.zenviria.sdk.common.domain.models.printing_option.PrintingOption;
import com.zenviria.sdk.common.domain.models.printing_option.PrintingOptions;
import com.zenviria.sdk.common.utils.DateExtensionsKt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ServiceTypeMapper {
    /**
     * The input list must not be null; the output keeps input order.
     */
    public static List<ServiceTypeDomain> transform(List<ServiceTypeResponse> response) {
        List<ServiceTypeDomain> output = new ArrayList<>();
        for (ServiceTypeResponse serviceTypeResponse : response) {
            output.add(transform(serviceTypeResponse));
        }
        return output;
    }

    public static ServiceTypeDomain transform(ServiceTypeResponse serviceTypeResponse) {
        ServiceType serviceType = convertServiceType(serviceTypeResponse.getName());
        // Missing dates stay null; arrivesBy and collectAt are converted by different calendar
        // helpers.
        Calendar arrivesBy = serviceTypeResponse.getArrivesBy() != null ? DateExtensionsKt.toCalendar(serviceTypeResponse.getArrivesBy()) : null;
        Calendar collectAt = serviceTypeResponse.getCollectAt() != null ? DateExtensionsKt.toCollectCalendar(serviceTypeResponse.getCollectAt()) : null;
        // Exactly one of these two is non-null. A delivery entry fills printingOptions, and any
        // other entry, including a name that maps to null, fills the option prices.
        PrintOptionPrices preProcessedPrintOptionPrices = serviceType == ServiceType.DELIVERY ? null : convertPrintOptionPrices(serviceTypeResponse.getOptions());
        PrintingOptions printingOptions = serviceType == ServiceType.DELIVERY ? convertPrintingOptions(serviceTypeResponse.getOptions()) : null;

        return new ServiceTypeDomain(
                serviceType,
                serviceTypeResponse.getTotalPrice(),
                serviceTypeResponse.getPriceWithoutDiscount(),
                serviceTypeResponse.getMinimumPrice(),
                serviceTypeResponse.getDeliveryFee(),
                serviceTypeResponse.getInitialFee(),
                preProcessedPrintOptionPrices,
                printingOptions,
                arrivesBy,
                collectAt,
                PrintOptionMapper.INSTANCE.transformDeliveryTypeResponse(serviceTypeResponse.getDeliveryTypes()),
                serviceTypeResponse.getDisabled()
        );
    }

    private static PrintingOptions convertPrintingOptions(List<OptionPricesResponse> optionsResponses) {
        List<PrintingOption> printingOptions = PrintingOption.Companion.fromOptionPricesResponse(optionsResponses);
        return new PrintingOptions(printingOptions);
    }


    /**
     * Matches each option by its exact name. Unmatched names are skipped, a slot with no match
     * stays null, and a repeated name keeps the last entry. E.g. options named b_w and binding
     * give a result with bw and binding set, and color and lamination null.
     */
    private static PrintOptionPrices convertPrintOptionPrices(List<OptionPricesResponse> optionPricesResponses) {
        PrintOption.Binding binding = null;
        PrintOption.Lamination lamination = null;

        CategoryOption.BW bw = null;
        CategoryOption.Color color = null;

        for (OptionPricesResponse response : optionPricesResponses) {
            if (response.getOption().getName().equals("b_w")) {
                bw = new CategoryOption.BW(
                        response.getOption().getId(),
                        response.getStartingPrice(),
                        null);
            } else if (response.getOption().getName().equals("color")) {
                color = new CategoryOption.Color(
                        response.getOption().getId(),
                        response.getStartingPrice(),
                        null);
            } else if (response.getOption().getName().equals("binding")) {
                binding = new PrintOption.Binding(response.getOption().getId(), response.getStartingPrice());
            } else if (response.getOption().getName().equals("lamination")) {
                lamination = new PrintOption.Lamination(response.getOption().getId(), response.getStartingPrice());
            }
        }

        return new PrintOptionPrices(
                bw, color, binding, lamination
        );
    }

    /**
     * Names are matched exactly and case-sensitively; any other name returns null, and a null name
     * throws NullPointerException in the switch.
     */
    private static ServiceType convertServiceType(String serviceName) {
        switch (serviceName) {
            case "self_service":
                return ServiceType.SELF_SERVICE;
            case "click_and_collect":
                return ServiceType.CLICK_AND_COLLECT;
            case "delivery":
                return ServiceType.DELIVERY;
        }
        return null;
    }
}
