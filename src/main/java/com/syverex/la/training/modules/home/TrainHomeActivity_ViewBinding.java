/*
 * Binds the two annotated views of TrainHomeActivity by id in the constructor and clears them in
 * unbind. findRequiredViewAsType throws, naming the field, when the layout lacks the id or the
 * view has another type. unbind may run only once: a second call throws IllegalStateException
 * because target is already null.
 */
package com.syverex.la.training.modules.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

import la.syverex.ui.pullrefresh.IRefreshView;

public class TrainHomeActivity_ViewBinding<T extends TrainHomeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TrainHomeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipeRefreshLayout'", IRefreshView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeRefreshLayout = null;
    target.recyclerView = null;

    this.target = null;
  }
}
