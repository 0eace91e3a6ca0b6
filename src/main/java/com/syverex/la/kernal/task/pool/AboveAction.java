/*
 * Wraps background work and its callback into a task that NetworkModule queues by priority and
 * group. prepare() resets the task and stamps its priority and sequence. A pool thread then calls
 * run(), and the result, failure or cancellation is posted to the callback on the main thread. One
 * lock guards the move from running to done or cancelled, so run(), doCancel() and the Future
 * getters agree on a single outcome. get() waits on that same lock.
 */
package com.syverex.la.kernal.task.pool;

import com.syverex.la.kernal.util.process.ProcessUtils;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

/**
 * <p>描述：一个后台任务：后台工作 + 回调，带tag、分组、优先级和状态<br>
 * The work runs on a pool thread; every callback is delivered on the main thread.
 * A task may be run again after it finished (retry from a state view).
 */
public class AboveAction<Result> implements RunnableFuture<Result>, GroupedRunnable, Prioritized {
    /** states */
    public static final int STATE_NEW = 0;
    /**
     * A task becomes NEW in prepare, then QUEUED or PAUSED in NetworkModule, and RUNNING in run.
     * It ends DONE or CANCELLED, and prepare can start the cycle again.
     */
    public static final int STATE_PAUSED = 1;
    public static final int STATE_QUEUED = 2;
    public static final int STATE_RUNNING = 3;
    public static final int STATE_DONE = 4;
    public static final int STATE_CANCELLED = 5;

    /** 1 is the highest priority, 5 the lowest */
    public static final int PRIORITY_NORMAL = 3;

    /**
     * Shared by every task, so tasks of equal priority run in the order they were prepared.
     */
    private static final AtomicLong SEQUENCE = new AtomicLong();

    protected final BackgroundWork<Result> work;
    protected final TaskCallback<Result> callback;
    protected String tag;
    protected String group = Grouped.DEFAULT.groupName();
    /** whether a running task's thread may be interrupted on cancel */
    protected boolean cancelable = true;
    /**
     * The priority set on the task. getPriority answers currentPriority, copied from this field in
     * prepare, so changing it while queued does not disturb the queue's order.
     */
    protected int priority = PRIORITY_NORMAL;

    volatile int state = STATE_NEW;
    int currentPriority = PRIORITY_NORMAL;
    long sequence;

    /**
     * Set only while the work runs, so cancel knows which thread to interrupt.
     */
    private volatile Thread runner;
    /** false while a Future caller cancels without allowing interruption */
    private volatile boolean interruptOnCancel = true;
    private Result result;
    private Throwable error;
    private final Object lock = new Object();

    public AboveAction(BackgroundWork<Result> work, TaskCallback<Result> callback) {
        this.work = work;
        this.callback = callback;
    }

    public String getTag() {
        return tag;
    }

    @Override
    public String groupName() {
        return group;
    }

    public BackgroundWork<Result> getWork() {
        return work;
    }

