/*
 * Looks up the list and the refresh view for a RecentlyLearnActivity and stores them on it. unbind
 * clears both fields and the target, and throws if it runs twice.
 */
package com.syverex.la.study.modules.growmap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

import la.syverex.ui.pullrefresh.IRefreshView;

public class RecentlyLearnActivity_ViewBinding<T extends RecentlyLearnActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup throws if its id is missing or the view is not of the requested type.
     * IRefreshView is an interface, so the view in the layout must implement it.
     */
    @UiThread
    public RecentlyLearnActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.recentlyRv = Utils.findRequiredViewAsType(source, R.id.recently_rv, "field 'recentlyRv'", RecyclerView.class);
        target.recentlySrl = Utils.findRequiredViewAsType(source, R.id.recently_srl, "field 'recentlySrl'", IRefreshView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.recentlyRv = null;
        t.recentlySrl = null;
        this.target = null;
    }
}
