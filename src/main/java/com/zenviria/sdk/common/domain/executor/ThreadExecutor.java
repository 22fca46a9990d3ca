package com.zenviria.sdk.common.domain.executor;

import java.util.concurrent.Executor;

/**
 * Executor for threads
 */
public interface ThreadExecutor extends Executor {
}
