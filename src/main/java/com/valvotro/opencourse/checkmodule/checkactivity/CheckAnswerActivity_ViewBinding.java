/*
 * Connects CheckAnswerActivity's layout views to its fields and its click handler. The constructor
 * looks up each required view by id in source and stores it on target. The commit, quit and
 * answer-card views get debounced listeners that all forward to target.onClick, which must tell
 * them apart by view id. Those clickable views are also kept in this object's own fields so unbind
 * can detach them. unbind clears the target's fields and listeners once; a second call throws.
 */
package com.valvotro.opencourse.checkmodule.checkactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

public class CheckAnswerActivity_ViewBinding<T extends CheckAnswerActivity> implements Unbinder {

	/**
	 * Set to null by unbind, which is how a repeated unbind is detected.
	 */
	protected T target;
	/**
	 * Held only so unbind can remove the listener; the target's own mLlCommit field is cleared
	 * separately.
	 */
	private View mLlCommit;
	private View mTvQuit;
	private View mTvAnswerCard;

	@UiThread
	public CheckAnswerActivity_ViewBinding(final T target, View source) {
		this.target = target;
		View view;
		// findRequiredView throws with this description in its message if the id is absent from
		// source, so a layout without ll_commit cannot be bound.
		view = Utils.findRequiredView(source, R.id.ll_commit, "field 'mLlCommit' and method" + " 'onClick'");
		target.mLlCommit = Utils.castView(view, R.id.ll_commit, "field 'mLlCommit'", LinearLayout.class);
		mLlCommit = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
		target.mIvCommit = Utils.findRequiredViewAsType(source, R.id.iv_commit, "field 'mIvCommit'", ImageView.class);
		target.mTextCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'mTextCommit'", TextView.class);
		target.mVpCheck = Utils.findRequiredViewAsType(source, R.id.vp_check, "field 'mVpCheck'", ViewPager.class);
		target.mTextCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'mTextCourseName'", TextView.class);
		target.mTextTestNum = Utils.findRequiredViewAsType(source, R.id.tv_test_num, "field 'mTextTestNum'", TextView.class);
		target.mTextCurrentNum = Utils.findRequiredViewAsType(source, R.id.tv_test_current_num, "field 'mTextCurrentNum'", TextView.class);
		// Quit and answer-card views are not stored on target; only this binding keeps them, for
		// unbind.
		view = Utils.findRequiredView(source, R.id.tv_quit, "method 'onClick'");
		mTvQuit = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_answer_card, "method 'onClick'");
		mTvAnswerCard = view;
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

		target.mLlCommit = null;
		target.mTvTitle = null;
		target.mIvCommit = null;
		target.mTextCommit = null;
		target.mVpCheck = null;
		target.mTextCourseName = null;
		target.mTextTestNum = null;
		target.mTextCurrentNum = null;

		// These fields are non-null here because the constructor set them and only this method
		// clears them.
		mLlCommit.setOnClickListener(null);
		mLlCommit = null;
		mTvQuit.setOnClickListener(null);
		mTvQuit = null;
		mTvAnswerCard.setOnClickListener(null);
		mTvAnswerCard = null;

		this.target = null;
	}
}