    public TaskCallback<Result> getCallback() {
        return callback;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public int getState() {
        return state;
    }

    @Override
    public int getPriority() {
        return currentPriority;
    }

    @Override
    public int compareTo(Prioritized other) {
        // Lower numbers come first: priority 1 against 3 gives -2. With equal priorities, the
        // smaller sequence (the earlier prepared task) comes first.
        int diff = getPriority() - other.getPriority();
        if (diff == 0 && other instanceof AboveAction) {
            return Long.compare(sequence, ((AboveAction<?>) other).sequence);
        }
        return diff;
    }

    /**
     * Prepares the task for a (new) run and tells the callback on the main thread.
     */
    void prepare() {
        synchronized (lock) {
            state = STATE_NEW;
            result = null;
            error = null;
            currentPriority = priority;
            // A fresh sequence on every prepare puts a retried task behind tasks already waiting
            // at its priority.
            sequence = SEQUENCE.incrementAndGet();
        }
        if (callback != null) {
            onMain(new Runnable() {
                @Override
                public void run() {
                    callback.onBeforeCall(AboveAction.this);
                }
            });
        }
    }

    @Override
    public void run() {
        synchronized (lock) {
            // A task that was cancelled, paused or finished before a pool thread reached it does
            // nothing.
            if (state != STATE_QUEUED && state != STATE_NEW) {
                return;
            }
            state = STATE_RUNNING;
            runner = Thread.currentThread();
        }
        Result value = null;
        Throwable failure = null;
        try {
            value = work == null ? null : work.onBackground();
        } catch (Throwable e) {
            failure = e;
        } finally {
            // Cleared first, so a later cancel cannot interrupt the pool thread's next task.
            runner = null;
            // a cancel during the run leaves the interrupt flag; clear it for the pool thread
            Thread.interrupted();
        }
        boolean cancelled;
        synchronized (lock) {
            // If doCancel ran during the work, the result is discarded; doCancel has already
            // posted onCancelled.
            cancelled = state == STATE_CANCELLED;
            if (!cancelled) {
                state = STATE_DONE;
                result = value;
                error = failure;
            }
            // Wakes any thread blocked in get().
            lock.notifyAll();
        }
        // Runs even when cancelled, removing the task from its group.
        NetworkModule.getInstance().onFinished(this);
        if (!cancelled) {
            deliver(value, failure);
        }
    }

    private void deliver(final Result value, final Throwable failure) {
        if (callback == null) {
            return;
        }
        onMain(new Runnable() {
            @Override
            public void run() {
                // Read again on the main thread when the posted code runs, not when it was posted.
                if (state == STATE_CANCELLED) {
                    callback.onCancelled();
                } else if (failure != null) {
                    callback.onException(failure);
                } else {
                    callback.onComplete(value);
                }
                callback.onAfterCall();
            }
        });
    }

    /**
     * Marks the task cancelled; the callback gets onCancelled on the main thread instead of a
     * result. Returns false when the task had already finished.
     */
    boolean doCancel() {
        synchronized (lock) {
            if (state == STATE_DONE || state == STATE_CANCELLED) {
                return false;
            }
            state = STATE_CANCELLED;
            lock.notifyAll();
            Thread t = runner;
            // A task with cancelable false, or one cancelled through cancel(false), runs its work
            // to the end. Its result is then dropped by the cancelled check after the work.
            if (t != null && cancelable && interruptOnCancel) {
                t.interrupt();
            }
        }
        if (callback != null) {
            onMain(new Runnable() {
                @Override
                public void run() {
                    callback.onCancelled();
                    callback.onAfterCall();
                }
            });
        }
        return true;
    }

    private static void onMain(Runnable runnable) {
        if (ProcessUtils.isMainThread()) {
            runnable.run();
        } else {
            ProcessUtils.runOnMainThread(runnable);
        }
    }

    /**
     * NetworkModule.cancel takes only the task, so the Future's flag travels in a field. It is
     * reset afterwards so that later cancels, such as a group cancel, interrupt again.
     */
    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        interruptOnCancel = mayInterruptIfRunning;
        try {
            return NetworkModule.getInstance().cancel(this);
        } finally {
            interruptOnCancel = true;
        }
    }

    @Override
    public boolean isCancelled() {
        return state == STATE_CANCELLED;
    }

    @Override
    public boolean isDone() {
        return state == STATE_DONE || state == STATE_CANCELLED;
    }

    @Override
    public Result get() throws InterruptedException, ExecutionException {
        synchronized (lock) {
            // Loops because wait can return without a notify; both run() and doCancel() notify.
            while (!isDone()) {
                lock.wait();
            }
            return report();
        }
    }

    @Override
    public Result get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        synchronized (lock) {
            while (!isDone()) {
                // The time left is recomputed after each wake: a 100 ms timeout woken after 40 ms
                // waits about 60 ms more.
                long left = deadline - System.nanoTime();
                if (left <= 0) {
                    throw new TimeoutException();
                }
                TimeUnit.NANOSECONDS.timedWait(lock, left);
            }
            return report();
        }
    }

    private Result report() throws ExecutionException {
        // Cancellation takes precedence over a stored error. A failure thrown by the work comes
        // back wrapped in an ExecutionException.
        if (state == STATE_CANCELLED) {
            throw new CancellationException();
        }
        if (error != null) {
            throw new ExecutionException(error);
        }
        return result;
    }

    @Override
    public String toString() {
        return "AboveAction{" + group + "/" + tag + ", state=" + state + '}';
    }
}
