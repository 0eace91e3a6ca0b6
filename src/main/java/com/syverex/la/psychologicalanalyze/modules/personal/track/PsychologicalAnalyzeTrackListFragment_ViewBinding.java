/*
 * Binds and releases the three views the track list fragment uses. The constructor looks up the
 * recycler view, back text and title text in the given root view by id and type, fails if any of
 * them is missing, and stores them in the fragment's fields. unbind nulls those fields and the
 * target.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.track;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

public class PsychologicalAnalyzeTrackListFragment_ViewBinding<T extends PsychologicalAnalyzeTrackListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PsychologicalAnalyzeTrackListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.rv_track = Utils.findRequiredViewAsType(source, R.id.rv_track, "field 'rv_track'", RecyclerView.class);
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.title_tv_back, "field 'mTvBack'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_track = null;
    target.mTvBack = null;
    target.mTvTitle = null;

    this.target = null;
  }
}
