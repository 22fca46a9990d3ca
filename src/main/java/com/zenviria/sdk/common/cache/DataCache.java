package com.zenviria.sdk.common.cache;

import com.zenviria.sdk.utils.LogInType;

import rx.Observable;

/**
 * The session kept between runs: tokens, user id, whether a user is signed in and how, and a
 * voucher code waiting to be activated.
 */
public interface DataCache {

    /**
     * Emits when a user is signed in, errors with UserNotSignedInException otherwise.
     */
    Observable<Void> userExists();

    void saveToken(String accessToken);

    void saveRefreshToken(String refreshToken);

    void saveTokenExpiration(Long expirationDate);

    void saveUserId(String userId);

    void setUserExists(boolean userExists);

    /**
     * Like setUserExists(boolean), but also stores the sign-in type.
     */
    void setUserExists(boolean userExists, LogInType loginType);

    String getUserId();

    Long getTokenExpirationDate();

    String getToken();

    String getRefreshToken();

    void saveVoucher(String voucher);

    /**
     * Returns the code stored by saveVoucher; deleteVoucher drops it once it is no longer waiting.
     */
    String getSavedVoucher();

    void deleteVoucher();
}
