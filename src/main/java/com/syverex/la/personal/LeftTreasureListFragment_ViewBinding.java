/*
 * Butter Knife binding for LeftTreasureListFragment: the constructor looks up both views in the
 * inflated layout and assigns them to the fragment's fields, and unbind clears them again.
 */
package com.syverex.la.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

import la.syverex.ui.pullrefresh.IRefreshView;

public class LeftTreasureListFragment_ViewBinding<T extends LeftTreasureListFragment> implements Unbinder {
    protected T target;

    @UiThread
    public LeftTreasureListFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has the
        // wrong type, so a layout change fails at bind time.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'recyclerView'", RecyclerView.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", IRefreshView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.refreshView = null;

        this.target = null;
    }
}
