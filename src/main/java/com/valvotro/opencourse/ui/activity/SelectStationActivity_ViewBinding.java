/*
 * Binds the list and title fields of a SelectStationActivity by id and routes clicks on the back
 * view to its onClick, where that id finishes the activity. unbind clears the fields and detaches
 * the click listener. A second call throws because target is already null.
 */
package com.valvotro.opencourse.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

public class SelectStationActivity_ViewBinding<T extends SelectStationActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back view so that unbind can remove its listener after the fields are cleared.
   */
  private View view2131361903;

  @UiThread
  public SelectStationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mLvStation = Utils.findRequiredViewAsType(source, R.id.lv_staion, "field 'mLvStation'", ListView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    view2131361903 = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131361903.setOnClickListener(new DebouncingOnClickListener() {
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLvStation = null;
    target.mTvTitle = null;

    view2131361903.setOnClickListener(null);
    view2131361903 = null;

    this.target = null;
  }
}
