/*
 * Fragment base that builds its view through ViewInflater and keeps the root view, so later calls
 * to initView and getView can reuse it. setContentView stores that view either in a strong field
 * or inside a weak or soft reference, as chosen by rootViewRefMode, and getRootView reads
 * whichever one is set. It also turns visibility hints into onVisible and onInvisible calls and
 * gives each instance its own task group name.
 */
package com.syverex.la.kernal.lf.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syverex.la.kernal.lf.ref.ReferenceMode;
import com.syverex.la.kernal.lf.view.ViewInflater;
import com.syverex.la.kernal.lf.view.ViewLifecycle;
import com.syverex.la.kernal.mvp.MvpFragment;
import com.syverex.la.kernal.task.pool.Grouped;
import com.syverex.la.module.lf.LfLog;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;

public abstract class LfFragment extends MvpFragment implements Grouped, ViewLifecycle,
		ViewInflater.ContentViewSetter {


	private static final com.syverex.la.kernal.log.Logger logger = LfLog.LOG;
	private Reference<View> rootViewRef;
	private View rootView;

	@Override
	public final Fragment getFragment() {
		return this;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// doInject runs on every attach, once the context is available.
		doInject();

	}

	@Nullable
	@Override
	public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = getRootView();
		// A kept root view is returned only while initOnce is true; otherwise the view is inflated
		// and bound again.
		if (view != null && initOnce()) {
			return view;
		}
		if (this instanceof ViewLifecycle) {
			view = ViewInflater.inflateAndBind(getContext(), this, savedInstanceState);
		}
		return view;
	}

	@Nullable
	protected final View getRootView() {
		// The strong field, set in mode 0, is checked first; otherwise the reference is read, and
		// a cleared reference yields null after a warning.
		if (rootView != null) {
			return rootView;
		}
		View rootView = null;
		if (rootViewRef != null) {
			rootView = rootViewRef.get();
			if (rootView == null) {
				doWhenRefIsNull();
			}
		}
		return rootView;
	}

	protected void doWhenRefIsNull() {
		logger.warn("%s 's rootView reference is null", getClass().getSimpleName());
	}

	protected void doInject() {

	}

	protected boolean initOnce() {
		return true;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Reads the hint back after setting it, so the callback follows the stored state.
		if (getUserVisibleHint()) {
			onVisible();
		} else {
			onInvisible();
		}
	}

	protected void onVisible() {

	}

	protected void onInvisible() {

	}

	@Override
	public String groupName() {
		// Appends the hash code to the class name, e.g. a.b.MyFragment with hash 1234 gives
		// "a.b.MyFragment1234", so two instances of one class get separate groups unless their
		// hash codes match.
		return this.getClass().getName() + hashCode();
	}

	@Override
	public void beforeViewBind(View rootView) {

	}

	@Override
	public void bindView(View rootView) {

	}

	@Override
	public void setContentView(View contentView) {
		// Changing the mode between calls does not clear the other storage, so a strong view
		// already held stays and is returned first.
		switch (rootViewRefMode()) {
			case 0:
				rootView = contentView;
				break;
			case 2:
				rootViewRef = new WeakReference<>(contentView);
				break;
			default:
				rootViewRef = new SoftReference<>(contentView);
				break;
		}
	}


	/**
	 * 设置rootView的引用模式：0为强引用，2为弱引用，其余为软引用。
	 * 使用软引用,当系统内存不足的时候，rootView会被垃圾回收器回收。
	 * 弱引用，内存不足时，对象的内存也会被回收掉
	 *
	 * @return {@link ReferenceMode}
	 */
	@ReferenceMode
	protected int rootViewRefMode() {
		// The default of 1 falls to the default branch, which uses a soft reference.
		return 1;
	}

	@Nullable
	@Override
	public View getView() {
		View view = super.getView();
		// Falls back to the kept root view when the framework reports none, such as after its view
		// was destroyed.
		if (view == null) {
			view = getRootView();
		}
		return view;
	}

	@Override
	public void afterViewBind(View rootView, Bundle savedInstanceState) {


	}
}
