/*
 * Looks up LearnActivity's refresh view and list by id and assigns them to its fields. unbind
 * clears both fields and throws if called a second time. Both lookups are required, so a layout
 * missing either id, or holding a different view type, fails at bind time with the field named.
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

public class LearnActivity_ViewBinding<T extends LearnActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LearnActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.refreshView = Utils.findRequiredViewAsType(source, R.id.srl_learn_list, "field 'refreshView'", IRefreshView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_learn_list, "field 'recyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshView = null;
    target.recyclerView = null;
  }
}
