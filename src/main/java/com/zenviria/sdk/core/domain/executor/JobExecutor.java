/*
 * Runs submitted Runnables on up to three daemon threads fed by an unbounded queue, so work beyond
 * three at once waits in submission order and is never rejected for lack of room. Threads end
 * after ten idle seconds, and getInstance() offers one shared, lazily built instance.
 */
package com.zenviria.sdk.core.domain.executor;

import com.zenviria.sdk.common.domain.executor.ThreadExecutor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Singleton;

/**
 * Background threads for the use cases and network calls: a small pool whose idle threads end
 * after a while.
 */
@Singleton
public class JobExecutor implements ThreadExecutor {

    private static final int POOL_SIZE = 3;
    private static final int KEEP_ALIVE_SECONDS = 10;

    private final ThreadPoolExecutor threadPoolExecutor;

    public JobExecutor() {
        threadPoolExecutor = new ThreadPoolExecutor(POOL_SIZE, POOL_SIZE, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(), new JobThreadFactory());
        // Keep-alive only ends threads above the core size, and here the core size equals the
        // maximum, so without this line the three threads would stay forever.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
    }

    @Override
    public void execute(Runnable runnable) {
        if (runnable == null) {
            throw new IllegalArgumentException("Runnable to execute cannot be null");
        }
        threadPoolExecutor.execute(runnable);
    }

    /**
     * volatile makes the double-checked locking below publish a fully built executor to other
     * threads.
     */
    private static volatile JobExecutor sInstance;

    public static JobExecutor getInstance() {
        if (sInstance == null) {
            synchronized (JobExecutor.class) {
                if (sInstance == null) {
                    sInstance = new JobExecutor();
                }
            }
        }
        return sInstance;
    }

    private static class JobThreadFactory implements ThreadFactory {
        private final AtomicInteger counter = new AtomicInteger();

        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "job_executor_" + counter.getAndIncrement());
            // Daemon threads do not keep the JVM from exiting.
            thread.setDaemon(true);
            return thread;
        }
    }
}
