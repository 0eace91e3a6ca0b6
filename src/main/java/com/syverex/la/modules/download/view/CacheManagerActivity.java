/*
 * Hosts a two-page cache screen: a ViewPager holds two BaseCacheFragment pages, a pair of tab
 * headers mirrors the selected page, and one header button toggles an edit mode that is pushed to
 * every page. Tab clicks move the pager, and page changes move the tab highlight, hide or show the
 * delete button and record currentTab. editMode changes either from the button or from a tagged
 * event, and both paths relabel the button and forward the value to all fragments. setupPager uses
 * the bound views, so it runs after super.onCreate.
 */
package com.syverex.la.modules.download.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syverex.la.MstNewBaseActivity;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.kernal.log.Log2;
import com.valvotro.opencourse.R;

import java.util.ArrayList;

import org.simple.eventbus.Subscriber;

public class CacheManagerActivity extends MstNewBaseActivity {
  @BindView(R.id.tv_cache_manage_del)
  TextView tvCacheManageDel;
  @BindView(R.id.back)
  TextView back;
  @BindView(R.id.fm_title)
  FrameLayout fmTitle;
  @BindView(R.id.tab_going)
  TextView tabGoing;
  @BindView(R.id.tab_finish)
  TextView tabFinish;
  @BindView(R.id.rl_tab_going)
  RelativeLayout rlTabGoing;
  @BindView(R.id.rl_tab_finish)
  RelativeLayout rlTabFinish;
  @BindView(R.id.pager)
  ViewPager pager;

  /**
   * A page's index in this list is its pager position; the adapter, onPageSelected and
   * updateDeleteVisibility all look fragments up by that same index.
   */
  ArrayList<BaseCacheFragment> fragments = new ArrayList<>();

  private int currentTab = 0;

  @Override
  public int getRootLayoutId() {
    return R.layout.cache_fragment;
  }


  public static void start(Context context){
    Intent i = new Intent(context, CacheManagerActivity.class);
    context.startActivity(i);
  }

  /**
   * 0 means normal mode and 1 edit mode; button clicks flip it, and the event handler may set it
   * directly.
   */
  private int editMode = 0;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupPager();
  }
  private void setupPager(){
    fragments.add(new CacheDownFinishFragment());
    fragments.add(new CacheDownGoingFragment());

    FragmentStatePagerAdapter fragmentAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
      @Override
      public Fragment getItem(int position) {
        return fragments.get(position);
      }
      @Override
      public int getCount() {
        return fragments.size();
      }
    };
    pager.setAdapter(fragmentAdapter);
    pager.setOffscreenPageLimit(0);
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

      @Override
      public void onPageSelected(int position) {
        // Array order must match page order: position 0 highlights rlTabGoing and position 1
        // highlights rlTabFinish.
        RelativeLayout[] allTabs = new RelativeLayout[]{rlTabGoing, rlTabFinish};
        for (RelativeLayout tab : allTabs) {
          tab.setSelected(false);
        }
        updateDeleteVisibility(position);
        RelativeLayout selectedTab = allTabs[position];
        selectedTab.setSelected(true);
        currentTab = position;
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    };
    pager.setOnPageChangeListener(pageChangeListener);
    // The starting highlight is set by hand to match currentTab 0.
    rlTabGoing.setSelected(true);
    pager.setCurrentItem(currentTab);
  }
  private void updateDeleteVisibility(int position) {
    BaseCacheFragment cacheFragment = fragments.get(position);
    // Pages that report the cache enabled hide the button with INVISIBLE, which keeps its layout
    // space so the header does not shift.
    if (cacheFragment.isCacheEnabled()) {
      tvCacheManageDel.setVisibility(View.INVISIBLE);
    } else {
      tvCacheManageDel.setVisibility(View.VISIBLE);
    }
  }


  @OnClick({R.id.back, R.id.tv_cache_manage_del, R.id.fm_title, R.id.tab_going, R.id.rl_tab_going, R.id.tab_finish, R.id.rl_tab_finish, R.id.pager})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.rl_tab_going:
      case R.id.tab_going:
        pager.setCurrentItem(0);
        break;
      case R.id.rl_tab_finish:
      case R.id.tab_finish:
        pager.setCurrentItem(1);
        break;
      case R.id.back:
        finish();
        break;
      case R.id.tv_cache_manage_del:
        // toggle edit mode and pass it on to every page
        editMode = 1 - editMode;
        for (int i = 0; i < fragments.size(); i++) {
          // Each fragment is called inside its own try, so a failure in one page is logged and the
          // remaining pages still receive the mode.
          try {
            BaseCacheFragment cheFragment = fragments.get(i);
            cheFragment.onEditModeChanged(editMode);

          } catch (Exception e) {
            Log2.errorWithCause(e, "CacheManagerActivity onClick tv_cache_manage_del");
          }
        }
        if(editMode == 0) tvCacheManageDel.setText("删除");
        else tvCacheManageDel.setText("取消");
        AnalyticsEvents.trackCacheCourseDelClick(this);
        break;
    }
  }
  /**
   * Runs for events posted with this tag; the argument is unboxed when stored, so it must not be
   * null. In edit mode this sets a different label from the one the button click sets.
   */
  @Subscriber(tag = "EDIT_DELETE_BT_TEXT")
  public void setDeleteBtText(Integer editMode) {
    this.editMode = editMode;
    if (editMode == 0) tvCacheManageDel.setText("删除");
    else tvCacheManageDel.setText("完成");

    for (int i = 0; i < fragments.size(); i++) {
      try {
        BaseCacheFragment cheFragment = fragments.get(i);
        cheFragment.onEditModeChanged(editMode);
      } catch (Exception e) {
        Log2.errorWithCause(e, "CacheManagerActivity setDeleteBtText");
      }
    }
  }

}
