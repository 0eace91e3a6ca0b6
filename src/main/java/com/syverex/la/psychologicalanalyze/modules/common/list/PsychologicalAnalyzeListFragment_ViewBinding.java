package com.syverex.la.psychologicalanalyze.modules.common.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

import la.syverex.ui.pullrefresh.IRefreshView;

/**
 * Looks up the fragment's refresh layout and RecyclerView by id in the inflated view, failing if
 * either is missing or has the wrong type, and clears both fields on unbind. A second unbind
 * throws IllegalStateException, because the target is already null.
 */
public class PsychologicalAnalyzeListFragment_ViewBinding<T extends PsychologicalAnalyzeListFragment> implements Unbinder {
	protected T target;

	@UiThread
	public PsychologicalAnalyzeListFragment_ViewBinding(T target, View view) {
		this.target = target;

		// The quoted field names only label the error raised when a view is missing.
		target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.psychological_analyze_sprl, "field 'mSwipeRefreshLayout'", IRefreshView.class);
		target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.psychological_analyze_rv, "field 'mRecyclerView'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mSwipeRefreshLayout = null;
		target.mRecyclerView = null;

		this.target = null;
	}
}
