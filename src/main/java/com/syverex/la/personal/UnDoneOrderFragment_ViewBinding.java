/*
 * Binds the list and refresh views of an UnDoneOrderFragment from the given source view and clears
 * them on unbind. A missing or mistyped id throws during construction. A second unbind throws
 * IllegalStateException because target is already null.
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

public class UnDoneOrderFragment_ViewBinding<T extends UnDoneOrderFragment> implements Unbinder {
  protected T target;

  @UiThread
  public UnDoneOrderFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.irefreshview, "field 'refreshView'", IRefreshView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.listView = null;
    target.refreshView = null;

    this.target = null;
  }
}
