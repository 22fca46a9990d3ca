package com.zenviria.sdk.core.di.modules;

import android.app.Application;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Hands the Application to the graph; the only module whose state reaches the component.
 */
@Module
public class AppModule {

    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    /**
     * Singleton, so every injection point gets the one Application given to the constructor.
     */
    @Provides
    @Singleton
    Application providesApplication() {
        return application;
    }
}
