package com.syverex.la.modules.downloadremark.download2;

import android.os.Handler;
import android.os.Looper;

import com.syverex.la.kernal.log.Log2;
import com.syverex.la.modules.downloadremark.log.DownloadLog;

import java.lang.ref.SoftReference;

/**
 * Base for one-shot background tasks. start sets status to 1, makes a new Thread, posts
 * onTaskStart to the main looper, calls onStart on the caller's thread and then starts the thread.
 * The thread's run calls onRunning and sends any Exception to onError before finish. finish posts
 * onTaskFinish, calls onFinish and sets status to 3. Listener callbacks go through postToMain,
 * which logs any Throwable they throw.
 */
public abstract class AbsTask <T> implements Runnable {

    protected Thread thread;
    private int runCount = 0;

    protected int progress = 0;
    // 0: not started, 1: running, 2: cancelled, 3: finished
    protected volatile int status = 0;

    protected T result;
    /**
     * A soft reference lets the listener be collected; when it is gone, callbacks are not posted.
     */
    private SoftReference<TaskListener> listenerRef;

    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The wrapper catches and logs a Throwable from the posted runnable instead of letting it
     * escape on the main looper.
     */
    protected void postToMain(Runnable runnable) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    runnable.run();
                } catch (Throwable error) {
                    Log2.errorWithCause(error, "AbsTask postUi");
                }
            }
        });
    }


    public interface TaskListener {

        void onTaskStart(AbsTask task);

        void onTaskFinish(AbsTask task);
    }

    public void setListener(TaskListener listener) {
        listenerRef = new SoftReference<TaskListener>(listener);
    }

    public synchronized void start() {
        // Only a running task is refused; a finished or cancelled task starts again on a fresh
        // Thread.
        if (status != 1) {
            status = 1;
            thread = new Thread(this);
            if (listenerRef != null && listenerRef.get() != null) {
                postToMain(new Runnable() {
                    @Override
                    public void run() {
                        listenerRef.get().onTaskStart(AbsTask.this);
                    }
                });
            }
            onStart();
            thread.start();
        }
    }

    @Override
    public void run() {
        try {
            onRunning();
        } catch (Exception e) {
            DownloadLog.logger.errorWithCause(e, "AbsTask onRunning error");
            onError();
        }
        finish();
    }

    public void cancel() {
        // No thread is interrupted here; work in onRunning must read the volatile status to notice
        // the value 2 and stop.
        status = 2;
        onCancel();
    }

    public void finish() {
        // A task that was never started (status 0) skips the callbacks and onFinish.
        if (status != 0) {
            if (listenerRef != null && listenerRef.get() != null) {
                postToMain(new Runnable() {
                    @Override
                    public void run() {
                        listenerRef.get().onTaskFinish(AbsTask.this);
                    }
                });
            }
            onFinish();
            // Set after onFinish, so a cancelled task also ends with status 3.
            status = 3;
        }
    }

    public T getResult() {
        return result;
    }

    protected void onStart() {
    }

    protected void onRunning() {

    }

    protected void onCancel() {

    }

    protected void onError() {

    }

    protected void onFinish() {

    }
}
