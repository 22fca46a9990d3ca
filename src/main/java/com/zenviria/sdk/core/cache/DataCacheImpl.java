/*
 * Keeps session state in shared preferences through SharedPrefsUtil, using the Context passed at
 * construction: a signed-in flag, the login type, access and refresh tokens, token expiry, user id
 * and a voucher. Each setter and its getter use the same literal key, so renaming one key breaks
 * the pair. userExists turns the stored flag into an Observable that completes when the flag is
 * true and fails with UserNotSignedInException when it is false.
 */
package com.zenviria.sdk.core.cache;

import android.content.Context;

import com.zenviria.sdk.common.cache.DataCache;
import com.zenviria.sdk.common.exceptions.UserNotSignedInException;
import com.zenviria.sdk.utils.LogInType;
import com.zenviria.sdk.utils.SharedPrefsUtil;

import rx.Observable;

public class DataCacheImpl implements DataCache {

    private Context context;

    public DataCacheImpl(Context context) {
        this.context = context;
    }

    @Override public Observable<Void> userExists() {
        // Emits exactly one null item on success and then calls onCompleted.
        return Observable.create(subscriber -> {
            // The flag is read inside create, so it is read again for each subscription and
            // reflects the latest setUserExists call.
            boolean result = SharedPrefsUtil.loadBoolean(context, "USER_EXIST");

            if (result) {
                subscriber.onNext(null);
                subscriber.onCompleted();
            } else {
                subscriber.onError(new UserNotSignedInException());
            }
        });
    }

    @Override public void saveToken(String accessToken) {
        SharedPrefsUtil.saveString(context, "BEARER_ACCESS_TOKEN", accessToken);
    }

    @Override public void saveRefreshToken(String refreshToken) {
        SharedPrefsUtil.saveString(context, "REFRESH_TOKEN", refreshToken);
    }

    @Override public void saveTokenExpiration(Long expirationDate) {
        SharedPrefsUtil.saveLong(context, "EXPIRES_IN", expirationDate);
    }

    @Override public void saveUserId(String userId) {
        SharedPrefsUtil.saveString(context, "USER_ID", userId);
    }

    @Override public void setUserExists(boolean userExists) {
        SharedPrefsUtil.saveBoolean(context, "USER_EXIST", userExists);
        // This overload always records BASIC as the login type, even when userExists is false.
        SharedPrefsUtil.saveString(context, "USER_LOGIN_TYPE", LogInType.BASIC.name());
    }

    @Override public void setUserExists(boolean userExists, LogInType loginType) {
        SharedPrefsUtil.saveBoolean(context, "USER_EXIST", userExists);
        SharedPrefsUtil.saveString(context, "USER_LOGIN_TYPE", loginType.name());
    }

    @Override public String getUserId() {
        // null is the fallback passed for a missing entry; getToken, getRefreshToken and
        // getSavedVoucher pass the same fallback.
        return SharedPrefsUtil.loadString(context, "USER_ID", null);
    }

    @Override public Long getTokenExpirationDate() {
        return SharedPrefsUtil.loadLong(context, "EXPIRES_IN");
    }

    @Override public String getToken() {
        return SharedPrefsUtil.loadString(context, "BEARER_ACCESS_TOKEN", null);
    }

    @Override public String getRefreshToken() {
        return SharedPrefsUtil.loadString(context, "REFRESH_TOKEN", null);
    }

    @Override public void saveVoucher(String voucher) {
        SharedPrefsUtil.saveString(context, "VOUCHER", voucher);
    }

    @Override public String getSavedVoucher() {
        return SharedPrefsUtil.loadString(context, "VOUCHER", null);
    }

    @Override public void deleteVoucher() {
        // Deletion saves null under the VOUCHER key rather than calling a separate remove
        // operation.
        SharedPrefsUtil.saveString(context, "VOUCHER", null);
    }
}
