/*
 * Connects CacheManagerActivity's layout to its fields. The constructor looks up eight views in
 * source by id, checks that each has the declared type, stores it both on the target and in a
 * private field, and attaches a click listener that forwards to target.onClick. unbind reverses
 * this by nulling the target's fields, detaching each listener and dropping the target, so it can
 * succeed only once.
 */
package com.syverex.la.modules.download.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

public class CacheManagerActivity_ViewBinding<T extends CacheManagerActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its cleared marker.
   */
  protected T target;
  /**
   * Each view keeps its own reference here so unbind can still detach listeners after the target's
   * fields are nulled.
   */
  private View viewBack;
  private View viewTvCacheManageDel;
  private View viewFmTitle;
  private View viewTabGoing;
  private View viewRlTabGoing;
  private View viewTabFinish;
  private View viewRlTabFinish;
  private View viewPager;

  @UiThread
  public CacheManagerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, so a layout missing any of the
    // eight ids fails here rather than later.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    // castView throws if the found view is not a TextView, so the field type and the layout
    // element must agree.
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    viewBack = view;
    // DebouncingOnClickListener drops a repeated click that arrives in quick succession, so a
    // double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view itself is passed through so onClick can switch on its id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cache_manage_del, "field 'tvCacheManageDel' and method 'onClick'");
    target.tvCacheManageDel = Utils.castView(view, R.id.tv_cache_manage_del, "field 'tvCacheManageDel'", TextView.class);
    viewTvCacheManageDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_title, "field 'fmTitle' and method 'onClick'");
    target.fmTitle = Utils.castView(view, R.id.fm_title, "field 'fmTitle'", FrameLayout.class);
    viewFmTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_going, "field 'tabGoing' and method 'onClick'");
    target.tabGoing = Utils.castView(view, R.id.tab_going, "field 'tabGoing'", TextView.class);
    viewTabGoing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tab_going, "field 'rlTabGoing' and method 'onClick'");
    target.rlTabGoing = Utils.castView(view, R.id.rl_tab_going, "field 'rlTabGoing'", RelativeLayout.class);
    viewRlTabGoing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_finish, "field 'tabFinish' and method 'onClick'");
    target.tabFinish = Utils.castView(view, R.id.tab_finish, "field 'tabFinish'", TextView.class);
    viewTabFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tab_finish, "field 'rlTabFinish' and method 'onClick'");
    target.rlTabFinish = Utils.castView(view, R.id.rl_tab_finish, "field 'rlTabFinish'", RelativeLayout.class);
    viewRlTabFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The pager also gets a forwarding click listener; onClick has no case for its id, so those
    // clicks change nothing there.
    view = Utils.findRequiredView(source, R.id.pager, "field 'pager' and method 'onClick'");
    target.pager = Utils.castView(view, R.id.pager, "field 'pager'", ViewPager.class);
    viewPager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the null check and every clear below act on the same reference.
    T target = this.target;
    // A second call finds target null and throws, so unbind must be called exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every field the constructor set on the target, in the same order.
    target.back = null;
    target.tvCacheManageDel = null;
    target.fmTitle = null;
    target.tabGoing = null;
    target.rlTabGoing = null;
    target.tabFinish = null;
    target.rlTabFinish = null;
    target.pager = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the activity once unbinding ends.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTvCacheManageDel.setOnClickListener(null);
    viewTvCacheManageDel = null;
    viewFmTitle.setOnClickListener(null);
    viewFmTitle = null;
    viewTabGoing.setOnClickListener(null);
    viewTabGoing = null;
    viewRlTabGoing.setOnClickListener(null);
    viewRlTabGoing = null;
    viewTabFinish.setOnClickListener(null);
    viewTabFinish = null;
    viewRlTabFinish.setOnClickListener(null);
    viewRlTabFinish = null;
    viewPager.setOnClickListener(null);
    viewPager = null;

    // Cleared last, so if anything above throws, target stays set.
    this.target = null;
  }
}
