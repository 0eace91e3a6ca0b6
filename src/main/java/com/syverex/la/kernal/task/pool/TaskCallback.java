/*
 * Lifecycle callbacks for an AboveAction: before the call, the result, a failure, after the call,
 * and cancellation.
 */
package com.syverex.la.kernal.task.pool;

/**
 * <p>描述：task后台任务回调<br>
 */
public interface TaskCallback<T> {
    void onBeforeCall(AboveAction<T> task);
    void onComplete(T t);
    void onException(Throwable throwable);
    void onAfterCall();
    void onCancelled();
}
