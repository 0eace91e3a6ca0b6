package com.syverex.la.framework.callback;

import com.syverex.la.framework.http.Result;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.task.pool.AboveAction;
import com.syverex.la.kernal.task.pool.BackgroundWork;
import com.syverex.la.kernal.task.pool.TaskCallback;

/**
 * A task whose work returns the whole response (T is an HttpResponse3): a successful one goes to
 * onSuccess, a failed one, an exception or a cancel to onFailure, all on the main thread.
 */
public abstract class LoadingCompatProgressDialogCallback<T> implements BackgroundWork<T>, TaskCallback<T> {

    @Override
    public void onBeforeCall(AboveAction task) {
    }

    @Override
    public void onComplete(T result) {
        if (result instanceof HttpResponse3 && !((HttpResponse3) result).success()) {
            onFailure(result);
        } else {
            onSuccess(result);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onException(Throwable throwable) {
        onFailure((T) Result.fail(throwable));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCancelled() {
        onFailure((T) Result.canceled());
    }

    @Override
    public void onAfterCall() {
    }

    public void onSuccess(T data) {
    }

    public void onFailure(T data) {
    }
}
