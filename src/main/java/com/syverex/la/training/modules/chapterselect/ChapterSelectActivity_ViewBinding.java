/*
 * ButterKnife binding for ChapterSelectActivity. The constructor fills the title views, the
 * refresh view and the expandable list from the root view. Debounced clicks on the back and fun
 * title views go to activity.onClick, which tells them apart by view id. unbind nulls the fields,
 * removes both listeners and can run only once.
 */
package com.syverex.la.training.modules.chapterselect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

import la.syverex.ui.pullrefresh.IRefreshView;

public class ChapterSelectActivity_ViewBinding<T extends ChapterSelectActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept separately so unbind can detach their listeners after the
   * activity fields are nulled.
   */
  private View viewTitleBack;
  private View viewTitleFun;

  @UiThread
  public ChapterSelectActivity_ViewBinding(final T activity, View view) {
    this.target = activity;

    // Each lookup throws, naming the quoted field, if the id is missing or the view has the wrong
    // type.
    View tmpView = Utils.findRequiredView(view, R.id.title_tv_back, "field 'mTvTitleBack' and method 'onClick'");
    activity.mTvTitleBack = Utils.castView(tmpView, R.id.title_tv_back, "field 'mTvTitleBack'", TextView.class);
    viewTitleBack = tmpView;
    tmpView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });

    activity.mTvTitleName = Utils.findRequiredViewAsType(view, R.id.title_tv_title, "field 'mTvTitleName'", TextView.class);

    tmpView = Utils.findRequiredView(view, R.id.title_tv_fun, "field 'mTvTitleFun' and method 'onClick'");
    activity.mTvTitleFun = Utils.castView(tmpView, R.id.title_tv_fun, "field 'mTvTitleFun'", TextView.class);
    viewTitleFun = tmpView;
    tmpView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });

    // The refresh view is cast to the IRefreshView interface, so any view class that implements it
    // satisfies the binding.
    activity.mSwipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.chapter_select_sprl, "field 'mSwipeRefreshLayout'", IRefreshView.class);
    activity.mExpandLv = Utils.findRequiredViewAsType(view, R.id.chapter_select_explv, "field 'mExpandLv'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice; target is set to null at the end of unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitleBack = null;
    target.mTvTitleName = null;
    target.mTvTitleFun = null;
    target.mSwipeRefreshLayout = null;
    target.mExpandLv = null;

    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewTitleFun.setOnClickListener(null);
    viewTitleFun = null;

    this.target = null;
  }
}
