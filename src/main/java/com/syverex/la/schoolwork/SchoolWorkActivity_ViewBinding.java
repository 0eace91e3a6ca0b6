/*
 * Binds the activity's back button and fragment container to its fields by view id, and clears
 * them again on unbind.
 */
package com.syverex.la.schoolwork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

public class SchoolWorkActivity_ViewBinding<T extends SchoolWorkActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SchoolWorkActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // missing either view fails here.
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
    target.mFlFragment = Utils.findRequiredViewAsType(source, R.id.fl_fragment, "field 'mFlFragment'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvBack = null;
    target.mFlFragment = null;

    this.target = null;
  }
}
