/*
 * Binds and releases the two views of an EnglishTrainingListActivity. The constructor looks up the
 * RecyclerView and the refresh view by id in the source view and stores them in the target's
 * fields. unbind clears those fields and the target reference, so it can succeed only once.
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

public class EnglishTrainingListActivity_ViewBinding<T extends EnglishTrainingListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public EnglishTrainingListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", IRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.refreshView = null;

    // Dropping the target reference is what makes any later unbind call fail.
    this.target = null;
  }
}
