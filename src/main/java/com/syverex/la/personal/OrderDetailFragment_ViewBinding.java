/*
 * Connects four views from an OrderDetailFragment layout to its fields and later clears them. The
 * constructor looks each id up in the given source view, and unbind nulls the same fields and
 * drops the target, so a binding can be unbound only once.
 */
package com.syverex.la.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

import la.syverex.ui.pullrefresh.IRefreshView;

public class OrderDetailFragment_ViewBinding<T extends OrderDetailFragment> implements Unbinder {
  protected T target;

  @UiThread
  public OrderDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field when the id is absent or
    // the view has another type. A layout missing any of these ids therefore cannot be bound.
    target.mTextCourseType = Utils.findRequiredViewAsType(source, R.id.tv_course_type, "field 'mTextCourseType'", TextView.class);
    target.mTextPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'mTextPayStatus'", TextView.class);
    target.mPullRefreshListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mPullRefreshListView'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.irefreshview, "field 'refreshView'", IRefreshView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTextCourseType = null;
    target.mTextPayStatus = null;
    target.mPullRefreshListView = null;
    target.refreshView = null;

    this.target = null;
  }
}
