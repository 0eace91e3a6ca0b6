/*
 * Gives subclasses three protected shortcuts that hand an endpoint, an endpoint with data, or a
 * prepared task to RequestExecutor and return its typed response unchanged.
 */
package com.syverex.la.kernal.lf.base;

import com.syverex.la.kernal.http.ApiEndpoint;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.http.HttpTask;
import com.syverex.la.kernal.lf.facade.RequestExecutor;
import com.syverex.la.kernal.util.text.ParamStore;

public abstract class BaseRequestExecutor {
	protected <T> HttpResponse3<T> execute(ApiEndpoint endpoint) {
		// With no data given, the shared ParamStore.values object is passed along as the request
		// data.
		return RequestExecutor.execute(endpoint, ParamStore.values);
	}

	protected <T> HttpResponse3<T> execute(ApiEndpoint endpoint, Object data) {
		return RequestExecutor.execute(endpoint, data);
	}

	protected <T> HttpResponse3<T> execute(HttpTask task) {
		return RequestExecutor.execute(task);
	}
}
