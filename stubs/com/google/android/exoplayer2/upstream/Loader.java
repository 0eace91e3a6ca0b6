// Stand-in for the media engine's Loader (com.google.android.exoplayer2.upstream.Loader): runs one Loadable at a time on
// its own thread and calls back on the looper of the thread that started it. After the no-retry action DONT_RETRY_FATAL,
// maybeThrowError throws the load's error. While retrying, it throws once the errors pass the minimum retry count.
package com.google.android.exoplayer2.upstream;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.google.android.exoplayer2.C;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Loader {

    /** Work run on the loader's thread. */
    public interface Loadable {
        /** Asks a running load to stop. */
        void cancelLoad();

        /** Loads; runs on the loader's thread. */
        void load() throws IOException, InterruptedException;
    }

    public interface Callback<T extends Loadable> {
        void onLoadCompleted(T loadable, long elapsedRealtimeMs, long loadDurationMs);

        void onLoadCanceled(T loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released);

        LoadErrorAction onLoadError(T loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error,
                                    int errorCount);
    }

    /** What to do after a load error. */
    public static final class LoadErrorAction {
        private final boolean retry;
        private final boolean resetErrorCount;
        private final long retryDelayMs;

        private LoadErrorAction(boolean retry, boolean resetErrorCount, long retryDelayMs) {
            this.retry = retry;
            this.resetErrorCount = resetErrorCount;
            this.retryDelayMs = retryDelayMs;
        }

        /** Whether the load is retried. */
        public boolean isRetry() {
            return retry;
        }
    }

    /** Do not retry; the error is kept and thrown by maybeThrowError. */
    public static final LoadErrorAction DONT_RETRY_FATAL = new LoadErrorAction(false, false, C.TIME_UNSET);

    public static LoadErrorAction createRetryAction(boolean resetErrorCount, long retryDelayMs) {
        return new LoadErrorAction(true, resetErrorCount, retryDelayMs);
    }

    private static final int MSG_START = 0;
    private static final int MSG_END = 1;
    private static final int MSG_IO_EXCEPTION = 2;

    private final ExecutorService executor;
    private LoadTask<? extends Loadable> currentTask;
    private IOException fatalError;

    public Loader(final String threadName) {
        executor = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, threadName);
            thread.setDaemon(true);
            return thread;
        });
    }

    /** Starts the load; returns the start time (elapsed real time in ms). */
    public <T extends Loadable> long startLoading(T loadable, Callback<T> callback, int defaultMinRetryCount) {
        if (currentTask != null) {
            throw new IllegalStateException("A load is running");
        }
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        fatalError = null;
        long startTimeMs = SystemClock.elapsedRealtime();
        new LoadTask<>(looper, loadable, callback, defaultMinRetryCount, startTimeMs).start(0);
        return startTimeMs;
    }

    /** Whether a load is running or waiting to retry. */
    public boolean isLoading() {
        return currentTask != null;
    }

    /** Cancels the current load; its callback hears onLoadCanceled. */
    public void cancelLoading() {
        if (currentTask != null) {
            currentTask.cancel(false);
        }
    }

    /** Cancels any load and stops the loader's thread. */
    public void release() {
        if (currentTask != null) {
            currentTask.cancel(true);
        }
        executor.shutdown();
    }

    /** Throws the error that stopped the load, or the current one once retries pass the minimum count. */
    public void maybeThrowError() throws IOException {
        if (fatalError != null) {
            throw fatalError;
        }
        if (currentTask != null) {
            currentTask.maybeThrowError();
        }
    }

    private final class LoadTask<T extends Loadable> extends Handler implements Runnable {

        private final T loadable;
        private final Loader.Callback<T> callback;
        private final int minRetryCount;
        private final long startTimeMs;
        private IOException currentError;
        private int errorCount;
        private volatile Thread executorThread;
        private volatile boolean canceled;

        LoadTask(Looper looper, T loadable, Loader.Callback<T> callback, int minRetryCount, long startTimeMs) {
            super(looper);
            this.loadable = loadable;
            this.callback = callback;
            this.minRetryCount = minRetryCount;
            this.startTimeMs = startTimeMs;
        }

        void start(long delayMs) {
            currentTask = this;
            if (delayMs > 0) {
                sendEmptyMessageDelayed(MSG_START, delayMs);
            } else {
                executor.execute(this);
            }
        }

        void maybeThrowError() throws IOException {
            if (currentError != null && errorCount > minRetryCount) {
                throw currentError;
            }
        }

        void cancel(boolean released) {
            canceled = true;
            removeCallbacksAndMessages(null);
            loadable.cancelLoad();
            Thread thread = executorThread;
            if (thread != null) {
                thread.interrupt();
            }
            currentTask = null;
            long nowMs = SystemClock.elapsedRealtime();
            callback.onLoadCanceled(loadable, nowMs, nowMs - startTimeMs, released);
        }

        @Override
        public void run() {
            executorThread = Thread.currentThread();
            try {
                if (!canceled) {
                    loadable.load();
                }
                if (!canceled) {
                    sendEmptyMessage(MSG_END);
                }
            } catch (IOException e) {
                if (!canceled) {
                    obtainMessage(MSG_IO_EXCEPTION, e).sendToTarget();
                }
            } catch (InterruptedException e) {
                // Canceled.
            } catch (RuntimeException | OutOfMemoryError e) {
                if (!canceled) {
                    obtainMessage(MSG_IO_EXCEPTION, new IOException("Unexpected " + e.getClass().getSimpleName()
                            + ": " + e.getMessage(), e)).sendToTarget();
                }
            } finally {
                executorThread = null;
                Thread.interrupted();
            }
        }

        @Override
        public void handleMessage(Message msg) {
            if (canceled) {
                return;
            }
            if (msg.what == MSG_START) {
                if (!executor.isShutdown()) {
                    executor.execute(this);
                }
                return;
            }
            long nowMs = SystemClock.elapsedRealtime();
            long durationMs = nowMs - startTimeMs;
            if (msg.what == MSG_END) {
                currentTask = null;
                callback.onLoadCompleted(loadable, nowMs, durationMs);
                return;
            }
            currentError = (IOException) msg.obj;
            errorCount++;
            LoadErrorAction action = callback.onLoadError(loadable, nowMs, durationMs, currentError, errorCount);
            if (!action.retry) {
                fatalError = currentError;
                currentTask = null;
                return;
            }
            if (action.resetErrorCount) {
                errorCount = 1;
            }
            start(action.retryDelayMs != C.TIME_UNSET ? action.retryDelayMs : Math.min((errorCount - 1) * 1000L, 5000L));
        }
    }
}
