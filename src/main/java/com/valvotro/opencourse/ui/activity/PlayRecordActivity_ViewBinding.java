/*
 * Looks up PlayRecordActivity's RecyclerView by id when constructed and stores it in the target's
 * field; unbind nulls that field and then the target, so calling it twice throws.
 */
package com.valvotro.opencourse.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

/**
 * Binds the play history list.
 */
public class PlayRecordActivity_ViewBinding<T extends PlayRecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PlayRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming mRecyclerView, if the layout lacks play_record_rv or that view is not a
    // RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.play_record_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
