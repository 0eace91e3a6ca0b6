/*
 * Fluent builder over AboveAction. create wraps the work and the callback, and each setter writes
 * an inherited field and returns this, so calls can be chained before the task is handed on.
 */
package com.syverex.la.kernal.task.pool;

import android.support.annotation.NonNull;

public class TaskBuilder<Result> extends AboveAction<Result> {
    private TaskBuilder(BackgroundWork<Result> work, TaskCallback<Result> callback) {
        super(work, callback);
    }

    public TaskBuilder<Result> setTag(@NonNull String tag) {
        this.tag = tag;
        return this;
    }

    public TaskBuilder<Result> setGroupName(@NonNull String group) {
        this.group = group;
        return this;
    }

    public TaskBuilder<Result> setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public TaskBuilder<Result> setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    /**
     * The constructor is private, so this factory method is the only way to obtain a builder.
     */
    public static <Result> TaskBuilder<Result> create(BackgroundWork<Result> work, TaskCallback<Result> callback) {
        return new TaskBuilder<>(work, callback);
    }

}
