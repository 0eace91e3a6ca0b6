/*
 * A shared, stateless factory whose get builds a new TaskRepository on every call; this factory
 * does not keep a single instance.
 */
package com.syverex.la.center.modules.task;

import dagger.internal.Factory;

public final class TaskRepositoryFactory implements Factory<TaskRepository> {
    @Override
    public TaskRepository get() {
        return new TaskRepository();
    }

    private static final TaskRepositoryFactory INSTANCE = new TaskRepositoryFactory();

    /**
     * Always returns the same INSTANCE.
     */
    public static Factory<TaskRepository> create() {
        return INSTANCE;
    }
}
