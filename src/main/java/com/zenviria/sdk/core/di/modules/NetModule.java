/*
 * Provides singletons for the Dagger graph: Gson, an OkHttp cache and logging interceptor, the
 * default SharedPreferences, and six API interfaces. Each API provider passes
 * ServiceGenerator.createService only the interface class, the Application and a Gson; the cache
 * and the interceptor provided here are not among its arguments.
 */
package com.zenviria.sdk.core.di.modules;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.zenviria.sdk.common.data.network.ServiceGenerator;
import com.zenviria.sdk.common.data.network.api.FileDownloadApi;
import com.zenviria.sdk.common.data.network.api.MapApi;
import com.zenviria.sdk.common.data.network.api.OrdersApi;
import com.zenviria.sdk.common.data.network.api.PaymentApi;
import com.zenviria.sdk.common.data.network.api.PrinttAppApi;
import com.zenviria.sdk.common.data.network.api.V2Api;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * The API clients. The providers are static, as the generated component calls them without a
 * module instance, so the base URL passed to the constructor does not reach them: they use
 * ServiceGenerator's.
 */
@Module
public class NetModule {

    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes, the most the cache under the app's cache directory may
     * hold.
     */
    private static final long CACHE_SIZE = 10 * 1024 * 1024;

    private final String baseUrl;

    public NetModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Provides
    @Singleton
    static Gson provideGson() {
        return new Gson();
    }

    @Provides
    @Singleton
    static Cache provideOkHttpCache(Application application) {
        return new Cache(application.getCacheDir(), CACHE_SIZE);
    }

    @Provides
    @Singleton
    static HttpLoggingInterceptor provideHttpLogingInterceptor(Application application) {
        // BASIC logs the request and response lines with status, size and timing, but no headers
        // or bodies.
        return new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC);
    }

    @Provides
    @Singleton
    static SharedPreferences providesSharedPreferences(Application application) {
        // Opens the same file as the Preferences base class, named after the package.
        return PreferenceManager.getDefaultSharedPreferences(application);
    }

    @Provides
    @Singleton
    static PrinttAppApi providePrinttAppApi(Application application) {
        // Calls provideGson() directly instead of taking the singleton Gson, so each API service
        // gets its own new Gson rather than the one Dagger injects elsewhere.
        return ServiceGenerator.createService(PrinttAppApi.class, application, provideGson());
    }

    @Provides
    @Singleton
    static V2Api provideCollectApi(Application application) {
        return ServiceGenerator.createService(V2Api.class, application, provideGson());
    }

    @Provides
    @Singleton
    static OrdersApi provideOrdersApi(Application application) {
        return ServiceGenerator.createService(OrdersApi.class, application, provideGson());
    }

    @Provides
    @Singleton
    static MapApi provideMapApi(Application application) {
        return ServiceGenerator.createService(MapApi.class, application, provideGson());
    }

    @Provides
    @Singleton
    static PaymentApi providePaymentApi(Application application) {
        return ServiceGenerator.createService(PaymentApi.class, application, provideGson());
    }

    @Provides
    @Singleton
    static FileDownloadApi provideFileDownloadApi(Application application) {
        return ServiceGenerator.createService(FileDownloadApi.class, application, provideGson());
    }
}
