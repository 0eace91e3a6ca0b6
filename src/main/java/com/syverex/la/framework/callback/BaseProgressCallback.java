/*
 * Adds main-thread delivery to the result callback. postFailure hands a failed response to
 * onFailure, and postProgressInfo posts progress to the overridable onProgressInfo, which does
 * nothing unless a subclass overrides it.
 */
package com.syverex.la.framework.callback;

import com.syverex.la.framework.constants.LogConstants;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.task.pool.BackgroundWork;
import com.syverex.la.kernal.util.process.ProcessUtils;

public abstract class BaseProgressCallback<T> extends BaseResultCallback<T>
		implements BackgroundWork {

	/**
	 * Calls onFailure directly when already on the main thread; otherwise it wraps the call and
	 * hands it to runOnMainThread.
	 */
	protected final void postFailure(final HttpResponse3 response) {
		if (ProcessUtils.isMainThread()) {
			onFailure(response);
		} else {
			ProcessUtils.runOnMainThread(new Runnable() {
				@Override
				public void run() {
					onFailure(response);
				}
			});
		}
	}

	/**
	 * Posts through runOnMainThread without the main-thread check that postFailure makes. A
	 * Throwable from onProgressInfo is logged here and not rethrown.
	 */
	protected final void postProgressInfo(final Object progressInfo) {
		ProcessUtils.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				try {
					onProgressInfo(progressInfo);
				} catch (Throwable e) {
					LogConstants.logger.exception(e);
				}
			}
		});
	}

	public void onProgressInfo(Object info) {

	}

}
