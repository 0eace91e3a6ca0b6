/*
 * Binds CourseListCacheActivity's views with ButterKnife. The constructor looks up each required
 * view in the source hierarchy, casts it to the field's type and stores it on the activity. For
 * seven of those views it also installs a click listener that forwards to the activity's single
 * onClick switch. The click views are kept in private fields so that unbind can later detach their
 * listeners. unbind reverses all of this, after which the binding cannot be used again.
 */
package com.syverex.la.modules.download.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

import la.syverex.ui.pullrefresh.IRefreshView;

public class CourseListCacheActivity_ViewBinding<T extends CourseListCacheActivity> implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  protected T target;

  /**
   * Each of these holds a view that received a listener, so unbind can remove it after the
   * activity's own field is cleared.
   */
  private View backClickView;
  private View titleClickView;
  private View cacheManageClickView;
  private View fmTitleClickView;
  private View selectClickView;
  private View selectAllClickView;
  private View makeSureClickView;

  @UiThread
  public CourseListCacheActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The findRequired lookups fail with an exception whose text names the field, so a layout
    // missing any of these ids stops binding at once instead of leaving a null field.
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.rv_course_refresh, "field 'refreshView'", IRefreshView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backClickView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before passing the view to the
    // activity's onClick, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onClick'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
    titleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cache_manage, "field 'tvCacheManage' and method 'onClick'");
    target.tvCacheManage = Utils.castView(view, R.id.tv_cache_manage, "field 'tvCacheManage'", TextView.class);
    cacheManageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_title, "field 'fmTitle' and method 'onClick'");
    target.fmTitle = Utils.castView(view, R.id.fm_title, "field 'fmTitle'", FrameLayout.class);
    fmTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_course_list_cache, "field 'mRecyclerView'", RecyclerView.class);
    // The im_select view is stored in the tvMemAvailable field, the label that shows the storage
    // text, and its clicks also go to onClick.
    view = Utils.findRequiredView(source, R.id.im_select, "field 'tvMemAvailable' and method 'onClick'");
    target.tvMemAvailable = Utils.castView(view, R.id.im_select, "field 'tvMemAvailable'", TextView.class);
    selectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_select_all, "field 'imSelectAll' and method 'onClick'");
    target.imSelectAll = Utils.castView(view, R.id.im_select_all, "field 'imSelectAll'", Button.class);
    selectAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_makesure, "field 'imMakesure' and method 'onClick'");
    target.imMakesure = Utils.castView(view, R.id.im_makesure, "field 'imMakesure'", Button.class);
    makeSureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T t = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (t == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its views; listeners are removed
    // separately below because the views still hold them.
    t.refreshView = null;
    t.back = null;
    t.title = null;
    t.tvCacheManage = null;
    t.fmTitle = null;
    t.mRecyclerView = null;
    t.tvMemAvailable = null;
    t.imSelectAll = null;
    t.imMakesure = null;

    // Removing each listener releases that listener's reference to the target activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    titleClickView.setOnClickListener(null);
    titleClickView = null;
    cacheManageClickView.setOnClickListener(null);
    cacheManageClickView = null;
    fmTitleClickView.setOnClickListener(null);
    fmTitleClickView = null;
    selectClickView.setOnClickListener(null);
    selectClickView = null;
    selectAllClickView.setOnClickListener(null);
    selectAllClickView = null;
    makeSureClickView.setOnClickListener(null);
    makeSureClickView = null;

    this.target = null;
  }
}
