/*
 * Binds CheckCardActivity's grid, notice text and commit button to its fields, and routes clicks
 * on the commit button and the back view through debounced listeners to target.onClick. The
 * clickable views are also kept here so unbind can detach their listeners. unbind nulls the target
 * fields and throws if the bindings are already cleared.
 */
package com.valvotro.opencourse.checkmodule.checkactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;
import com.valvotro.opencourse.mostcampus.NoScrollGridView;

public class CheckCardActivity_ViewBinding<T extends CheckCardActivity> implements Unbinder {

	protected T target;
	private View mBtCommit;
	private View mBack;

	@UiThread
	public CheckCardActivity_ViewBinding(final T target, View source) {
		this.target = target;

		target.mGvTestNo = Utils.findRequiredViewAsType(source, R.id.gv_tests_no, "field 'mGvTestNo'", NoScrollGridView.class);
		target.mTextUnAnswerNotice = Utils.findRequiredViewAsType(source, R.id.tv_unanswer_notic, "field 'mTextUnAnswerNotice'", TextView.class);
		View view;
		// The commit view is looked up once and serves both as the mBtnCommit field and as a click
		// source; castView fails if it is not a Button.
		view = Utils.findRequiredView(source, R.id.bt_commit, "field 'mBtnCommit' and method 'onClick'");
		target.mBtnCommit = Utils.castView(view, R.id.bt_commit, "field 'mBtnCommit'", Button.class);
		mBtCommit = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClick(v);
			}
		});
		// The back view is never stored on the target, only here for unbind.
		view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
		mBack = view;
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

		target.mGvTestNo = null;
		target.mTextUnAnswerNotice = null;
		target.mBtnCommit = null;

		mBtCommit.setOnClickListener(null);
		mBtCommit = null;
		mBack.setOnClickListener(null);
		mBack = null;

		this.target = null;
	}
}
