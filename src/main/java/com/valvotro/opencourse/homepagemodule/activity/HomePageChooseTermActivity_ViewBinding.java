/*
 * Binds HomePageChooseTermActivity's term grid by id and routes clicks on the back view to the
 * activity's onClick; unbind clears the grid field and detaches that listener.
 */
package com.valvotro.opencourse.homepagemodule.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

public class HomePageChooseTermActivity_ViewBinding<T extends HomePageChooseTermActivity> implements Unbinder {
  protected T target;

  private View backView;

  @UiThread
  public HomePageChooseTermActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mGvTerm = Utils.findRequiredViewAsType(source, R.id.gv_term, "field 'mGvTerm'", GridView.class);
    backView = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    // The debouncing listener drops clicks that repeat in quick succession, so a double tap on
    // back calls onClick only once.
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGvTerm = null;

    // The listener captures target, so it is removed before the references are cleared to stop
    // clicks reaching the unbound activity.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
