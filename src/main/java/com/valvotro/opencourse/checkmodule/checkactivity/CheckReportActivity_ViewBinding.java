/*
 * Binds CheckReportActivity's refresh container, report web view, title and remedy-check text to
 * its fields. Clicks from the remedy-check, share, check and continue views go through debounced
 * listeners to target.onClick. Each lookup requires the id to exist in source and the view to
 * match the requested type. Clickable views are held in this object for unbind, which nulls the
 * target fields, detaches the four listeners and marks the binding cleared so a second call
 * throws.
 */
package com.valvotro.opencourse.checkmodule.checkactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;
import com.tencent.smtt.sdk.WebView;

import la.syverex.ui.pullrefresh.IRefreshView;

public class CheckReportActivity_ViewBinding<T extends CheckReportActivity> implements Unbinder {

	protected T target;
	private View mTvCheckRemedy;
	private View mTvShare;
	private View mTestReportCheckTv;
	private View mTestReportContinueTv;

	@UiThread
	public CheckReportActivity_ViewBinding(final T target, View source) {
		this.target = target;
		// The refresh container is fetched as IRefreshView, so the tsrl_layout view must be of
		// that type or a subtype of it.
		target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.tsrl_layout, "field 'mSwipeRefreshLayout'", IRefreshView.class);
		target.mWvReport = Utils.findRequiredViewAsType(source, R.id.wv_report, "field 'mWvReport'", WebView.class);
		View view;
		view = Utils.findRequiredView(source, R.id.test_report_remedy_check, "field 'mTvCheckRemedy' and method 'onClick'");
		target.mTvCheckRemedy = Utils.castView(view, R.id.test_report_remedy_check, "field 'mTvCheckRemedy'",
				TextView.class);
		mTvCheckRemedy = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
		// Share, check and continue views only get click handling; the target has no field for
		// them.
		view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
		mTvShare = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.test_report_check_tv, "method 'onClick'");
		mTestReportCheckTv = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.test_report_continue_tv, "method 'onClick'");
		mTestReportContinueTv = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	@CallSuper public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mSwipeRefreshLayout = null;
		target.mWvReport = null;
		target.mTvCheckRemedy = null;
		target.mTvTitle = null;

		// Listeners are removed before the references are dropped, so the views no longer call
		// back into a cleared target.
		mTvCheckRemedy.setOnClickListener(null);
		mTvCheckRemedy = null;
		mTvShare.setOnClickListener(null);
		mTvShare = null;
		mTestReportCheckTv.setOnClickListener(null);
		mTestReportCheckTv = null;
		mTestReportContinueTv.setOnClickListener(null);
		mTestReportContinueTv = null;

		this.target = null;
	}
}
