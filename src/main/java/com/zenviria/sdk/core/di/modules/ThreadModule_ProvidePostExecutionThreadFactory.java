package com.zenviria.sdk.core.di.modules;

import com.zenviria.sdk.common.domain.executor.PostExecutionThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the PostExecutionThread binding by calling ThreadModule.providePostExecutionThread. The
 * factory has no fields, so a single static instance serves every caller. Because the module
 * method constructs a new UIThread each time, every get yields a new instance; this factory
 * enforces no singleton.
 */
public final class ThreadModule_ProvidePostExecutionThreadFactory
        implements Factory<PostExecutionThread> {
    private static final ThreadModule_ProvidePostExecutionThreadFactory INSTANCE =
            new ThreadModule_ProvidePostExecutionThreadFactory();

    @Override
    public PostExecutionThread get() {
        return proxyProvidePostExecutionThread();
    }

    public static ThreadModule_ProvidePostExecutionThreadFactory create() {
        return INSTANCE;
    }

    /**
     * Throws a NullPointerException with the given message if the module method returns null.
     */
    public static PostExecutionThread proxyProvidePostExecutionThread() {
        return Preconditions.checkNotNull(
                ThreadModule.providePostExecutionThread(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
