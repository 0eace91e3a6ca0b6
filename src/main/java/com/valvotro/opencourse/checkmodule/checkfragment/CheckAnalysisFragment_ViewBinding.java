/*
 * Looks up the three views of CheckAnalysisFragment by id, stores them in its fields, and clears
 * those fields again on unbind.
 */
package com.valvotro.opencourse.checkmodule.checkfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;
import com.tencent.smtt.sdk.WebView;

import la.syverex.ui.pullrefresh.IRefreshView;

public class CheckAnalysisFragment_ViewBinding<T extends CheckAnalysisFragment> implements Unbinder {
    protected T target;

    /**
     * Each lookup uses findRequiredViewAsType, so the layout must hold views with these ids and
     * types. The quoted field name identifies the field if a lookup fails.
     */
    @UiThread
    public CheckAnalysisFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mSwipRefresh = Utils.findRequiredViewAsType(source, R.id.rsl_refresh, "field 'mSwipRefresh'", IRefreshView.class);
        target.mWvCheckAnalysis = Utils.findRequiredViewAsType(source, R.id.wv_check_analysis, "field 'mWvCheckAnalysis'", WebView.class);
        target.mPbLoad = Utils.findRequiredViewAsType(source, R.id.pb_load_progress, "field 'mPbLoad'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mSwipRefresh = null;
        target.mWvCheckAnalysis = null;
        target.mPbLoad = null;

        this.target = null;
    }
}
