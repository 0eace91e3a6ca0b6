/*
 * Sets the fragment's container and recyclerView by id, throwing with the field name if either is
 * missing or has the wrong type. unbind nulls both fields and the target, and throws if called a
 * second time.
 */
package com.syverex.la.study.modules.growmap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

public class SelectBookVersionFragment_ViewBinding<T extends SelectBookVersionFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SelectBookVersionFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.container = null;
    target.recyclerView = null;

    this.target = null;
  }
}
