/*
 * Connects the fragment's three view fields to views found under a root view, and clears them
 * again on unbind.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.schoolwork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

import la.syverex.ui.pullrefresh.IRefreshView;

public class PsychologicalAnalyzeSchoolWorkListFragment_ViewBinding<T extends PsychologicalAnalyzeSchoolWorkListFragment> implements Unbinder {
    protected T target;

    @UiThread
    public PsychologicalAnalyzeSchoolWorkListFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of the wrong type makes the constructor
        // throw, naming the field in the message.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.psychological_analyze_schoolwork_sprl, "field 'mSwipeRefreshLayout'", IRefreshView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.psychological_analyze_schoolwork_rv, "field 'mRecyclerView'", RecyclerView.class);
        target.mFabTraining = Utils.findRequiredViewAsType(source, R.id.psychological_analyze_schoolwork_iv_track, "field 'mFabTraining'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here, since the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields drops the fragment's references to these views so they are not used
        // after unbinding.
        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.mFabTraining = null;

        this.target = null;
    }
}
