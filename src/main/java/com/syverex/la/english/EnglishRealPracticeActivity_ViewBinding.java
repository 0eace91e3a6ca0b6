/*
 * Binds the practice activity's list and refresh view from the inflated layout into its fields,
 * and clears them again on unbind.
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

public class EnglishRealPracticeActivity_ViewBinding<T extends EnglishRealPracticeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public EnglishRealPracticeActivity_ViewBinding(T target, View source) {
    this.target = target;
    // findRequiredViewAsType fails if the layout lacks this id or the view there is of another
    // type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.english_real_practice_list, "field 'mRecyclerView'",
            RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.english_real_practice_swipe, "field 'refreshView'", IRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.refreshView = null;

    this.target = null;
  }
}
