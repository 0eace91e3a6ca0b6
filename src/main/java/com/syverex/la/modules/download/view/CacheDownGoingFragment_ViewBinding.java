/*
 * Connects CacheDownGoingFragment's seven views to its fields and to its click handler, then
 * undoes that in unbind. The constructor looks up each view by id in source, casts it to the
 * field's type, assigns it to the fragment, keeps its own reference and sets a debouncing click
 * listener that forwards to onClick. unbind clears the fragment's fields, detaches the listeners
 * and drops every reference; it can run only once after construction.
 */
package com.syverex.la.modules.download.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

public class CacheDownGoingFragment_ViewBinding<T extends CacheDownGoingFragment> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Each of these seven fields keeps one bound view so unbind can still detach its listener after
   * the fragment's own fields are cleared.
   */
  private View view2131362180;

  private View view2131364323;

  private View view2131363433;

  private View view2131363297;

  private View view2131362345;

  private View view2131362622;

  private View view2131362613;

  @UiThread
  public CacheDownGoingFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, using the description string in its
    // message; castView throws if the view is not of the requested class.
    view = Utils.findRequiredView(source, R.id.my_cache_no_data_ll, "field 'myCacheNoDataLl' and method 'onClick'");
    target.myCacheNoDataLl = Utils.castView(view, R.id.my_cache_no_data_ll, "field 'myCacheNoDataLl'", LinearLayout.class);
    view2131362180 = view;
    // The debouncing listener filters a click that arrives before the previous one was handled;
    // every bound view calls the same onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.ll_cache_going, "field 'llCacheGoing' and method 'onClick'");
    target.llCacheGoing = Utils.castView(view, R.id.ll_cache_going, "field 'llCacheGoing'", LinearLayout.class);
    view2131364323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.expandableListView, "field 'expandableListView' and method 'onClick'");
    target.expandableListView = Utils.castView(view, R.id.expandableListView, "field 'expandableListView'", RecyclerView.class);
    view2131363433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.im_select_all, "field 'imSelectAll' and method 'onClick'");
    target.imSelectAll = Utils.castView(view, R.id.im_select_all, "field 'imSelectAll'", Button.class);
    view2131363297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.im_delete, "field 'imDelete' and method 'onClick'");
    target.imDelete = Utils.castView(view, R.id.im_delete, "field 'imDelete'", Button.class);
    view2131362345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.delete_all, "field 'deleteAll' and method 'onClick'");
    target.deleteAll = Utils.castView(view, R.id.delete_all, "field 'deleteAll'", FrameLayout.class);
    view2131362622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_cache_finish_allstart, "field 'tvAllStart' and method 'onClick'");
    target.tvAllStart = Utils.castView(view, R.id.tv_cache_finish_allstart, "field 'tvAllStart'", TextView.class);
    view2131362613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    // A second call throws instead of clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myCacheNoDataLl = null;
    target.llCacheGoing = null;
    target.expandableListView = null;
    target.imSelectAll = null;
    target.imDelete = null;
    target.deleteAll = null;
    target.tvAllStart = null;

    // Listeners are removed so the views keep no reference back to the fragment.
    view2131362180.setOnClickListener(null);
    view2131362180 = null;
    view2131364323.setOnClickListener(null);
    view2131364323 = null;
    view2131363433.setOnClickListener(null);
    view2131363433 = null;
    view2131363297.setOnClickListener(null);
    view2131363297 = null;
    view2131362345.setOnClickListener(null);
    view2131362345 = null;
    view2131362622.setOnClickListener(null);
    view2131362622 = null;
    view2131362613.setOnClickListener(null);
    view2131362613 = null;

    // Clearing target marks the binding as released.
    this.target = null;
  }
}
