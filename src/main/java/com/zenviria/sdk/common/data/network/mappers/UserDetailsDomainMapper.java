/*
 * Copies a user details response into a UserDataDomain, converting the user id to a string.
 */
package com.zenviria.sdk.common.data.network.mappers;

import com.zenviria.sdk.common.data.network.models.UserDetailsResponse;
import com.zenviria.sdk.common.domain.models.UserDataDomain;

public class UserDetailsDomainMapper {

    public static UserDataDomain transform(UserDetailsResponse userDetailsResponse) {
        UserDataDomain userDataDomain = new UserDataDomain();
        // A null user id throws NullPointerException here, so the id must be present.
        userDataDomain.setUserId(userDetailsResponse.getUserId().toString());
        userDataDomain.setEmail(userDetailsResponse.getEmail());
        userDataDomain.setFirstName(userDetailsResponse.getFirstName());
        userDataDomain.setLastName(userDetailsResponse.getLastName());
        userDataDomain.setGender(userDetailsResponse.getGender());
        userDataDomain.setBirthday(userDetailsResponse.getBirthday());
        userDataDomain.setAccountType(userDetailsResponse.getAccountType());
        return userDataDomain;
    }
}
