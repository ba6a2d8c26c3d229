/*
 * onPreExecute runs on the thread that calls execute, before the work is queued. onPostExecute
 * only runs once the main Looper handles the posted message.
 */
package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs doInBackground on one shared worker thread, in the order execute() was called, and hands the
 * result to onPostExecute on the main thread.
 */
public abstract class BackgroundTask<Params, Result> {
    /**
     * Static and single-threaded, so every subclass shares one queue, and a slow task delays all
     * later ones.
     */
    private static final Executor WORKER = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected abstract Result doInBackground(Params... params);

    protected void onPreExecute() {
    }

    protected void onPostExecute(Result result) {
    }

    @SafeVarargs
    public final void execute(Params... params) {
        onPreExecute();
        WORKER.execute(() -> {
            Result result = doInBackground(params);
            // The result is captured by the posted lambda, so the worker can move on to the next
            // task at once.
            MAIN.post(() -> onPostExecute(result));
        });
    }
}
