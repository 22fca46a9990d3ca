/*
 * Supplies the Android main-thread Scheduler that use case results are observed on.
 */
package com.zenviria.sdk.core.domain.executor;

import com.zenviria.sdk.common.domain.executor.PostExecutionThread;

import javax.inject.Singleton;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Delivers use case results on the Android main thread.
 */
@Singleton
public class UIThread implements PostExecutionThread {

    private static volatile UIThread sInstance;

    public UIThread() {
    }

    public static UIThread getInstance() {
        if (sInstance == null) {
            sInstance = new UIThread();
        }
        return sInstance;
    }

    @Override
    public Scheduler getScheduler() {
        // RxAndroid's main-thread scheduler posts to the main Looper, so every instance delivers
        // on the same thread.
        return AndroidSchedulers.mainThread();
    }
}
