package com.syverex.la.kernal.task.pool;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * <p>描述：任务分发器：优先级线程池 + 分组（按组取消、暂停、恢复）<br>
 * Callbacks of the tasks are delivered on the main thread (see AboveAction).
 */
public final class NetworkModule {
    private static volatile NetworkModule instance;

    private final PriorityBlockingQueue<Runnable> queue = new PriorityBlockingQueue<>();
    private final PriorityThreadPoolExecutor executor;
    private final TaskScheduler scheduler;
    /** groups that are paused; their tasks wait here instead of in the queue */
    private final Set<String> pausedGroups = ConcurrentHashMap.newKeySet();

    private NetworkModule() {
        int cpu = Runtime.getRuntime().availableProcessors();
        int size = Math.max(2, Math.min(cpu + 1, 6));
        executor = new PriorityThreadPoolExecutor(size, size, 30, TimeUnit.SECONDS, queue, 10,
                new PriorityThreadPoolExecutor.ThreadPoolListener() {
                    @Override
                    public void onBeforeExecute(Runnable runnable) {
                    }

                    @Override
                    public void onAfterExecute(Runnable runnable, Throwable throwable) {
                    }
                });
        executor.allowCoreThreadTimeOut(true);
        scheduler = new TaskScheduler(this, queue);
    }

    public static NetworkModule getInstance() {
        if (instance == null) {
            synchronized (NetworkModule.class) {
                if (instance == null) {
                    instance = new NetworkModule();
                }
            }
        }
        return instance;
    }

    /**
     * Registers the task in its group and runs it (or holds it while the group is paused).
     */
    public void submit(AboveAction<?> task) {
        if (task == null) {
            return;
        }
        if (scheduler.findTask(task) == null) {
            scheduler.addTask(task);
        }
        task.prepare();
        if (pausedGroups.contains(task.groupName())) {
            task.state = AboveAction.STATE_PAUSED;
            return;
        }
        enqueue(task);
    }

    /**
     * Runs a task (again), e.g. a retry from an error view.
     */
    public void execute(AboveAction<?> task) {
        submit(task);
    }

    /**
     * Puts an already prepared task into the pool's queue.
     */
    public void enqueue(AboveAction<?> task) {
        task.state = AboveAction.STATE_QUEUED;
        executor.execute(task);
    }

    /**
     * Cancels one task: a queued task is dropped, a running one does not deliver its result.
     */
    public boolean cancel(AboveAction<?> task) {
        queue.remove(task);
        boolean cancelled = task.doCancel();
        scheduler.removeTask(task);
        return cancelled;
    }

    /**
     * Cancels every task of a group.
     */
    public void cancel(String group) {
        if (group == null) {
            return;
        }
        scheduler.applyToGroup(2, group, null);
        pausedGroups.remove(group);
    }

    /**
     * Pauses a group: its queued tasks and the ones submitted later wait until resume.
     */
    public void pause(String group) {
        if (group == null) {
            return;
        }
        pausedGroups.add(group);
        for (AboveAction<?> task : scheduler.getGroup(group)) {
            if (task.state == AboveAction.STATE_QUEUED && queue.remove(task)) {
                task.state = AboveAction.STATE_PAUSED;
            }
        }
    }

    /**
     * Resumes a paused group: its waiting tasks go back into the queue.
     */
    public void resume(String group) {
        if (group == null || !pausedGroups.remove(group)) {
            return;
        }
        List<AboveAction<?>> waiting = new ArrayList<>();
        for (AboveAction<?> task : scheduler.getGroup(group)) {
            if (task.state == AboveAction.STATE_PAUSED) {
                waiting.add(task);
            }
        }
        for (AboveAction<?> task : waiting) {
            enqueue(task);
        }
    }

    void onFinished(AboveAction<?> task) {
        scheduler.removeTask(task);
    }
}
