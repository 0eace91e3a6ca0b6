/*
 * Butter Knife binding for MyFavoritesActivity: the constructor looks up the refresh layout and
 * the RecyclerView and assigns them to the activity's fields, and unbind sets them back to null.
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

public class MyFavoritesActivity_ViewBinding<T extends MyFavoritesActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MyFavoritesActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if either id is missing or the view has the wrong type.
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.my_favorites_refresh_layout, "field 'refreshView'", IRefreshView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_favorites_rv, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, because target is cleared at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.refreshView = null;
        target.mRecyclerView = null;

        this.target = null;
    }
}
