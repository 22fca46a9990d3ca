/*
 * Checks that the interactor's signed-in answer reaches the subscriber on the main thread. With no
 * user flag in the cache, a run ends in UserNotSignedInException; after setUserExists(true), a run
 * delivers onNext. The execute helper subscribes a recording subscriber, then pumps the main
 * looper until an answer arrives and the interactor stops running. results is cleared for each
 * run, but threads keeps growing across both runs, so the final loop checks the thread of every
 * callback in the test.
 */
package com.zenviria.sdk.core.domain.interactors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.zenviria.sdk.common.domain.interactors.base.DefaultSubscriber;
import com.zenviria.sdk.common.exceptions.UserNotSignedInException;
import com.zenviria.sdk.core.cache.DataCacheImpl;
import com.zenviria.sdk.core.data.repository.AuthorizationRepositoryImpl;
import com.zenviria.sdk.core.domain.executor.JobExecutor;
import com.zenviria.sdk.core.domain.executor.UIThread;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IsUserSignedInInteractorTest {

    /**
     * Holds the callbacks of the latest run only: the string for onNext, or the Throwable for
     * onError.
     */
    private final List<Object> results = new ArrayList<>();
    private final List<Thread> threads = new ArrayList<>();

    private void execute(IsUserSignedInInteractor interactor) throws InterruptedException {
        results.clear();
        interactor.execute(new DefaultSubscriber<Void>(interactor) {
            @Override
            public void onNext(Void nothing) {
                threads.add(Thread.currentThread());
                results.add("signed in");
            }

            @Override
            public void onError(Throwable e) {
                // The base subscriber's error handling runs before the error is recorded.
                super.onError(e);
                threads.add(Thread.currentThread());
                results.add(e);
            }
        });
        // The check runs on a background thread; its result is posted to the main looper.
        for (int i = 0; i < 200 && (results.isEmpty() || interactor.isRunning()); i++) {
            // This allows up to 200 rounds of 10 ms, about two seconds. After a result arrives,
            // the loop keeps going while isRunning is true, so the later completion is also seen.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theAnswerOfTheBackgroundCheckReachesTheSubscriberOnTheMainThread() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DataCacheImpl dataCache = new DataCacheImpl(app);
        // The repository gets only the cache and the application, and the other arguments are
        // null. The answer is steered through dataCache, as the later setUserExists step shows.
        IsUserSignedInInteractor interactor = new IsUserSignedInInteractor(new JobExecutor(), new UIThread(),
                new AuthorizationRepositoryImpl(null, dataCache, null, app, null));

        execute(interactor);
        assertEquals(1, results.size());
        assertTrue(results.get(0) instanceof UserNotSignedInException);
        assertFalse(interactor.isRunning());

        dataCache.setUserExists(true);
        execute(interactor);
        assertEquals(List.of("signed in"), results);
        // The check completes after its answer, so nothing is left running.
        assertFalse(interactor.isRunning());

        for (Thread thread : threads) {
            assertSame(Looper.getMainLooper().getThread(), thread);
        }
    }
}
