package com.cyveren.yunclient;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.cyveren.yunclient.stubserver.StubServer;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** Runs the app under Robolectric against the stand-in server, which the base URLs point at. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static {
        if (System.getProperty("yunclient.server") == null) {
            try {
                System.setProperty("yunclient.server", new StubServer().start(0));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Runs the main looper, its clock going on 100 ms a turn, with the network answering on its own
     * threads, until the condition holds.
     */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            Thread.sleep(20);
        }
    }

    /** The next activity the app started, waiting for it. */
    protected static Intent nextStarted() throws Exception {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    @After
    public void drainMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
