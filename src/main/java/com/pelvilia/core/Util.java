/*
 * Static thread helpers: runOnUI posts to the main looper, runInBackground hands work to one
 * shared cached pool, and postError delivers a listener error through runOnUI.
 */
package com.pelvilia.core;

import android.os.Handler;
import android.os.Looper;

import com.pelvilia.service.capability.listeners.ResponseListener;
import com.pelvilia.service.command.ServiceCommandError;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Util {
    /**
     * The cached pool grows on demand and reuses idle threads; its daemon threads never keep the
     * JVM alive on their own.
     */
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "pelvilia-background");
        thread.setDaemon(true);
        return thread;
    });

    private Util() {
    }

    public static void runOnUI(Runnable runnable) {
        // Always posts, even from the main thread, so the runnable runs later and never inline.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void runInBackground(Runnable runnable) {
        BACKGROUND.execute(runnable);
    }

    /**
     * Reports the error on the UI thread; a null listener is ignored.
     */
    public static void postError(final ResponseListener<?> listener, final ServiceCommandError error) {
        if (listener != null) {
            runOnUI(() -> listener.onError(error));
        }
    }
}
