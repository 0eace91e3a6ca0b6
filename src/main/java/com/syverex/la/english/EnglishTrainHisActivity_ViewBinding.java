/*
 * Binds the history activity's list and refresh view from its layout into the activity's fields,
 * and sets them back to null on unbind.
 */
package com.syverex.la.english;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

import la.syverex.ui.pullrefresh.IRefreshView;

public class EnglishTrainHisActivity_ViewBinding<T extends EnglishTrainHisActivity> implements Unbinder {
  protected T target;

  @UiThread
  public EnglishTrainHisActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups are required, so the layout must define recyclerView and refreshView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", IRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.refreshView = null;

    this.target = null;
  }
}
