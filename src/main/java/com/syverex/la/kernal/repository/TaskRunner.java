/*
 * Runs repository tasks off the caller's thread; each execute call receives the task together with
 * its callback.
 */
package com.syverex.la.kernal.repository;

public interface TaskRunner<V> {

    interface Task<V> {
        V call();
    }
    void execute(final Task<V> task, final Repository.ResultCallback<V> callback);
}
