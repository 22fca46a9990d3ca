/*
 * Copies every field of a stored user into a new UserDataDomain under the same names.
 */
package com.zenviria.sdk.common.data.database.models.mappers;

import com.zenviria.sdk.common.data.database.models.UserRealm;
import com.zenviria.sdk.common.domain.models.UserDataDomain;

/**
 * Copies a stored user into a domain object.
 */
public class UserRealmToDomainMap {

    public static UserDataDomain convertRealmUserToDomain(UserRealm userRealm) {
        // userRealm must not be null: there is no guard as in the documents mapper, so null throws
        // NullPointerException at the first getter.
        UserDataDomain user = new UserDataDomain();
        user.setUserId(userRealm.getUserId());
        user.setEmail(userRealm.getEmail());
        user.setFirstName(userRealm.getFirstName());
        user.setLastName(userRealm.getLastName());
        user.setGender(userRealm.getGender());
        user.setBirthday(userRealm.getBirthday());
        user.setAccountType(userRealm.getAccountType());
        return user;
    }
}
