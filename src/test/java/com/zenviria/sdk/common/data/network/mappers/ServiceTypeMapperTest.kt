package com.zenviria.sdk.common.data.network.mappers

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenviria.sdk.common.data.network.models.ServiceTypeResponse
import com.zenviria.sdk.common.domain.models.ServiceType
import com.zenviria.sdk.common.domain.models.printing_option.PrintingOptionName
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test

class ServiceTypeMapperTest {

    // The services/?pages= answer as the server sends it.
    private val json = """
        [{"name": "self_service", "description": "Print now", "total": 250.0, "total_without_discount": 300.0,
          "minimum_price": 100.0, "delivery_fee": null, "initial_fee": 50.0, "disabled": false,
          "options": [{"option": {"id": 1, "name": "b_w", "info": ""}, "starting_price": 10.0},
                      {"option": {"id": 2, "name": "color", "info": ""}, "starting_price": 30.0},
                      {"option": {"id": 3, "name": "binding", "info": ""}, "starting_price": 150.0}]},
         {"name": "delivery", "description": "To your door", "total": 900.0, "total_without_discount": 900.0,
          "minimum_price": 100.0, "delivery_fee": 399.0, "initial_fee": 50.0, "disabled": false,
          "arrives_by": "2021-06-03T10:00:00.000000Z",
          "options": [{"name": "lamination", "pricing_type": "per_order", "price_categories": [{"start": 1, "end": null, "price": 200.0}]},
                      {"name": "b_w", "pricing_type": "per_page",
                       "price_categories": [{"start": 1, "end": 10, "price": 12.0}, {"start": 11, "end": null, "price": 9.0}]}],
          "available_delivery_types": [{"delivery_type_name": "standard", "displayed_name": "Standard",
              "delivery_fee": 399.0, "delivery_date": "2021-06-03T10:00:00.000000Z", "free_over": 5000.0}]}]
    """

    @Test
    fun servicesKeepTheirOptionPricesInTheFormOfTheirKind() {
        val responses: List<ServiceTypeResponse> =
            Gson().fromJson(json, object : TypeToken<List<ServiceTypeResponse>>() {}.type)

        val (selfService, delivery) = ServiceTypeMapper.transform(responses)

        assertEquals(ServiceType.SELF_SERVICE, selfService.serviceType)
        assertEquals(250.0, selfService.totalPrice, 1e-9)
        assertEquals(10.0, selfService.options!!.bw.price, 1e-9)
        assertEquals(30.0, selfService.options!!.color.price, 1e-9)
        assertEquals(150.0, selfService.options!!.binding!!.price, 1e-9)
        assertNull(selfService.options!!.lamination)
        assertNull(selfService.printingOptions)

        assertEquals(ServiceType.DELIVERY, delivery.serviceType)
        assertNull(delivery.options)
        assertEquals(200.0, delivery.printingOptions!!.lamination!!.price, 1e-9)
        assertEquals(9.0, delivery.printingOptions!!.bw!!.getPrice(12), 1e-9)
        assertEquals(PrintingOptionName.BW, delivery.printingOptions!!.bw!!.name)
        assertNotNull(delivery.arrivesBy)
        assertEquals("Standard:", delivery.deliveryMethods!!.single().displayName)
    }
}
