/*
 * Binds the fragment's refresh layout and recycler view fields from the root view when
 * constructed, and clears them in unbind. Lookups use the required-view helper, so a missing id or
 * wrong view type fails at bind time; a second unbind throws because the target has been cleared.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.training.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

import la.syverex.ui.pullrefresh.IRefreshView;

public class PsychoAnalyzeTrainingWorkListFragment_ViewBinding<T extends PsychoAnalyzeTrainingWorkListFragment> implements Unbinder {
    protected T target;

    @UiThread
    public PsychoAnalyzeTrainingWorkListFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.psychological_analyze_schoolwork_sprl, "field 'mSwipeRefreshLayout'", IRefreshView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.psychological_analyze_schoolwork_rv, "field 'mRecyclerView'", RecyclerView.class);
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
