/*
 * Bridges repository results to the BaseResultCallback flow. A success value is wrapped with
 * HttpResult.fromData and passed to onFinishCall. Other errors are parsed into a failure response,
 * then passed to doFailure and onFinishCall. Cancels and task exceptions go through the base
 * handlers first, then come back here as TaskAdapterException.
 */
package com.syverex.la.framework.repository;

import android.support.annotation.CallSuper;

import com.syverex.la.framework.callback.BaseResultCallback;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.lf.request.HttpResult;
import com.syverex.la.kernal.repository.Repository;

public abstract class RepositoryCallback<T> extends BaseResultCallback<T> implements Repository.ResultCallback<T> {

    @Override
    public void onSuccess2(T value, Repository.ResultType resultType) {
        // The result type is ignored, so cached and final values finish the call the same way.
        onFinishCall(HttpResult.<T>fromData(value));
    }

    @CallSuper
    @Override
    public void onError(Exception e) {
        // TaskAdapterException marks errors that came from onCancelled or onException, so they
        // produce no second doFailure or onFinishCall.
        if (!(e instanceof TaskAdapterException)) {
            HttpResponse3<T> response = resultParseOnException(e);
            doFailure(response);
            onFinishCall(response);
        }
    }

    @Override
    final public void onCancelled() {
        super.onCancelled();
        onError(new TaskAdapterException("canceled"));
    }

    @Override
    final public void onSuccess(HttpResponse3<T> response) {
        super.onSuccess(response);
    }

    @Override
    final public void onFailure(HttpResponse3<T> response) {
        super.onFailure(response);
    }

    @Override
    final public void onException(Throwable throwable) {
        super.onException(throwable);
        onError(new TaskAdapterException(throwable));
    }
}
