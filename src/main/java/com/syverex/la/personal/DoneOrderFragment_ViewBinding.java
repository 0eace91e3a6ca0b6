/*
 * Looks up DoneOrderFragment's list and refresh views by id and assigns them to its fields. unbind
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

public class DoneOrderFragment_ViewBinding<T extends DoneOrderFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DoneOrderFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", IRefreshView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.refreshView = null;
  }
}
