/*
 * Base activity with a fixed start order: the firstInit hook, super.onCreate, the subclass layout,
 * a push onto CrashHandler's stack with mContext and view injection, then kklCreate, whose
 * exceptions become a toast; onDestroy pops it again.
 */
package com.valvotro.opencourse.ui.activity;

import android.content.Context;
import android.os.Bundle;

import com.syverex.la.framework.toast.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.CrashHandler;

/**
 * 如果每个Activity都要处理异常情况则基类中可以继承NoCrashActivity
 *
 */
@Deprecated
public abstract class NoCrashActivity extends BaseActivity {

	protected Context mContext;

	protected void firstInit() {
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		firstInit();
		super.onCreate(savedInstanceState);
		setContextView();
		registerActivity();
		try {
			kklCreate(savedInstanceState);
		} catch (Exception e) {
			ToastUtil.showRes(R.string.activity_onCreate_error);
		}
	}
	
	private void registerActivity() {
		com.valvotro.opencourse.ui.CrashHandler.pushActivity(this);
		mContext = this;
		// Injection follows setContextView because annotated views are looked up in the inflated
		// layout.
		ViewUtils.inject(this);
	}

	protected abstract void setContextView();

	protected abstract void kklCreate(Bundle savedInstanceState);
	
	@Override
	protected void onDestroy() {
		CrashHandler.popActivity(this);
		super.onDestroy();
	}

}
