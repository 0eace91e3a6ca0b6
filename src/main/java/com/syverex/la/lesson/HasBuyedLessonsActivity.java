/*
 * Shows purchased courses in two swipeable tabs: recorded lessons on page 0 and live lessons on
 * page 1. Two switch buttons are kept in step with the pager. A button click logs an analytics
 * event, restyles the buttons and moves the pager. A swipe reaches the same restyling through the
 * page change listener. The search entry logs an event and opens SearchActivity with search type
 * 1. The search entry is visible only on the first tab.
 */
package com.syverex.la.lesson;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syverex.la.MstNewBaseActivity;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.mix.SearchActivity;
import com.syverex.la.router.annotation.OutRoute;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.adapter.FragmentAdapter;

@OutRoute("play/playList")
@Route(path = "/play/playList")
public class HasBuyedLessonsActivity extends MstNewBaseActivity {
  @BindView(R.id.view_pager)
  ViewPager mViewPager;
  @BindView(R.id.normal_buyed_btn)
  Button mNormalBuyedBtn;
  @BindView(R.id.live_buyed_btn)
  Button mLiveBuyedBtn;
  @BindView(R.id.has_bought_search)
  TextView mHasBoughtSearch;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initViewPager();
    mViewPager.setCurrentItem(0);
  }

  @OnClick({R.id.normal_buyed_btn, R.id.live_buyed_btn, R.id.has_bought_search, R.id.back})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.back:
        finish();
        break;
      case R.id.has_bought_search:
        AnalyticsEvents.trackMyCourseSearch(mContext);
        Intent intent = new Intent(this, SearchActivity.class);
        intent.putExtra("mSearchType", 1);
        startActivity(intent);
        break;
      case R.id.live_buyed_btn:
        AnalyticsEvents.trackMyCourseLive(mContext);
        // Restyles at once; if the page actually changes, onPageSelected restyles again with the
        // same index, which gives the same result.
        updateSwitchButtons(1);
        mViewPager.setCurrentItem(1);
        break;
      case R.id.normal_buyed_btn:
        AnalyticsEvents.trackMyCourseVod(mContext);
        updateSwitchButtons(0);
        mViewPager.setCurrentItem(0);
        break;
    }
  }

  private void initViewPager() {
    FragmentAdapter adapter =
        new FragmentAdapter(getApplicationContext(), getSupportFragmentManager(),
            new String[] { HasBuyedRecordLessonFragment.class.getName(),
                HasBuyedLiveLessonFragment.class.getName() });
    mViewPager.setAdapter(adapter);
    // With only two pages, a limit of 1 keeps both fragments alive, so switching tabs does not
    // rebuild either list.
    mViewPager.setOffscreenPageLimit(1);
    mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override public void onPageSelected(int position) {
        super.onPageSelected(position);
        updateSwitchButtons(position);
      }
    });
  }

  /**
   * Example for tabIndex 1: the live button gets the right checked background and green text, the
   * recorded button gets the plain left background and white text, and search becomes invisible.
   */
  private void updateSwitchButtons(int tabIndex) {
    Resources res = mContext.getResources();
    Button checkedButton = tabIndex == 0 ? mNormalBuyedBtn : mLiveBuyedBtn;
    Drawable checkedBg =
        res.getDrawable(tabIndex == 0 ? R.drawable.switch_button_left_checked : R.drawable.switch_button_right_checked);
    Drawable unCheckedBg = res.getDrawable(tabIndex == 1 ? R.drawable.switch_button_left : R.drawable.switch_button_right);
    Button unCheckedButton = tabIndex == 1 ? mNormalBuyedBtn : mLiveBuyedBtn;
    checkedButton.setTextColor(res.getColor(R.color.color_6eb92b));
    checkedButton.setBackground(checkedBg);
    unCheckedButton.setTextColor(res.getColor(R.color.white));
    unCheckedButton.setBackground(unCheckedBg);
    // INVISIBLE rather than GONE keeps the search view's space in the layout, so the header does
    // not shift between tabs.
    mHasBoughtSearch.setVisibility(tabIndex == 0 ? View.VISIBLE : View.INVISIBLE);
  }

  @Override
  public int getRootLayoutId() {
    return R.layout.activity_hasbuyed_lessons;
  }
}
