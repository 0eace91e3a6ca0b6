/*
 * Base callback that turns an exception into Result.fail and a cancellation into Result.canceled.
 * Every doFailure first passes the response through a shared Describer and sends its text to
 * showErrorScene, then runs the parent's failure handling. Subclasses fill in the empty hooks
 * (onSuccess, onFailure, showErrorScene, getMsgId) and can carry a group name for task grouping.
 */
package com.syverex.la.framework.callback;

import android.support.annotation.CallSuper;

import com.syverex.la.framework.constants.LogConstants;
import com.syverex.la.framework.http.Result;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.lf.callback.BaseCallback;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.lf.facade.AppDebugHelper;
import com.syverex.la.kernal.task.pool.AboveAction;
import com.syverex.la.kernal.task.pool.Grouped;
import com.syverex.la.lib.a.stateview.Describer;

/**
 * 如果每个页面比较通用的一些处理，则可以写到这个callback里，
 * onFailure，onException，onCancel即可
 *
 * @param <T> 数据类型
 */
public abstract class BaseResultCallback<T> extends BaseCallback<T> implements Grouped {
	/**
	 * 用场景分发器，默认地处理各种场景
	 */
	private static Describer sceneDispatch = com.syverex.la.framework.helper.AppContext.getInstance().appInterface.getConfig();
	/**
	 * Cache for getMsgPre. Null means it is not resolved yet; an empty string means getMsgId
	 * returned 0.
	 */
	private String msgPre = null;
	public String groupName;

	public BaseResultCallback() {
	}

	public BaseResultCallback(Grouped grouped) {
		groupName = grouped.groupName();
	}

	public BaseResultCallback(String groupName) {
		this.groupName = groupName;
	}

	@Override
	public String groupName() {
		return groupName;
	}

	/**
	 * 用于资源国际化
	 *
	 * @return the localize string dynamiclly
	 */
	public String getMsgPre() {
		// Resolves only once. When getMsgId() is 0 the prefix is cached as "". Otherwise that
		// resource string is looked up and kept for later calls.
		if (msgPre == null) {
			int id = getMsgId();
			if (id != 0)
				msgPre = AppContext.getString(id);
			else
				msgPre = "";
		}
		return msgPre;
	}

	@Override
	public final void doFailure(HttpResponse3<T> resp) {
		// The shared error-scene step runs before the parent's failure handling. The method is
		// final, so subclasses cannot skip it.
		doCommonError(resp);
		super.doFailure(resp);
	}

	/**
	 * 如果重写了这个方法，请调用super的方法
	 *
	 * @param e 错误详情
	 */
	@CallSuper
	@Override
	public void onException(Throwable e) {
		super.onException(e);
	}

	private void doCommonError(HttpResponse3 resp) {
		// The Describer's text is passed along with the response itself. showErrorScene is empty
		// here, so a subclass decides what is shown.
		showErrorScene(sceneDispatch.describe(resp), resp);
	}

	/**
	 * 用于国际化
	 *
	 * @return int resId
	 */
	public int getMsgId() {
		return 0;
	}

	@Override
	protected HttpResponse3<T> resultParseOnException(Throwable e) {
		return Result.fail(e);
	}

	@Override
	protected HttpResponse3<T> resultParseOnCancel() {
		return Result.canceled();
	}

	@Override
	public void onBeforeCall(AboveAction<T> action) {
	}

	@CallSuper
	@Override
	public void onCancelled() {
		if (AppDebugHelper.isDebuggable())
			LogConstants.logger.debug("task is cancel");
		super.onCancelled();
	}

	@Override
	public void onAfterCall() {

	}

	@Override
	public void showErrorScene(String s, Object o) {

	}

	@Override
	public void onSuccess(HttpResponse3<T> resp) {
	}

	@Override
	public void onFailure(HttpResponse3<T> resp) {
	}
}
