package com.zenviria.sdk.core.di.modules;

import com.zenviria.sdk.common.domain.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the executor bound under the main_thread name by calling
 * ThreadModule.provideMainThreadExecutor. The factory holds no state, so one static instance is
 * shared. It keeps no executor itself, and every get builds a new MainThreadExecutor.
 */
public final class ThreadModule_ProvideMainThreadExecutorFactory
        implements Factory<ThreadExecutor> {
    /**
     * Safe to share because the factory has no fields. create always returns this same object.
     */
    private static final ThreadModule_ProvideMainThreadExecutorFactory INSTANCE =
            new ThreadModule_ProvideMainThreadExecutorFactory();

    @Override
    public ThreadExecutor get() {
        return proxyProvideMainThreadExecutor();
    }

    public static ThreadModule_ProvideMainThreadExecutorFactory create() {
        return INSTANCE;
    }

    public static ThreadExecutor proxyProvideMainThreadExecutor() {
        return Preconditions.checkNotNull(
                ThreadModule.provideMainThreadExecutor(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
