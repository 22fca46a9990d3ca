package com.zenviria.sdk.core.di.modules;

import com.zenviria.sdk.common.domain.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the executor bound under the background_thread name by calling
 * ThreadModule.provideThreadExecutor. The factory holds no state, so one static instance serves
 * everyone. Every get constructs a new JobExecutor, because nothing here caches it.
 */
public final class ThreadModule_ProvideThreadExecutorFactory
        implements Factory<ThreadExecutor> {
    private static final ThreadModule_ProvideThreadExecutorFactory INSTANCE =
            new ThreadModule_ProvideThreadExecutorFactory();

    @Override
    public ThreadExecutor get() {
        return proxyProvideThreadExecutor();
    }

    public static ThreadModule_ProvideThreadExecutorFactory create() {
        return INSTANCE;
    }

    /**
     * Only the returned executor is checked; a null result throws a NullPointerException with the
     * given message.
     */
    public static ThreadExecutor proxyProvideThreadExecutor() {
        return Preconditions.checkNotNull(
                ThreadModule.provideThreadExecutor(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
