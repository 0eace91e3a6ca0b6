package com.syverex.la.kernal.lf.callback;

import android.support.annotation.NonNull;

import com.syverex.la.framework.http.Result;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.task.pool.TaskCallback;

/**
 * <p>描述：任务回调基类：把任务结果（HttpResponse3）分发到 onSuccess / doFailure<br>
 * The task's work yields the whole response, so every outcome (result, exception, cancel)
 * ends in {@link #onFinishCall(HttpResponse3)} on the main thread.
 */
public abstract class BaseCallback<T> implements TaskCallback<T> {

    @SuppressWarnings("unchecked")
    @Override
    public void onComplete(T result) {
        // the work of these callbacks returns HttpResponse3<T>; a plain result is a success
        finish(result == null || result instanceof HttpResponse3 ? (HttpResponse3<T>) (Object) result : Result.success(result));
    }

    @Override
    public void onException(Throwable e) {
        finish(resultParseOnException(e));
    }

    @Override
    public void onCancelled() {
        finish(resultParseOnCancel());
    }

    private boolean dispatched;

    /** An override of onFinishCall that doesn't call super still gets onSuccess / doFailure after it. */
    private void finish(HttpResponse3<T> result) {
        dispatched = false;
        onFinishCall(result);
        if (!dispatched) {
            dispatch(result);
        }
    }

    /**
     * Every outcome of the task comes here; by default it dispatches: success to onSuccess, the rest to doFailure.
     */
    protected void onFinishCall(@NonNull HttpResponse3<T> result) {
        dispatch(result);
    }

    private void dispatch(HttpResponse3<T> result) {
        dispatched = true;
        if (result != null && result.success()) {
            onSuccess(result);
        } else {
            doFailure(result);
        }
    }

    public void doFailure(HttpResponse3<T> resp) {
        onFailure(resp);
    }

    protected abstract HttpResponse3<T> resultParseOnException(Throwable e);

    protected abstract HttpResponse3<T> resultParseOnCancel();

    public abstract void showErrorScene(String scene, Object data);

    public abstract void onSuccess(HttpResponse3<T> resp);

    public abstract void onFailure(HttpResponse3<T> resp);
}
