/*
 * Runs submitted tasks on the Android main thread by posting them to a Handler bound to the main
 * Looper; instances come either from injection or from the static getInstance accessor.
 */
package com.zenviria.sdk.core.domain.executor;

import android.os.Handler;
import android.os.Looper;

import com.zenviria.sdk.common.domain.executor.ThreadExecutor;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MainThreadExecutor implements ThreadExecutor {

    private final Handler mHandler;

    @Inject
    public MainThreadExecutor() {
        mHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void execute(Runnable runnable) {
        // post returns at once and the runnable runs later, in queue order, on the main thread.
        mHandler.post(runnable);
    }

    private static volatile MainThreadExecutor sThreadExecutor;

    public static MainThreadExecutor getInstance() {
        if (sThreadExecutor == null) {
            sThreadExecutor = new MainThreadExecutor();
        }
        return sThreadExecutor;
    }
}
