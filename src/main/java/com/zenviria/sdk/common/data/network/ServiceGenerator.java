package com.zenviria.sdk.common.data.network;

import android.content.Context;

import com.google.gson.Gson;
import com.pusher.client.PusherOptions;
import com.zenviria.sdk.common.data.network.api.PaymentApi;
import com.zenviria.sdk.common.data.network.interceptors.NetworkInterceptor;
import com.zenviria.sdk.utils.SharedPrefsUtil;

import java.net.URI;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients of the app's API. Every call goes to the server of the setting below
 * (checked per call), carries the user's bearer token once signed in (a call that sets its own
 * Authorization header, like sign in, keeps it), fails fast when offline and refreshes an expired
 * token through NetworkInterceptor.
 *
 * The system property {@value #SERVER_PROPERTY} (e.g. http://127.0.0.1:8080) points every host the
 * code names at another server: {@link #serverUrl(String)} keeps a URL's path and replaces its
 * scheme, host and port; the Pusher client connects to that host (see {@link #serverOptions}).
 * Without it the code's URLs and Pusher's cluster are used as they are.
 */
public class ServiceGenerator {

    public static final String CLIENT_ID = "YOUR_CLIENT_ID";
    public static final String CLIENT_SECRET = "YOUR_CLIENT_SECRET";
    public static final String BASE_URL = "https://api.printservice.example/v5/api/";
    public static final String SERVER_PROPERTY = "zenviria.server";

    public ServiceGenerator() {
    }

    public PaymentApi getPaymentApi(Context context) {
        return createService(PaymentApi.class, context, new Gson());
    }

    public static <S> S createService(Class<S> serviceClass, Context context, Gson gson) {
        // The Application context outlives any Activity, so the client never keeps one alive. The
        // given context is the fallback when none is returned.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Interceptors run in the order they are added, so NetworkInterceptor sees the rewritten
        // host and the added token.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // The rewrite comes first so the token goes on the request as it is actually
                    // sent. The request is rebuilt only when the URL has changed.
                    String url = serverUrl(request.url().toString());
                    if (!url.equals(request.url().toString())) {
                        request = request.newBuilder().url(url).build();
                    }
                    // Read on every call, so a token saved after sign in or a refresh applies to
                    // the next call without building a new client.
                    String token = SharedPrefsUtil.loadString(appContext, SharedPrefsUtil.BEARER_ACCESS_TOKEN, null);
                    // An Authorization header set by the call itself, such as the Basic one of the
                    // sign-in calls, is kept rather than replaced.
                    if (token != null && request.header("Authorization") == null) {
                        request = request.newBuilder().header("Authorization", "Bearer " + token).build();
                    }
                    return chain.proceed(request);
                })
                .addInterceptor(new NetworkInterceptor(appContext))
                .build();
        // Retrofit needs BASE_URL to end in '/' so that relative paths are appended after v5/api/.
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(serviceClass);
    }

    /**
     * The URL with the scheme, host and port of the {@value #SERVER_PROPERTY} setting when it is
     * set, its own otherwise.
     */
    public static String serverUrl(String url) {
        // Read on every call, so changing the property redirects the next request.
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return url;
        }
        // A URL that URI.create cannot parse throws IllegalArgumentException inside the
        // interceptor.
        URI target = URI.create(url);
        String rest = url.substring(url.indexOf(target.getRawAuthority()) + target.getRawAuthority().length());
        return server.replaceAll("/+$", "") + rest;
    }

    /**
     * Points a Pusher client at the WebSocket of the {@value #SERVER_PROPERTY} server (same host
     * and port) when the setting is set; leaves the options as they are otherwise.
     */
    public static PusherOptions serverOptions(PusherOptions options) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return options;
        }
        URI uri = URI.create(server);
        // Only https counts as encrypted; any other scheme uses the plain WebSocket port.
        boolean encrypted = "https".equals(uri.getScheme());
        int port = uri.getPort() != -1 ? uri.getPort() : (encrypted ? 443 : 80);
        options.setHost(uri.getHost()).setEncrypted(encrypted);
        // Only the port of the chosen mode is set; the other keeps its previous value.
        return encrypted ? options.setWssPort(port) : options.setWsPort(port);
    }
}
