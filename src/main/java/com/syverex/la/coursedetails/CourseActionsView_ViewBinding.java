/*
 * Connects a CourseActionsView to its inflated layout. The constructor looks up the five button
 * views by id, assigns them to the view's fields (casting the three that are declared as
 * TextView), and routes every click to onViewClicked. Each clicked view is also kept here so that
 * unbind can detach its listener. unbind clears the fields and listeners and throws if it is
 * called a second time.
 */
package com.syverex.la.coursedetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

public class CourseActionsView_ViewBinding<T extends CourseActionsView> implements Unbinder {
  protected T target;

  private View commentClickView;

  private View shareClickView;

  private View collectClickView;

  private View cacheClickView;

  private View buyClickView;

  @UiThread
  public CourseActionsView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'mCommentBtn' and method 'onViewClicked'");
    target.mCommentBtn = Utils.castView(view, R.id.tv_comment, "field 'mCommentBtn'", TextView.class);
    commentClickView = view;
    // DebouncingOnClickListener ignores further clicks until its reset runs on the main thread, so
    // a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course_share, "field 'mShareBtn' and method 'onViewClicked'");
    // mShareBtn and mCacheBtn are declared as plain View, so the found view is assigned without a
    // type check.
    target.mShareBtn = view;
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course_collect, "field 'mCollectBtn' and method 'onViewClicked'");
    target.mCollectBtn = Utils.castView(view, R.id.tv_course_collect, "field 'mCollectBtn'", TextView.class);
    collectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course_cache, "field 'mCacheBtn' and method 'onViewClicked'");
    target.mCacheBtn = view;
    cacheClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course_buy, "field 'mBuyBtn' and method 'onViewClicked'");
    target.mBuyBtn = Utils.castView(view, R.id.tv_course_buy, "field 'mBuyBtn'", TextView.class);
    buyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    CourseActionsView target = this.target;
    // A null target marks an earlier unbind; throwing here keeps a second call from dereferencing
    // the click views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mCommentBtn = null;
    target.mShareBtn = null;
    target.mCollectBtn = null;
    target.mCacheBtn = null;
    target.mBuyBtn = null;

    // Listeners are removed before the references are dropped, so a late click cannot call
    // onViewClicked on a view whose button fields are already null.
    commentClickView.setOnClickListener(null);
    commentClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    collectClickView.setOnClickListener(null);
    collectClickView = null;
    cacheClickView.setOnClickListener(null);
    cacheClickView = null;
    buyClickView.setOnClickListener(null);
    buyClickView = null;

    this.target = null;
  }
}
