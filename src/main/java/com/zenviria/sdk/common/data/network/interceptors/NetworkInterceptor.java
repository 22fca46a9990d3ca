/*
 * Fails fast when the device is offline, then sends each request and, if it comes back 401, tries
 * once to exchange a stored refresh token for new tokens. On a successful refresh, the new access
 * token, refresh token, expiry, user id when present and a user-exists flag are saved to shared
 * preferences. The original request is then resent with a Bearer header. In every other case the
 * first response is returned.
 */
package com.zenviria.sdk.common.data.network.interceptors;

import com.zenviria.sdk.common.data.network.ServiceGenerator;
import android.content.Context;

import com.zenviria.sdk.common.data.network.exception.NetworkConnectionException;
import com.zenviria.sdk.common.data.network.utils.NetworkUtils;
import com.zenviria.sdk.utils.Base64Encode;
import com.zenviria.sdk.utils.SharedPrefsUtil;

import io.sentry.Sentry;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class NetworkInterceptor implements Interceptor {
    /**
     * Null when the no-arg constructor is used; it is passed as is to the connectivity check and
     * to every preferences read and write.
     */
    private Context context;

    public NetworkInterceptor() {
    }

    public NetworkInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        // Checked before anything is sent, so an offline call throws NetworkConnectionException
        // and never reaches the chain.
        if (!NetworkUtils.isConnected(context)) {
            throw new NetworkConnectionException("Network Connection issue");
        }

        Request request = chain.request();
        okhttp3.Response response = chain.proceed(request);
        // The bound i < 1 lets the body run at most once, and only when the first response is not
        // 2xx, so a refresh is never tried twice for one call.
        for (int i = 0; !response.isSuccessful() && i < 1; i++) {

            // Only 401 triggers a refresh; any other failing code is returned unchanged.
            if (response.code() == 401) {

                String refreshToken;
                // Reads the stored refresh token under this interceptor's monitor; a null token
                // means no refresh, and the 401 goes back to the caller.
                synchronized (this) {
                    refreshToken = SharedPrefsUtil.loadString(context, "REFRESH_TOKEN", null);
                }
                if (refreshToken != null) {

                    okhttp3.RequestBody body = okhttp3.RequestBody.create(null, "{\"refresh_token\": \"" + refreshToken + "\"}");

                    String basicAuth = "Basic " + Base64Encode.encode("YOUR_CLIENT_ID:YOUR_CLIENT_SECRET");

                    Request requestNew = new okhttp3.Request.Builder()
                            .header("Accept", "application/json; version=4")
                            .header("User-Agent", "Sample Android/3.0")
                            .header("Authorization", basicAuth)
                            .url(ServiceGenerator.serverUrl("https://api.example/v5/api/tokens/refresh/"))
                            .method("POST", body)
                            .build();

                    // The 401 body is read into memory, which releases the connection, so the
                    // response can still be returned if the refresh fails.
                    okhttp3.ResponseBody errorBody = response.body();
                    response = response.newBuilder().body(okhttp3.ResponseBody.create(errorBody.contentType(), errorBody.bytes())).build();
                    Response refreshResponse = chain.proceed(requestNew);

                    if (refreshResponse != null) {
                        // A non-2xx refresh response leaves the loop, and the buffered 401 is
                        // returned.
                        if (refreshResponse.isSuccessful()) {
                            try {
                                String res = refreshResponse.body().string();
                                JSONObject jsonObject = new JSONObject(res);
                                // The refresh_token and expires_in keys are read with getString
                                // and getLong, which throw JSONException if absent; that lands in
                                // the catch below.
                                if (jsonObject.has("access_token")) {
                                    SharedPrefsUtil.saveString(context, "BEARER_ACCESS_TOKEN", jsonObject.getString("access_token"));
                                    SharedPrefsUtil.saveString(context, "REFRESH_TOKEN", jsonObject.getString("refresh_token"));
                                    SharedPrefsUtil.saveLong(context, "EXPIRES_IN", jsonObject.getLong("expires_in"));

                                    if (jsonObject.has("user_id")) {
                                        SharedPrefsUtil.saveString(context, "USER_ID", jsonObject.getString("user_id"));
                                    }

                                    SharedPrefsUtil.saveBoolean(context, "USER_EXIST", true);

                                    // header replaces the stale Authorization header of the
                                    // original request with the new one.
                                    Request newRequest = chain.request().newBuilder()
                                            .header("Authorization", "Bearer " + jsonObject.getString("access_token"))
                                            .build();

                                    // The retried response is returned whatever its status; it is
                                    // not checked again.
                                    return chain.proceed(newRequest);
                                }

                            } catch (Exception e) {
                                // Parse or save errors are reported to Sentry and printed, then
                                // control falls through to return the 401.
                                Sentry.captureException(e);
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
        return response;
    }
}
