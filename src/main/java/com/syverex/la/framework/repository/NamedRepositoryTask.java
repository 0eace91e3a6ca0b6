/*
 * Runs repository tasks on the TaskFacade pool under a task name and tag. When no name is set, the
 * name is built from the caller's stack location plus the current time; when no tag is set, the
 * tag is this class's simple name. execute wraps the task in BackgroundTaskWrapper. A
 * RepositoryCallback is passed through unchanged; any other callback is wrapped so that only
 * errors reach it.
 */
package com.syverex.la.framework.repository;

import android.text.TextUtils;

import com.syverex.la.kernal.repository.Repository;
import com.syverex.la.kernal.repository.TaskRunner;
import com.syverex.la.kernal.lf.facade.TaskFacade;
import com.syverex.la.kernal.task.pool.TaskCallback;
import com.syverex.la.kernal.util.StackTraces;

public class NamedRepositoryTask<V> implements TaskRunner<V> {
    private String taskName;
    private String tag;

    // Caller's stack location followed by the current time
    private String buildDefaultName() {
        StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        String location = StackTraces.getCallerLocation(elements, 4);
        // Appending the current time makes each default name unique per call, so two requests from
        // the same line don't share a name.
        return location + System.currentTimeMillis();
    }

    public String getTaskName() {
        if (TextUtils.isEmpty(taskName))
            return buildDefaultName();
        return taskName;
    }

    public String getTag() {
        if (TextUtils.isEmpty(tag))
            return getClass().getSimpleName();
        return tag;
    }

    @Override
    public void execute(final Task<V> task, final Repository.ResultCallback<V> callback) {
        if (callback instanceof RepositoryCallback) {
            // RepositoryCallback is also a TaskCallback, so it can go to the pool directly and
            // receive success as well as errors.
            TaskFacade.request(getTaskName(), getTag(), new BackgroundTaskWrapper<V>(task), (TaskCallback<V>) callback);
        } else {
            TaskFacade.request(getTaskName(), getTag(),
                    new BackgroundTaskWrapper<V>(task), new RepositoryCallback<V>() {
                        @Override
                        public void onError(Exception e) {
                            // Runs after the base handling, and also forwards the
                            // TaskAdapterException that a cancel or task exception produces, which
                            // the superclass's own reporting skips.
                            super.onError(e);
                            if (callback != null)
                                callback.onError(e);
                        }
                    });
        }
    }
}
