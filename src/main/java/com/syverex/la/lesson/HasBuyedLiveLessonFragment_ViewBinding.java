/*
 * Looks up the fragment's refresh layout and recycler view by id and fails at once if either is
 * missing. unbind clears both fields so the fragment no longer holds the views.
 */
package com.syverex.la.lesson;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

import la.syverex.ui.pullrefresh.IRefreshView;

public class HasBuyedLiveLessonFragment_ViewBinding<T extends HasBuyedLiveLessonFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HasBuyedLiveLessonFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mSwipeRefreshLy = Utils.findRequiredViewAsType(source, R.id.my_live_list_refresh_layout, "field 'mSwipeRefreshLy'", IRefreshView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_live_list_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after a previous unbind, so a second call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.mSwipeRefreshLy = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
