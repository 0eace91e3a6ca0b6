package com.syverex.la.kernal.lf.f;

import com.syverex.la.kernal.http.HttpResponse3;

/**
 * a callback class  for success request or task
 *
 */
public interface SuccessCallback<T>
{

    /**
     * This receives the whole response wrapper, not just the T payload.
     */
    void onSuccess(HttpResponse3<T> response);
}
