/*
 * Converts user addresses three ways, chosen by argument type: a stored address response to
 * domain, a domain request to the network request, and an update response to domain. Fields are
 * passed by position, so argument order must match each constructor.
 */
package com.zenviria.sdk.common.data.network.mappers;

import com.zenviria.sdk.common.data.network.models.UserAddressRequest;
import com.zenviria.sdk.common.data.network.models.UserAddressResponse;
import com.zenviria.sdk.common.data.network.models.UserAddressUpdateResponse;
import com.zenviria.sdk.common.domain.models.UserAddressDomain;
import com.zenviria.sdk.common.domain.models.UserAddressRequestDomain;
import com.zenviria.sdk.common.domain.models.UserAddressUpdateDomain;

public class UserAddressMapper {

    public static UserAddressDomain transform(UserAddressResponse userAddressResponse) {
        // The first argument is left null and is filled by setUser below with the mapped user
        // details.
        UserAddressDomain userAddressDomain = new UserAddressDomain(
                null,
                userAddressResponse.getId(),
                userAddressResponse.getFirstName(),
                userAddressResponse.getLastName(),
                userAddressResponse.getFirstAddress(),
                userAddressResponse.getSecondAddress(),
                userAddressResponse.getCity(),
                userAddressResponse.getPostCode(),
                userAddressResponse.getPhoneNumber());
        // The response's user must be present, since UserDetailsDomainMapper calls toString on its
        // user id.
        userAddressDomain.setUser(UserDetailsDomainMapper.transform(userAddressResponse.getUser()));
        return userAddressDomain;
    }

    public static UserAddressRequest transform(UserAddressRequestDomain domain) {
        return new UserAddressRequest(
                domain.getFirstName(),
                domain.getLastName(),
                domain.getAddressOne(),
                domain.getAddressTwo(),
                domain.getCity(),
                domain.getPostCode(),
                domain.getPhoneNumber()
        );
    }

    public static UserAddressUpdateDomain transform(UserAddressUpdateResponse response) {
        return new UserAddressUpdateDomain(
                response.getUserId(),
                response.getFirstName(),
                response.getLastName(),
                response.getFirstAddress(),
                response.getSecondAddress(),
                response.getCity(),
                response.getPostCode(),
                response.getPhoneNumber());
    }

}
