/*
 * Parses a two-service server answer with Gson and maps it through ServiceTypeMapper.transform.
 * The test checks that each service keeps its option prices in the shape its JSON uses. The
 * self-service entry wraps each option in an option object with one starting price, and it ends up
 * in getOptions with getPrintingOptions null. The delivery entry gives each option a pricing type
 * and page-range price categories, and it ends up in getPrintingOptions with getOptions null.
 */
package com.zenviria.sdk.common.data.network.mappers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenviria.sdk.common.data.network.models.ServiceTypeResponse;
import com.zenviria.sdk.common.domain.models.ServiceType;
import com.zenviria.sdk.common.domain.models.ServiceTypeDomain;

import org.junit.Test;

import java.util.List;

public class ServiceTypeMapperTest {

    // The services/?pages= answer as the server sends it.
    private static final String JSON = "["
            + "{\"name\": \"self_service\", \"description\": \"Print now\", \"total\": 250.0, \"total_without_discount\": 300.0,"
            + " \"minimum_price\": 100.0, \"delivery_fee\": null, \"initial_fee\": 50.0, \"disabled\": false,"
            + " \"options\": [{\"option\": {\"id\": 1, \"name\": \"b_w\", \"info\": \"\"}, \"starting_price\": 10.0},"
            + "  {\"option\": {\"id\": 2, \"name\": \"color\", \"info\": \"\"}, \"starting_price\": 30.0},"
            + "  {\"option\": {\"id\": 3, \"name\": \"binding\", \"info\": \"\"}, \"starting_price\": 150.0}]},"
            + "{\"name\": \"delivery\", \"description\": \"To your door\", \"total\": 900.0, \"total_without_discount\": 900.0,"
            + " \"minimum_price\": 100.0, \"delivery_fee\": 399.0, \"initial_fee\": 50.0, \"disabled\": false,"
            + " \"arrives_by\": \"2021-06-03T10:00:00.000000Z\","
            + " \"options\": [{\"name\": \"lamination\", \"pricing_type\": \"per_order\", \"price_categories\": [{\"start\": 1, \"end\": null, \"price\": 200.0}]},"
            + "  {\"name\": \"b_w\", \"pricing_type\": \"per_page\","
            + "   \"price_categories\": [{\"start\": 1, \"end\": 10, \"price\": 12.0}, {\"start\": 11, \"end\": null, \"price\": 9.0}]}],"
            + " \"available_delivery_types\": [{\"delivery_type_name\": \"standard\", \"displayed_name\": \"Standard\","
            + "  \"delivery_fee\": 399.0, \"delivery_date\": \"2021-06-03T10:00:00.000000Z\", \"free_over\": 5000.0}]}]";

    @Test
    public void servicesKeepTheirOptionPricesInTheFormOfTheirKind() {
        // The anonymous TypeToken subclass keeps the generic List<ServiceTypeResponse> type at
        // runtime, which Gson needs to build the element objects.
        List<ServiceTypeResponse> responses = new Gson().fromJson(JSON, new TypeToken<List<ServiceTypeResponse>>() {}.getType());

        // Index 0 and 1 below rely on the mapped list keeping the JSON order.
        List<ServiceTypeDomain> services = ServiceTypeMapper.transform(responses);
        ServiceTypeDomain selfService = services.get(0);
        ServiceTypeDomain delivery = services.get(1);

        assertEquals(ServiceType.SELF_SERVICE, selfService.getServiceType());
        assertEquals(250.0, selfService.getTotalPrice(), 1e-9);
        assertEquals(10.0, selfService.getOptions().getBw().getPrice(), 1e-9);
        assertEquals(30.0, selfService.getOptions().getColor().getPrice(), 1e-9);
        assertEquals(150.0, selfService.getOptions().getBinding().getPrice(), 1e-9);
        // The self-service JSON has no lamination entry, and it maps to null rather than to a zero
        // price.
        assertNull(selfService.getOptions().getLamination());
        assertNull(selfService.getPrintingOptions());

        assertEquals(ServiceType.DELIVERY, delivery.getServiceType());
        assertNull(delivery.getOptions());
        assertEquals(200.0, delivery.getPrintingOptions().getLamination().getPrice(), 1e-9);
        // Asking for 12 pages skips the 1–10 category at 12 and lands in the open-ended category
        // from 11, so the price is 9.
        assertEquals(9.0, delivery.getPrintingOptions().getBw().getPrice(12), 1e-9);
        assertNotNull(delivery.getArrivesBy());
        // The displayed name "Standard" comes back with a colon appended.
        assertEquals("Standard:", delivery.getDeliveryMethods().get(0).getDisplayName());
    }
}
