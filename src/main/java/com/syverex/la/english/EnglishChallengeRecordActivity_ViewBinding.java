/*
 * Looks up the challenge-record screen's list and refresh view by id in the given root, casts them
 * and stores them in the activity's fields. Unbind nulls both fields and then the target. A
 * missing id or a wrong type fails during construction. A second unbind throws because target is
 * already null.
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

public class EnglishChallengeRecordActivity_ViewBinding<T extends EnglishChallengeRecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public EnglishChallengeRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.english_challenge_record_list, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.english_challenge_record_refresh, "field 'refreshView'", IRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.refreshView = null;

    this.target = null;
  }
}
