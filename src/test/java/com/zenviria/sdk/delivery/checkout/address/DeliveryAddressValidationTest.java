/*
 * Calls the delivery address view model's static validate on built addresses and compares the list
 * of errors it returns. Errors come back in field order, one per failing field.
 */
package com.zenviria.sdk.delivery.checkout.address;

import static org.junit.Assert.assertEquals;

import com.zenviria.sdk.delivery.checkout.model.UserAddressUIModel;
import com.zenviria.sdk.delivery.checkout.model.ValidationError;

import java.util.Arrays;

import org.junit.Test;

/** The checks the delivery address screen makes before it stores an address. */
public class DeliveryAddressValidationTest {

    private static UserAddressUIModel address(String first, String last, String line1, String city,
                                              String postCode, String phone) {
        return new UserAddressUIModel(first, last, line1, "", city, postCode, phone, null);
    }

    @Test
    public void eachMissingOrMalformedFieldIsReported() {
        // A first name of a single space is reported as missing, just like an empty one.
        assertEquals(Arrays.asList(ValidationError.FirstName.INSTANCE, ValidationError.LastName.INSTANCE,
                        ValidationError.AddressLine1.INSTANCE, ValidationError.City.INSTANCE,
                        ValidationError.PostCode.INSTANCE, ValidationError.PhoneNumber.INSTANCE),
                DeliveryAddressViewModel.Companion.validate(address(" ", "", "", "", "", "")));
        assertEquals(Arrays.asList(ValidationError.PostCode.INSTANCE, ValidationError.PhoneNumber.INSTANCE),
                DeliveryAddressViewModel.Companion.validate(
                        address("Ada", "Lovelace", "12 Market Street", "Leeds", "12345", "call me")));
    }
}
