/*
 * Fills LessonsFragment's bound fields from its root view and clears them on unbind. The
 * constructor resolves the refresh layout, the lesson list and the large spacing pixel size;
 * unbind nulls the two views and then throws IllegalStateException if called again.
 */
package com.syverex.la.coursedetails.lessons;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

import la.syverex.ui.pullrefresh.IRefreshView;

public class LessonsFragment_ViewBinding<T extends LessonsFragment> implements Unbinder {
  @UiThread
  public LessonsFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", IRefreshView.class);
    target.mLessonsView = Utils.findRequiredViewAsType(source, R.id.lessons, "field 'mLessonsView'", RecyclerView.class);
    // Read as a pixel size from resources, not from a view, so it is not cleared by unbind.
    target.mSpacingLarge = source.getResources().getDimensionPixelSize(R.dimen.spacing_large);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefreshLayout = null;
    target.mLessonsView = null;

    this.target = null;
  }

  protected T target;
}
