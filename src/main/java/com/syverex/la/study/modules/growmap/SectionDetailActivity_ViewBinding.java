/*
 * Binds SectionDetailActivity's fields to views found in the source layout by id, and routes
 * clicks on four of them to the activity's onClick through debouncing listeners. The constructor
 * runs the binding; unbind reverses it by clearing each field and each click listener. A second
 * unbind throws.
 */
package com.syverex.la.study.modules.growmap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.widget.FocusableTextView;

import la.syverex.ui.pullrefresh.IRefreshView;

public class SectionDetailActivity_ViewBinding<T extends SectionDetailActivity> implements Unbinder {
  protected T target;
  /**
   * The views that got click listeners are kept so unbind can detach them without another lookup.
   */
  private View viewTvGoBack;

  private View viewLlStarClick;

  private View viewIvHeadChapter;

  private View viewTvChapterTitle;

  @UiThread
  public SectionDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and its description names the field and method
    // for that error. castView then checks the view's type.
    view = Utils.findRequiredView(source,R.id.tv_go_back, "field 'tvGoBack' and method 'onClick'");
    target.tvGoBack = Utils.castView(view,R.id.tv_go_back, "field 'tvGoBack'", RelativeLayout.class);
    viewTvGoBack = view;
    // The debouncing listener drops rapid repeat taps before calling the activity's single
    // onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source,R.id.ll_star_click, "field 'llClickStar' and method 'onClick'");
    target.llClickStar = Utils.castView(view,R.id.ll_star_click, "field 'llClickStar'", LinearLayout.class);
    viewLlStarClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source,R.id.iv_head_chapter, "field 'ivHeadChapter' and method 'onClick'");
    target.ivHeadChapter = Utils.castView(view,R.id.iv_head_chapter, "field 'ivHeadChapter'", ImageView.class);
    viewIvHeadChapter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler are found and cast in one step.
    target.ivHeadSection = Utils.findRequiredViewAsType(source,R.id.iv_head_section, "field 'ivHeadSection'", ImageView.class);
    view = Utils.findRequiredView(source,R.id.tv_chapter_title, "field 'tvChapterTitle' and method 'onClick'");
    target.tvChapterTitle = Utils.castView(view,R.id.tv_chapter_title, "field 'tvChapterTitle'", FocusableTextView.class);
    viewTvChapterTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rbChapterStar = Utils.findRequiredViewAsType(source,R.id.rb_chapter_star, "field 'rbChapterStar'", RatingBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source,R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source,R.id.refreshview, "field 'refreshView'", IRefreshView.class);
    target.vsFlowDetail = Utils.findRequiredViewAsType(source,R.id.vs_flow_detail, "field 'vsFlowDetail'", ViewStub.class);
    target.vsFirstShow = Utils.findRequiredViewAsType(source,R.id.vs_first_show, "field 'vsFirstShow'", ViewStub.class);
    target.rlHead = Utils.findRequiredViewAsType(source,R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    // Assigned as a plain View with no cast, matching the field's type.
    target.vLine = Utils.findRequiredView(source,R.id.head_line, "field 'vLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null target marks bindings already cleared, so a repeat call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvGoBack = null;
    target.llClickStar = null;
    target.ivHeadChapter = null;
    target.ivHeadSection = null;
    target.tvChapterTitle = null;
    target.rbChapterStar = null;
    target.recyclerView = null;
    target.refreshView = null;
    target.vsFlowDetail = null;
    target.vsFirstShow = null;
    target.rlHead = null;
    target.vLine = null;

    // Clearing the listeners drops the views' references to the activity through the anonymous
    // classes.
    viewTvGoBack.setOnClickListener(null);
    viewTvGoBack = null;
    viewLlStarClick.setOnClickListener(null);
    viewLlStarClick = null;
    viewIvHeadChapter.setOnClickListener(null);
    viewIvHeadChapter = null;
    viewTvChapterTitle.setOnClickListener(null);
    viewTvChapterTitle = null;

    this.target = null;
  }
}
