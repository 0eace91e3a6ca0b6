/*
 * Links CacheDownFinishFragment's annotated fields to views inside source and routes clicks from
 * five of them to the fragment's onClick; unbind reverses this. Each clickable view is looked up,
 * cast to the field's type, and stored in a private field so unbind can later remove its listener.
 * llCacheGoing is only looked up and cast and gets no listener. unbind clears the fragment's
 * fields, detaches the listeners, then drops the target, so a second call throws.
 */
package com.syverex.la.modules.download.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

public class CacheDownFinishFragment_ViewBinding<T extends CacheDownFinishFragment> implements Unbinder {
  /**
   * Cleared at the end of unbind; a null value means the bindings are already gone.
   */
  protected T target;

  /**
   * These references exist only so unbind can detach their click listeners.
   */
  private View viewDeleteAll;

  private View viewNoData;

  private View viewList;

  private View viewDelete;

  private View viewSelectAll;

  @UiThread
  public CacheDownFinishFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and castView throws when the
    // view is not of the field's type, so a layout change can break binding at once.
    view = Utils.findRequiredView(source, R.id.my_cache_no_data_ll, "field 'myCacheNoDataLl' and method 'onClick'");
    target.myCacheNoDataLl = Utils.castView(view, R.id.my_cache_no_data_ll, "field 'myCacheNoDataLl'", LinearLayout.class);
    viewNoData = view;
    // DebouncingOnClickListener drops clicks that follow a previous one too closely, and then
    // forwards to target.onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.expandableListView, "field 'expandableListView' and method 'onClick'");
    target.expandableListView = Utils.castView(view, R.id.expandableListView, "field 'expandableListView'", RecyclerView.class);
    viewList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_select_all, "field 'imSelectAll' and method 'onClick'");
    target.imSelectAll = Utils.castView(view, R.id.im_select_all, "field 'imSelectAll'", Button.class);
    viewSelectAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_delete, "field 'imDelete' and method 'onClick'");
    target.imDelete = Utils.castView(view, R.id.im_delete, "field 'imDelete'", Button.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_all, "field 'deleteAll' and method 'onClick'");
    target.deleteAll = Utils.castView(view, R.id.delete_all, "field 'deleteAll'", FrameLayout.class);
    viewDeleteAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a listener, so no view reference is kept for it.
    target.llCacheGoing = Utils.findRequiredViewAsType(source, R.id.ll_cache_going, "field 'llCacheGoing'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.myCacheNoDataLl = null;
    target.expandableListView = null;
    target.imSelectAll = null;
    target.imDelete = null;
    target.deleteAll = null;
    target.llCacheGoing = null;

    viewNoData.setOnClickListener(null);
    viewNoData = null;
    viewList.setOnClickListener(null);
    viewList = null;
    viewSelectAll.setOnClickListener(null);
    viewSelectAll = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewDeleteAll.setOnClickListener(null);
    viewDeleteAll = null;

    this.target = null;
  }
}
