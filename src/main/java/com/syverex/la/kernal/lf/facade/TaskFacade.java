/*
 * Static front for the registry's NetworkModule: tasks are built from a background step and a
 * callback, given a tag and a group, and can later be cancelled, paused or resumed by tag.
 */
package com.syverex.la.kernal.lf.facade;

import com.syverex.la.kernal.task.pool.AboveAction;
import com.syverex.la.kernal.task.pool.BackgroundWork;
import com.syverex.la.kernal.task.pool.NetworkModule;
import com.syverex.la.kernal.task.pool.TaskBuilder;
import com.syverex.la.kernal.task.pool.TaskCallback;

/**
 * App层线程池异步操作门面
 *
 */
public class TaskFacade {

    private static NetworkModule taskScheduler;

    static {
        // Runs once at class load with no later retry, so the registry must be injected before
        // TaskFacade is first used; a scheduler that is null at that point stays null.
        taskScheduler = ServiceRegistry.instance.taskScheduler;
    }

    public static void cancel(String tag) {
        taskScheduler.cancel(tag);
    }

    public static void pause(String tag) {
        taskScheduler.pause(tag);
    }

    public static void resume(String tag) {
        taskScheduler.resume(tag);
    }

    public static void execute(AboveAction aboveAction) {
        taskScheduler.execute(aboveAction);
    }

    public static TaskBuilder request(String tag, String groupName, BackgroundWork bgWork, TaskCallback action) {
        TaskBuilder tTaskBuilder = buildRequest(tag, groupName, bgWork, action);
        tTaskBuilder.setCancelable(false); // 默认情况下, 不取消任务
        taskScheduler.submit(tTaskBuilder);
        // The builder is returned after submission so that the caller keeps a handle on the task.
        return tTaskBuilder;
    }

    /**
     * Only builds and labels the task; nothing is submitted here.
     */
    public static <T> TaskBuilder<T> buildRequest(String tag, String groupName, BackgroundWork<T> bgWork, TaskCallback<T> action) {
        return TaskBuilder.create(bgWork, action)
                .setTag(tag)
                .setGroupName(groupName);
    }


}
