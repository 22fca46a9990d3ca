/*
 * Declares the threading bindings: two ThreadExecutor bindings told apart by @Named qualifiers,
 * plus one PostExecutionThread. Each is marked @Singleton, so one instance per component is
 * expected. The provide methods themselves build a new object on every call.
 */
package com.zenviria.sdk.core.di.modules;

import com.zenviria.sdk.common.domain.executor.PostExecutionThread;
import com.zenviria.sdk.common.domain.executor.ThreadExecutor;
import com.zenviria.sdk.core.domain.executor.JobExecutor;
import com.zenviria.sdk.core.domain.executor.MainThreadExecutor;
import com.zenviria.sdk.core.domain.executor.UIThread;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class ThreadModule {

    /**
     * These strings are the qualifier keys for the two ThreadExecutor bindings. An injection site
     * must use the same constant, or an equal string, to receive the matching executor.
     */
    public static final String MAIN_THREAD_EXECUTOR = "main_thread";
    public static final String BACKGROUND_THREAD_EXECUTOR = "background_thread";

    @Provides
    @Named(BACKGROUND_THREAD_EXECUTOR)
    @Singleton
    static ThreadExecutor provideThreadExecutor() {
        return new JobExecutor();
    }

    @Provides
    @Named(MAIN_THREAD_EXECUTOR)
    @Singleton
    static ThreadExecutor provideMainThreadExecutor() {
        return new MainThreadExecutor();
    }

    @Provides
    @Singleton
    static PostExecutionThread providePostExecutionThread() {
        return new UIThread();
    }

}
