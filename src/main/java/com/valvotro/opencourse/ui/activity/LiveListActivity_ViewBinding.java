/*
 * Looks up LiveListActivity's pull-to-refresh view and RecyclerView by id when constructed and
 * writes them into the target's fields; unbind nulls both fields and then the target.
 */
package com.valvotro.opencourse.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

import la.syverex.ui.pullrefresh.IRefreshView;

/**
 * Binds the refresh layout and the list of live courses. unbind clears both.
 */
public class LiveListActivity_ViewBinding<T extends LiveListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LiveListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, and names the field in the
    // message.
    target.mSwipeRefreshLy = Utils.findRequiredViewAsType(source, R.id.live_list_refresh_layout, "field 'mSwipeRefreshLy'", IRefreshView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.live_list_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSwipeRefreshLy = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
