/*
 * Adapts a repository task to the background-work interface: the pool calls onBackground, which
 * routes through call to the wrapped task.
 */
package com.syverex.la.framework.repository;

import android.support.annotation.CallSuper;

import com.syverex.la.kernal.repository.TaskRunner;
import com.syverex.la.kernal.task.pool.BackgroundWork;

public class BackgroundTaskWrapper<V> implements BackgroundWork<V>, TaskRunner.Task<V> {
    TaskRunner.Task<V> delegate;

    public BackgroundTaskWrapper(TaskRunner.Task<V> task) {
        delegate = task;
    }

    @CallSuper
    @Override
    public V call() {
        return delegate.call();
    }

    @CallSuper
    @Override
    final public V onBackground() {
        return call();
    }
}
