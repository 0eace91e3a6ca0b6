/*
 * Sets the fragment's recycleView, selectSubjectViewStub and refreshView from source by id,
 * throwing with the field name if any is missing or has the wrong type. The view at pulllatyout
 * must implement IRefreshView. unbind clears those three fields and the target, and a second call
 * throws IllegalStateException. selectVersionView and the other unbound fields are not touched
 * here.
 */
package com.syverex.la.study.modules.growmap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

import la.syverex.ui.pullrefresh.IRefreshView;

public class SubjectMapFragment_ViewBinding<T extends SubjectMapFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SubjectMapFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.selectSubjectViewStub = Utils.findRequiredViewAsType(source, R.id.select_version_view_stub, "field 'selectSubjectViewStub'", ViewStub.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.pulllatyout, "field 'refreshView'", IRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleView = null;
    target.selectSubjectViewStub = null;
    target.refreshView = null;

    this.target = null;
  }
}
